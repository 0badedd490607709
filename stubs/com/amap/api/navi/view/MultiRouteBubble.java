package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code MultiRouteBubble}，只含本项目代码调用的成员。
 * 多路线时标在路线上的文字气泡；anchor 为气泡锚点（宽、高的比例）。
 */
public class MultiRouteBubble extends TextView {
    public float[] anchor = {0.5f, 1f};

    public MultiRouteBubble(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setTextColor(Color.rgb(0x21, 0x21, 0x21));
        setPadding(12, 8, 12, 8);
    }

    public MultiRouteBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 导航中：时间与说明两行；slower 为 true 时换成灰底。 */
    public void setNaviStateInfo(int screenPosition, boolean slower, String timeInfo, String detailInfo) {
        setBackgroundColor(slower ? Color.rgb(0xEE, 0xEE, 0xEE) : Color.WHITE);
        setText(join(timeInfo, detailInfo));
    }

    /** 路线预览：时间、说明与路况，有收费时加“收费”。 */
    public void setPreviewStateInfo(int screenPosition, boolean slower, String timeInfo, boolean toll,
                                    String detailInfo, String trafficInfo) {
        setBackgroundColor(slower ? Color.rgb(0xEE, 0xEE, 0xEE) : Color.WHITE);
        setText(join(join(timeInfo, detailInfo), join(trafficInfo, toll ? "收费" : null)));
    }

    private static String join(String a, String b) {
        if (a == null || a.isEmpty()) {
            return b == null ? "" : b;
        }
        return b == null || b.isEmpty() ? a : a + "\n" + b;
    }
}
