package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * AMap 替身（stand-in）：代替高德地图 SDK（com.amap.api.maps）中的 {@code MapView}，只含本项目代码调用的成员。
 * 一块纯色底的 FrameLayout，不画瓦片；{@link #getMap()} 给出记录标记、折线与视角的 {@link AMap}。
 */
public class MapView extends FrameLayout {
    private AMap map;
    /** 生命周期状态："created"、"resumed"、"paused"、"destroyed"，未调用 onCreate 时为 null。 */
    public String lifecycleState;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xE6));
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xE6));
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        lifecycleState = "created";
    }

    public void onResume() {
        lifecycleState = "resumed";
    }

    public void onPause() {
        lifecycleState = "paused";
    }

    public void onDestroy() {
        lifecycleState = "destroyed";
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Writes nothing into the bundle, unlike the SDK, which saves the map state here.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }
}
