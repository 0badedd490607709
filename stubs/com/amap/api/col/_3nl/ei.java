package com.amap.api.col._3nl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * AMap 替身（stand-in）：代替高德 SDK 混淆内部包 com.amap.api.col.3nl 中的一个面板容器，只含本项目代码调用的成员。
 * k 为其中的子视图，m 为它用的图片。
 */
public class ei extends FrameLayout {
    public View k;
    public Drawable m;

    public ei(Context context) {
        super(context);
    }

    public ei(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
