package unnamed;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsScene;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter 的内部工具类（快手请求）（在本包中名为 AdSceneConfigurer），只含本项目调用的成员；不联网，不出广告。
 */
public final class AdSceneConfigurer {
    private AdSceneConfigurer() {
    }

    /** 按广告位设置补充快手请求；替身的请求只认广告位 id 与数量，无可补充项。 */
    public static void configure(KsScene.Builder builder, MediationAdSlotValueSet slotSettings, String adType) {
    }
}
