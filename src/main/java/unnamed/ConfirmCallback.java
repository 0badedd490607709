/*
 * One method that receives the chosen StationItem.
 */
package unnamed;

/**
 * 站点卡片点击回调
 */
public interface ConfirmCallback {
    void confirm(StationItem item);
}
