// 替身：代替高德搜索 SDK（AMap Search）的 PoiItemV2，本地实现。
package com.amap.api.services.core;

import com.amap.api.services.poisearch.Business;
import com.amap.api.services.poisearch.Photo;
import com.amap.api.services.poisearch.SubPoiItemV2;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条 POI 结果。distance 为到检索中心的距离（米），无中心时为 -1。
 */
public class PoiItemV2 {
    public final String poiId;
    public final LatLonPoint latLonPoint;
    public final String title;
    public final String snippet;
    public String cityName = LocalData.CITY;
    public String adName = "";
    public String typeDes = "";
    public Business business;
    public int distance = -1;
    public final List<Photo> photos = new ArrayList<>();
    public final List<SubPoiItemV2> subPois = new ArrayList<>();

    public PoiItemV2(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    /** 由数据集记录构造，distance 为到检索中心的距离（米），无中心时为 -1 */
    public static PoiItemV2 of(LocalData.Place place, int distance) {
        PoiItemV2 item = new PoiItemV2(place.id, place.point, place.title, place.snippet);
        item.adName = place.adName;
        item.typeDes = place.typeDes;
        item.distance = distance;
        for (String url : place.photoUrls) {
            item.photos.add(new Photo(place.title, url));
        }
        if (place.openTime != null) {
            String tag = place.typeDes.substring(place.typeDes.lastIndexOf(';') + 1);
            item.business = new Business(place.openTime, "0".equals(place.cost) ? "" : place.cost, place.rating, "", tag);
        }
        return item;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public Business getBusiness() {
        return business;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public List<SubPoiItemV2> getSubPois() {
        return subPois;
    }

    public int getDistance() {
        return distance;
    }
}
