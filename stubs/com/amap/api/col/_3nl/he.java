package com.amap.api.col._3nl;

import android.content.Context;
import android.util.AttributeSet;

import com.amap.api.navi.view.AbstractNaviView;

/**
 * AMap 替身（stand-in）：代替高德 SDK 混淆内部包 com.amap.api.col.3nl 中的导航渲染（鹰眼）地图视图，只含本项目代码调用的成员。
 * c 为鹰眼小图（可为 null），e 为点地图时是否切到浏览模式。
 */
public class he extends AbstractNaviView {
    public EagleMap c;
    public boolean e = true;
    public int refreshCount;
    public int animationStarts;

    public he(Context context) {
        super(context);
    }

    public he(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 鹰眼小图：占视图右上角的一块矩形。 */
    public static class EagleMap {
        public float left;
        public float top;
        public float right;
        public float bottom;
        public int clicks;

        public boolean isClickEagleMap(float x, float y) {
            return x >= left && x <= right && y >= top && y <= bottom;
        }

        public void onClick(float x, float y) {
            if (isClickEagleMap(x, y)) {
                clicks++;
            }
        }

        /** 长按：落在小图上时记下一次。 */
        public void onLongPress(float x, float y) {
            if (isClickEagleMap(x, y)) {
                longPresses++;
            }
        }

        public int longPresses;
    }

    /** 点在鹰眼小图上时为 true（由小图处理）。 */
    public static boolean f(he view, float x, float y) {
        return view.c != null && view.c.isClickEagleMap(x, y);
    }

    /** 视角动画开始前调用。 */
    public void k() {
        animationStarts++;
    }

    public void refreshView() {
        refreshCount++;
        invalidate();
    }
}
