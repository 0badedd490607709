package unnamed;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter 的内部持有类（授权网页）（在本包中名为 WebViewHolder），只含本项目调用的成员；不联网，不出广告。
 */
public class WebViewHolder {
    /** 出错时显示的视图（View）。 */
    public Object errorView;
    /** 网页界面（WebViewActivity）。 */
    public Object activity;
}
