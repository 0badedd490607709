package com.byazt.kri;

import android.content.Context;
import android.widget.Toast;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.kri.dt}，只含本项目调用的成员；不联网，不出广告。
 */
public final class dt {
    private dt() {
    }

    /** 弹出提示；duration 为 1 时长提示，否则短提示。 */
    public static void bm(Context context, String message, int duration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
