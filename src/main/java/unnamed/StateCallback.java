package unnamed;

/**
 * 状态回调标记：实现方接收反馈提交与广告展示状态的回调。
 */
public interface StateCallback {
}
