package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AmapNaviPage}，只含本项目代码调用的成员。
 * 保存当前一次组件导航的参数与回调，并打开替身导航页 {@link AmapRouteActivity}。
 */
public class AmapNaviPage {
    /** {@link INaviInfoCallback#onExitPage(int)} 报告的导航页类型。 */
    public static final int PAGE_NAVI = 1;

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams params;
    private INaviInfoCallback callback;

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /** 记下参数与回调（回调可为 null），打开导航页。 */
    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        if (context == null || params == null) {
            throw new IllegalArgumentException("context and params are required");
        }
        this.params = params;
        this.callback = callback;
        Intent intent = new Intent(context, AmapRouteActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public AmapNaviParams getParams() {
        return params;
    }

    public INaviInfoCallback getCallback() {
        return callback;
    }

    public boolean isNaviPage() {
        return params != null && params.getPageType() == AmapPageType.NAVI;
    }

    public boolean needCalculateRoute() {
        return params != null && params.isNeedCalculateRouteWhenPresent();
    }

    /** 出行方式对应的引擎类型（见 {@link AMapNavi#getEngineType()}）。 */
    public int getEngineType() {
        return params != null && params.getNaviType() == AmapNaviType.WALK ? AMapNavi.ENGINE_WALK : AMapNavi.ENGINE_DRIVE;
    }

    public boolean showExitNaviDialog() {
        return params != null && params.isShowExitNaviDialog();
    }

    public boolean needDestroyManagerOnExit() {
        return params != null && params.isNeedDestroyDriveManagerInstanceWhenNaviExit();
    }
}
