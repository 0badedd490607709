package com.bytedance.msdk.adapter.gdt.base.ad;

import android.util.SparseArray;

import java.util.function.Function;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

/**
 * 替身（stand-in）：代替GroMore 聚合 adapter 基础库的 {@code com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd}，只含本项目调用的成员；不联网，不出广告。
 */
public class MediationNativeAd extends MediationBaseAdBridge {
    /** 聚合层的原生广告回调；为 null 时事件丢弃。 */
    public Function<SparseArray<Object>, Object> callback;

    public MediationNativeAd() {
    }

    public MediationNativeAd(Function<SparseArray<Object>, Object> callback) {
        super(callback);
        this.callback = callback;
    }

    // region 视频事件：替身从不出广告，无人播放视频，这些通知没有接收方

    public void notifyOnVideoStart() {
    }

    public void notifyOnVideoPause() {
    }

    public void notifyOnVideoResume() {
    }

    public void notifyOnVideoComplete() {
    }

    public void notifyOnVideoError(int code, String message) {
    }

    public void notifyOnClickAd() {
    }

    public void notifyOnShowAd() {
    }

    // endregion
}
