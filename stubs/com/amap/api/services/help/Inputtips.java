// 替身：代替高德搜索 SDK（AMap Search）的 Inputtips。本工程只用到它的回调接口，没有发起这类检索。
package com.amap.api.services.help;

import java.util.List;

/**
 * 输入提示回调接口的宿主。
 */
public class Inputtips {
    /** 输入提示回调 */
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
