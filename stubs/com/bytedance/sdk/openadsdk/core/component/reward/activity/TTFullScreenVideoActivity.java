package com.bytedance.sdk.openadsdk.core.component.reward.activity;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK的 {@code com.bytedance.sdk.openadsdk.core.component.reward.activity.TTFullScreenVideoActivity}，只含本项目调用的成员；不联网，不出广告。
 * 全屏视频界面；替身不出广告，无人启动它。
 */
public class TTFullScreenVideoActivity extends Activity {
    /** 界面的 Context。 */
    public final Context n = this;
    /** 只上报一次的标记。 */
    public final AtomicBoolean wk_2 = new AtomicBoolean(false);
    /** 上报的事件名。 */
    public String nh_2;
    /** 上报的值。 */
    public int ra_2;
}
