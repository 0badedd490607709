package unnamed;

/**
 * 广点通广告事件监听的共同类型（GdtAdAdapter、ScreenEventRouter）；各回调方法来自一起实现的广点通监听接口。
 */
public interface AdEventListener {
}
