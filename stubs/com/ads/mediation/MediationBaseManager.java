package com.ads.mediation;

import unnamed.EcpmInfo;
import unnamed.EcpmSource;

/**
 * 替身（stand-in）：代替GroMore 聚合 SDK 的广告对象的 {@code com.ads.mediation.MediationBaseManager}，只含本项目调用的成员；不联网，不出广告。
 * 展示价格只有调用方设过才给，替身自己不给。
 */
public class MediationBaseManager implements EcpmSource {
    public EcpmInfo showEcpm;

    @Override
    public EcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
    }
}
