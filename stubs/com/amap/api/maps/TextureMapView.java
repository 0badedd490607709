package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

/**
 * AMap 替身（stand-in）：代替高德地图 SDK（com.amap.api.maps）中的 {@code TextureMapView}，只含本项目代码调用的成员。
 * 与替身 {@link MapView} 相同。
 */
public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
