package unnamed;


/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（快手开屏回调）的内部类（在本包中名为 SplashListener），只含本项目调用的成员；不联网，不出广告。
 */
public class SplashListener {
    public final SplashHolder holder;

    public SplashListener(SplashHolder holder) {
        this.holder = holder;
    }
}
