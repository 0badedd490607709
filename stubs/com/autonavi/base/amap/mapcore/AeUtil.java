package com.autonavi.base.amap.mapcore;

import android.content.Context;

import com.autonavi.base.ae.gmap.GLMapEngine;

import java.io.File;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code AeUtil}，只含本项目代码调用的成员。
 */
public final class AeUtil {
    private AeUtil() {
    }

    /** 给出引擎数据目录（应用私有目录下的 amap/），替身不解压资源。 */
    public static GLMapEngine.InitParam initResource(Context context) {
        GLMapEngine.InitParam param = new GLMapEngine.InitParam();
        String root = context.getFilesDir().getAbsolutePath() + File.separator + "amap" + File.separator;
        param.mRootPath = root;
        param.mConfigContent = "";
        param.mOfflineDataPath = root + "data" + File.separator;
        param.mP3dCrossPath = root + "p3dcross" + File.separator;
        return param;
    }
}
