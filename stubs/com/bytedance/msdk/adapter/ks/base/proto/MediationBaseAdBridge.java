package com.bytedance.msdk.adapter.ks.base.proto;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * 替身（stand-in）：代替GroMore 聚合 adapter 基础库的 {@code com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge}，只含本项目调用的成员；不联网，不出广告。
 */
public class MediationBaseAdBridge {
    /** 聚合层的广告回调；为 null 时事件丢弃。 */
    public Function<SparseArray<Object>, Object> mGMAd;
    private double cpm;
    private String levelTag;
    private String cpmLevel;
    private int imageMode;

    public MediationBaseAdBridge() {
    }

    public MediationBaseAdBridge(Function<SparseArray<Object>, Object> gmAd) {
        this.mGMAd = gmAd;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public double getCpm() {
        return cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }

    public void setLevelTag(String levelTag) {
        this.levelTag = levelTag;
    }

    public void setImageMode(int imageMode) {
        this.imageMode = imageMode;
    }
}
