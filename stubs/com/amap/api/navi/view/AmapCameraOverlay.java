package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapNaviCameraInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AmapCameraOverlay}，只含本项目代码调用的成员。
 * 电子眼覆盖物；替身只记下要画的电子眼。
 */
public class AmapCameraOverlay {
    private final Context context;
    private Bitmap cameraBitmap;
    public final List<AMapNaviCameraInfo> cameras = new ArrayList<>();

    public AmapCameraOverlay(Context context) {
        this.context = context;
    }

    public void setCameraBitmap(Bitmap bitmap) {
        this.cameraBitmap = bitmap;
    }

    public void draw(AMap map, AMapNaviCameraInfo[] infos) {
        // The map argument is ignored and nothing is drawn, whereas the SDK's AmapCameraOverlay
        // puts camera icons on that map.
        cameras.clear();
        if (infos != null) {
            cameras.addAll(Arrays.asList(infos));
        }
    }

    public void removeAllCamera() {
        cameras.clear();
    }

    public void destroy() {
        cameras.clear();
        cameraBitmap = null;
    }

    public boolean allCameraVisible = true;

    public void setAllCameraVisible(boolean visible) {
        this.allCameraVisible = visible;
    }
}
