/*
 * Callback for the panel buttons; it receives only the chosen button's index.
 */
package unnamed;

/**
 * 导航面板：接收左、中、右按钮的序号。
 */
public interface NaviPanelController {
    void onButtonSelected(int index);
}
