package com.adsdk.live;

import java.util.Map;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）SDK 的初始化内部类的 {@code com.adsdk.live.LiveManager}，只含本项目调用的成员；不联网，不出广告。
 */
public final class LiveManager {
    private static final LiveManager INSTANCE = new LiveManager();

    private Map<String, Object> liveInitExtra;

    private LiveManager() {
    }

    public static LiveManager instance() {
        return INSTANCE;
    }

    /** 保存直播模块的初始化参数；替身没有直播模块来读它。 */
    public void setLiveInitExtra(Map<String, Object> extra) {
        this.liveInitExtra = extra;
    }
}
