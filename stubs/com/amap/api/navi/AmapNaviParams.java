package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AmapNaviParams}，只含本项目代码调用的成员。
 * 打开组件导航页的参数：起点、途经点、终点、出行方式与页面类型，以及几项开关。
 */
public class AmapNaviParams {
    private final Poi start;
    private final List<Poi> ways;
    private final Poi end;
    private final AmapNaviType naviType;
    private final AmapPageType pageType;
    private AmapNaviTheme theme = AmapNaviTheme.WHITE;
    private int naviMode = AMapNavi.GPS;
    private boolean needCalculateRouteWhenPresent = true;
    private boolean needDestroyDriveManagerInstanceWhenNaviExit = true;
    private boolean showExitNaviDialog = true;
    private boolean useInnerVoice;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.ways = ways == null ? new ArrayList<Poi>() : new ArrayList<>(ways);
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }

    public Poi getStart() {
        return start;
    }

    public List<Poi> getWays() {
        return ways;
    }

    public Poi getEnd() {
        return end;
    }

    public AmapNaviType getNaviType() {
        return naviType;
    }

    public AmapPageType getPageType() {
        return pageType;
    }

    public AmapNaviTheme getTheme() {
        return theme;
    }

    public AmapNaviParams setTheme(AmapNaviTheme theme) {
        this.theme = theme;
        return this;
    }

    /** 导航类型：{@link AMapNavi#GPS} 或 {@link AMapNavi#EMULATOR}。 */
    public int getNaviMode() {
        return naviMode;
    }

    public AmapNaviParams setNaviMode(int naviMode) {
        this.naviMode = naviMode;
        return this;
    }

    public boolean isNeedCalculateRouteWhenPresent() {
        return needCalculateRouteWhenPresent;
    }

    public AmapNaviParams setNeedCalculateRouteWhenPresent(boolean need) {
        this.needCalculateRouteWhenPresent = need;
        return this;
    }

    public boolean isNeedDestroyDriveManagerInstanceWhenNaviExit() {
        return needDestroyDriveManagerInstanceWhenNaviExit;
    }

    public AmapNaviParams setNeedDestroyDriveManagerInstanceWhenNaviExit(boolean need) {
        this.needDestroyDriveManagerInstanceWhenNaviExit = need;
        return this;
    }

    public boolean isShowExitNaviDialog() {
        return showExitNaviDialog;
    }

    public AmapNaviParams setShowExitNaviDialog(boolean show) {
        this.showExitNaviDialog = show;
        return this;
    }

    public boolean isUseInnerVoice() {
        return useInnerVoice;
    }

    public AmapNaviParams setUseInnerVoice(boolean use) {
        this.useInnerVoice = use;
        return this;
    }
}
