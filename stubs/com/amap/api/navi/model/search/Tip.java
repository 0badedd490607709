package com.amap.api.navi.model.search;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code Tip}，只含本项目代码调用的成员。
 * 导航 SDK 内部的输入提示项。
 */
public class Tip {
    private String name;
    private String district;
    private String adcode;
    private String iD;
    private String address;
    private String typeCode;
    private LatLonPoint position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public LatLonPoint getPosition() {
        return position;
    }

    public void setPosition(LatLonPoint position) {
        this.position = position;
    }
}
