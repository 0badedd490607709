// 替身：代替高德搜索 SDK（AMap Search）的 Business，本地实现。
package com.amap.api.services.poisearch;

/**
 * POI 的商业信息：营业时间、人均消费、评分、别名与标签。
 */
public class Business {
    public final String opentimeToday;
    public final String cost;
    public final String rating;
    public final String alias;
    public final String tag;

    public Business(String opentimeToday, String cost, String rating, String alias, String tag) {
        this.opentimeToday = opentimeToday;
        this.cost = cost;
        this.rating = rating;
        this.alias = alias;
        this.tag = tag;
    }

    public String getOpentimeToday() {
        return opentimeToday;
    }

    public String getCost() {
        return cost;
    }

    public String getmRating() {
        return rating;
    }

    public String getAlias() {
        return alias;
    }

    public String getTag() {
        return tag;
    }
}
