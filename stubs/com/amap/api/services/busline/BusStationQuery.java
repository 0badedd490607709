// 替身：代替高德搜索 SDK（AMap Search）的 BusStationQuery，本地实现。
package com.amap.api.services.busline;

/**
 * 公交站检索条件：站名关键字、城市、分页。
 */
public class BusStationQuery {
    public final String queryString;
    public final String city;
    public int pageSize = 20;
    public int pageNumber = 1;

    public BusStationQuery(String query, String city) {
        this.queryString = query;
        this.city = city;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
