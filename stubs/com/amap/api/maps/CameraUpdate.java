package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * AMap 替身（stand-in）：代替高德地图 SDK（com.amap.api.maps）中的 {@code CameraUpdate}。
 * 一次视角变化：给出当前视角与地图像素大小，算出新视角。
 */
public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
