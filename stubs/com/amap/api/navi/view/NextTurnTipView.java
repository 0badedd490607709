package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code NextTurnTipView}，只含本项目代码调用的成员。
 * 下一个转向的图标。
 */
public class NextTurnTipView extends ImageView {
    public int iconType;

    public NextTurnTipView(Context context) {
        super(context);
    }

    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }
}
