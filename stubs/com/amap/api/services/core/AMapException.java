// 替身：代替高德搜索 SDK（AMap Search）的 AMapException，本地实现。
package com.amap.api.services.core;

/**
 * 搜索错误。错误码由错误信息决定，1000 表示成功。
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
    public static final int CODE_AMAP_ROUTE_OUT_OF_SERVICE = 3000;
    public static final int CODE_AMAP_ROUTE_FAIL = 3001;
    public static final int CODE_AMAP_OVER_DIRECTION_RANGE = 3003;

    public static final String AMAP_CLIENT_UNKNOWN_ERROR = "未知错误";
    public static final String AMAP_CLIENT_INVALID_PARAMETER = "无效的参数 - IllegalArgumentException";
    public static final String AMAP_ROUTE_OUT_OF_SERVICE = "规划点（包括起点、终点、途经点）不在服务范围内";
    public static final String AMAP_ROUTE_FAIL = "路线计算失败，通常是由于道路连通关系导致";
    public static final String AMAP_OVER_DIRECTION_RANGE = "起点终点距离过长";

    public final String errorMessage;
    public final int errorType;
    public final String errorDetail;
    public final int errorCode;

    public AMapException(String errorMessage, int errorType, String errorDetail) {
        super(errorMessage);
        this.errorMessage = errorMessage;
        this.errorType = errorType;
        this.errorDetail = errorDetail;
        this.errorCode = codeOf(errorMessage);
    }

    public AMapException(String errorMessage) {
        this(errorMessage, 1, "");
    }

    public int getErrorCode() {
        return errorCode;
    }

    // 由错误信息查错误码，未知信息归为 1900
    public static int codeOf(String message) {
        // This stub gives its own code to only these four messages. Every other message falls to
        // 1900, including messages that the AMap Search SDK maps to codes of their own.
        if (AMAP_CLIENT_INVALID_PARAMETER.equals(message)) {
            return CODE_AMAP_CLIENT_INVALID_PARAMETER;
        }
        if (AMAP_ROUTE_OUT_OF_SERVICE.equals(message)) {
            return CODE_AMAP_ROUTE_OUT_OF_SERVICE;
        }
        if (AMAP_ROUTE_FAIL.equals(message)) {
            return CODE_AMAP_ROUTE_FAIL;
        }
        if (AMAP_OVER_DIRECTION_RANGE.equals(message)) {
            return CODE_AMAP_OVER_DIRECTION_RANGE;
        }
        return CODE_AMAP_CLIENT_UNKNOWN_ERROR;
    }
}
