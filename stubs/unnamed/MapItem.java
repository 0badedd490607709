package unnamed;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）聚合 SDK 的聚合广告位参数接口（在本包中名为 MapItem），由本项目的参数类实现；没有成员被调用。
 */
public interface MapItem {
}
