package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code SuggestPathPopView}，只含本项目代码调用的成员。
 * 建议换路线的提示条。
 */
public class SuggestPathPopView extends TextView {
    /** 提示条高度（dp）。 */
    public static final int TIP_HEIGHT = 56;

    public SuggestPathPopView(Context context) {
        super(context);
    }

    public SuggestPathPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
