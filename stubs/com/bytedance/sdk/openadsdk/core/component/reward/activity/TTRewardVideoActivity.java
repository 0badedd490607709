package com.bytedance.sdk.openadsdk.core.component.reward.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK的 {@code com.bytedance.sdk.openadsdk.core.component.reward.activity.TTRewardVideoActivity}，只含本项目调用的成员；不联网，不出广告。
 * 激励视频界面；替身不出广告，无人启动它。
 */
public class TTRewardVideoActivity extends Activity {
    public static int D;

    /** 界面的 Context。 */
    public final Context n = this;
    /** 只上报一次的标记。 */
    public final AtomicBoolean wk_2 = new AtomicBoolean(false);
    /** 上报的事件名。 */
    public String nh_2;
    /** 上报的值。 */
    public int ra_2;

    /** 把奖励校验结果装进 Bundle。 */
    public Bundle i(int type, boolean verified, int errorCode, String errorMessage, int serverCode, String serverMessage, boolean fromServer) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("verified", verified);
        bundle.putInt("errorCode", errorCode);
        bundle.putString("errorMessage", errorMessage);
        bundle.putInt("serverCode", serverCode);
        bundle.putString("serverMessage", serverMessage);
        bundle.putBoolean("fromServer", fromServer);
        return bundle;
    }

    /** 交付奖励结果：替身里没有奖励监听者。 */
    public void t(Bundle result) {
    }
}
