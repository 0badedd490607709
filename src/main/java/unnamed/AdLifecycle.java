package unnamed;

/**
 * 广告对象的生命周期标记：实现方可查询是否已销毁并销毁（见 AdResult2）。
 */
public interface AdLifecycle {
}
