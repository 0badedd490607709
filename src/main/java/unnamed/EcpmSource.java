package unnamed;

/**
 * 能给出本次展示价格信息的广告（聚合 SDK 广告对象的聚合管理器）。
 */
public interface EcpmSource {
    /** 本次展示的价格信息；尚未展示或没有时返回 null */
    EcpmInfo getShowEcpm();
}
