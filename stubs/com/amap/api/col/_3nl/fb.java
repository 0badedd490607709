package com.amap.api.col._3nl;

import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.NaviPoi;

import java.util.ArrayList;

/**
 * AMap 替身（stand-in）：代替高德 SDK 混淆内部包 com.amap.api.col.3nl 中导航页的检索结果，只含本项目代码调用的成员。
 * b 起点、c 终点、g 途经点、h 车辆信息。
 */
public class fb {
    public NaviPoi b;
    public NaviPoi c;
    public ArrayList<NaviPoi> g = new ArrayList<>();
    public AMapCarInfo h;
}
