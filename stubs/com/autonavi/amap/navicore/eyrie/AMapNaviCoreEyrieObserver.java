package com.autonavi.amap.navicore.eyrie;

import com.amap.api.navi.view.AbstractNaviView;
import com.autonavi.ae.eyrie.ResourceWrapper;
import com.autonavi.ae.eyrie.TextureWrapper;
import com.autonavi.ae.maps.CoreMapOperatorStatus;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code AMapNaviCoreEyrieObserver}，只含本项目代码实现的成员。
 * 导航渲染引擎向地图视图要资源、改视角的回调。
 */
public interface AMapNaviCoreEyrieObserver {
    boolean isInAnimation();

    void removeAllAnimations(boolean immediately);

    int getAnimCount();

    void requireMapRefresh(int count);

    ResourceWrapper loadResourceData(int type, int resourceId);

    ResourceWrapper loadAssetXmlData(String name);

    TextureWrapper loadTextureData(int type, int resourceId);

    void setMapStatus(CoreMapOperatorStatus status);

    void showOrHideCrossImage(boolean show);

    void speedViewShowOrHideIntervalSegment(boolean show, float intervalDistance);

    void setEyrieViewChangeListener(AbstractNaviView.OnViewChangeListener listener);
}
