package com.amap.api.col._3nl;

/**
 * AMap 替身（stand-in）：代替高德 SDK 混淆内部包 com.amap.api.col.3nl 中的离线地图城市项，只含本项目代码调用的成员。
 * p 为最近一次错误，q 为下载状态，u 为删除后是否重新下载，v 为上次报告进度的时间（毫秒）。
 */
public class ay {
    public final ErrorInfo p = new ErrorInfo();
    public final DownloadState q = new DownloadState();
    public boolean u;
    public long v;

    private final String city;
    private final String pinyin;
    private final String url;
    private int completeCode;
    /** 进度变化的次数（{@link #k()}）。 */
    public int progressReports;
    /** 通知加载方的次数（{@link #J()}）。 */
    public int loaderNotices;

    public ay(String city, String pinyin, String url) {
        this.city = city;
        this.pinyin = pinyin;
        this.url = url;
    }

    /** 离线地图操作的错误码（0 为无错误）。 */
    public static class ErrorInfo {
        public int a;
    }

    /** 下载状态：0 未下载、1 下载中、4 已删除、5 删除失败。 */
    public static class DownloadState {
        public int state;
        public int lastError;

        public void onRemoved() {
            state = 4;
        }

        public void onRemoveFailed(int errorCode) {
            state = 5;
            lastError = errorCode;
        }

        public void restart() {
            state = 1;
        }
    }

    public String getCity() {
        return city;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return q.state;
    }

    /** 下载进度（0–100）。 */
    public int getcompleteCode() {
        return completeCode;
    }

    public void setCompleteCode(int completeCode) {
        this.completeCode = completeCode;
    }

    /** 进度变化。 */
    public void k() {
        progressReports++;
    }

    /** 通知加载方。 */
    public void J() {
        loaderNotices++;
    }
}
