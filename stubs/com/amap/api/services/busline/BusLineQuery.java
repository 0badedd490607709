// 替身：代替高德搜索 SDK（AMap Search）的 BusLineQuery，本地实现。
package com.amap.api.services.busline;

/**
 * 线路检索条件：线路名或线路 id、城市、分页、返回详略（"all" 带站点与走向）。
 */
public class BusLineQuery {
    public final String queryString;
    public final SearchType category;
    public final String city;
    public int pageSize = 20;
    public int pageNumber = 1;
    public String extensions = "base";

    public BusLineQuery(String query, SearchType category, String city) {
        this.queryString = query;
        this.category = category;
        this.city = city;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }

    /** 按线路名或线路 id 检索 */
    public enum SearchType {
        BY_LINE_ID,
        BY_LINE_NAME
    }
}
