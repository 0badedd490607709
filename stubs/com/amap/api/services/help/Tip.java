// 替身：代替高德搜索 SDK（AMap Search）的 Tip。本工程只在输入提示回调中用到它。
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/**
 * 一条输入提示：名称、所在区域、区划码、坐标与 POI id。
 */
public class Tip implements Parcelable {
    public String name;
    public String district;
    public String adcode;
    public String poiID;
    public LatLonPoint point;

    public Tip() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(district);
        dest.writeString(adcode);
        dest.writeString(poiID);
        dest.writeInt(point != null ? 1 : 0);
        if (point != null) {
            dest.writeDouble(point.getLatitude());
            dest.writeDouble(point.getLongitude());
        }
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel source) {
            Tip tip = new Tip();
            tip.name = source.readString();
            tip.district = source.readString();
            tip.adcode = source.readString();
            tip.poiID = source.readString();
            if (source.readInt() == 1) {
                tip.point = new LatLonPoint(source.readDouble(), source.readDouble());
            }
            return tip;
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
