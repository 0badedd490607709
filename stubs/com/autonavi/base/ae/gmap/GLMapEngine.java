package com.autonavi.base.ae.gmap;

import com.autonavi.base.ae.gmap.gloverlay.GLOverlayBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code GLMapEngine}，只含本项目代码调用的成员。
 * 替身不绘制：只按编号保存覆盖物组。
 */
public class GLMapEngine {
    private final Map<Integer, GLOverlayBundle> bundles = new HashMap<>();

    /** 引擎初始化用的目录与配置。 */
    public static class InitParam {
        public String mRootPath;
        public String mConfigContent;
        public String mOfflineDataPath;
        public String mP3dCrossPath;
    }

    /** 各引擎的导航标注开关与其类型、样式（{enabled?1:0, type, style}）。 */
    public final Map<Integer, int[]> naviLabels = new HashMap<>();

    public void setNaviLabelEnable(int engineId, boolean enabled, int labelType, int labelStyle) {
        naviLabels.put(engineId, new int[]{enabled ? 1 : 0, labelType, labelStyle});
    }

    public GLOverlayBundle getOverlayBundle(int engineId) {
        GLOverlayBundle bundle = bundles.get(engineId);
        if (bundle == null) {
            bundle = new GLOverlayBundle();
            bundles.put(engineId, bundle);
        }
        return bundle;
    }
}
