package unnamed;

import com.fenrizo.ads.gromore.GroMoreManager;

/**
 * 广告加载的小工具：从加载参数取广告类型与广告位，检查 SDK 状态，确定要请求的广告位 id。
 * 加载参数 AdLoader 的 context 为 AdConfig（code 为广告类型，message 为广告位 id），config 为业务 key。
 */
public final class AdUtils {
    /**
     * 广告类型：1 开屏、2 激励视频、3 全屏/插屏、4 横幅、5 信息流、6 Draw
     */
    public static int adType(AdLoader param) {
        return ((AdConfig) param.context).code;
    }

    public static int getAdFormat(AdLoader param) {
        return adType(param);
    }

    public static String slotId(AdLoader param) {
        return ((AdConfig) param.context).message;
    }

    public static String getPlacementId(AdLoader param) {
        return slotId(param);
    }

    /**
     * SDK 状态未初始化（应用配置未就绪）时抛出 IllegalStateException
     */
    public static void ensureInitialized() {
        AdSdkManager state = GroMoreManager.sdkState;
        synchronized (state) {
            state.refresh();
            state.checkInitialized();
        }
    }

    /** 广告 SDK 已启动完成 */
    public static boolean isReady() {
        return SdkHolder.sdkInstance.qu();
    }

    /**
     * 依次取调用方给的 id 与配置里的 id，跳过空白与 "YOUR_" 占位值；都没有时抛出 IllegalStateException
     */
    public static String resolvePlacementId(String placementId, String configured, String label) {
        for (String candidate : new String[]{placementId, configured}) {
            String value = TextUtil.normalize(candidate);
            if (value != null && !value.startsWith("YOUR_")) {
                return value;
            }
        }
        throw new IllegalStateException(label + " ad id is not configured.");
    }

    public static String orDefault(String value, String fallback) {
        return TextUtil.withDefault(value, fallback);
    }
}
