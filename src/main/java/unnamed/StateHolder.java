/*
 * Single-method interface through which new state values are written.
 */
package unnamed;

/**
 * 可变状态的持有者（StateFlowImpl）：setValue 写入新状态，与当前状态相等时不变。
 */
public interface StateHolder {
    void setValue(Object value);
}
