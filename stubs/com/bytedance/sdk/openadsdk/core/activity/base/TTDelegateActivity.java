package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK的 {@code com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity}，只含本项目调用的成员；不联网，不出广告。
 * SDK 的代理界面；替身不出广告，无人启动它。
 */
public class TTDelegateActivity extends Activity {
}
