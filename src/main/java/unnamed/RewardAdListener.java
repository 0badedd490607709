package unnamed;

/**
 * 激励视频的加载与展示监听；各事件默认不做处理。
 */
public abstract class RewardAdListener {
    /** 广告已加载 */
    public void onLoaded() {
    }

    /** 加载失败 */
    public void onLoadFailed(int code, String message) {
    }

    /** 展示失败 */
    public void onShowFailed(int code, String message) {
    }
}
