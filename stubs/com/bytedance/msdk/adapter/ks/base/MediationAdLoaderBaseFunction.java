package com.bytedance.msdk.adapter.ks.base;

import android.util.SparseArray;

import java.util.List;
import java.util.function.Function;

/**
 * 替身（stand-in）：代替GroMore 聚合 adapter 基础库的 {@code com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction}，只含本项目调用的成员；不联网，不出广告。
 */
public class MediationAdLoaderBaseFunction {
    /** 报价方式：0 普通，1 客户端竞价，2 多阶底价，3 服务端竞价。 */
    public static final int BIDDING_NORMAL = 0;
    public static final int BIDDING_CLIENT = 1;
    public static final int BIDDING_MULTI = 2;
    public static final int BIDDING_SERVER = 3;

    private final String adnId;
    private final int biddingType;
    private final Function<SparseArray<Object>, Object> gmBridge;

    public MediationAdLoaderBaseFunction() {
        this(null, BIDDING_NORMAL, null);
    }

    public MediationAdLoaderBaseFunction(String adnId, int biddingType, Function<SparseArray<Object>, Object> gmBridge) {
        this.adnId = adnId;
        this.biddingType = biddingType;
        this.gmBridge = gmBridge;
    }

    public String getAdnId() {
        return adnId;
    }

    public Function<SparseArray<Object>, Object> getGMBridge() {
        return gmBridge;
    }

    public boolean isClientBidding() {
        return biddingType == BIDDING_CLIENT;
    }

    public boolean isMultiBidding() {
        return biddingType == BIDDING_MULTI;
    }

    public boolean isServerBidding() {
        return biddingType == BIDDING_SERVER;
    }

    // region 结果通知：替身的聚合层从不向 adapter 发加载请求，这些通知没有接收方

    public void notifyAdSuccess(Object ad, Object bridge) {
    }

    public void notifyAdSuccess(List<?> ads) {
    }

    public void notifyAdFailed(int code, String message) {
    }

    public void notifyAdCache(Object bridge, int code, String message) {
    }

    // endregion
}
