// 替身：代替高德搜索 SDK（AMap Search）的 DriveRoutePlanResult。本工程只在回调签名中用到它，没有对应的检索，故不带数据。
package com.amap.api.services.route;

/**
 * 路线类检索结果（仅作回调参数类型）。
 */
public class DriveRoutePlanResult {
}
