/*
 * Base for one page inside the route activity. onCreate2 gets the shared AMapNavi, registers this
 * page as its listener, then builds the view and makes it the activity's content. onDestroy
 * unregisters the page. Subclasses supply view creation and lifecycle hooks, and inherit empty
 * route-calculation callbacks.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.model.AMapCalcRouteResult;

/**
 * 组件导航页（AmapRouteActivity）里的一页：建页时取导航实例、登记为导航监听器并把本页视图放进页面，
 * 销毁时注销。
 */
public abstract class NaviPageBase implements AMapNaviListener, View.OnClickListener {
    public final AmapRouteActivity activity;
    public AMapNavi navi;
    public View rootView;

    public NaviPageBase(AmapRouteActivity activity) {
        this.activity = activity;
    }

    /** 建出本页视图（同时设好 rootView）。 */
    public abstract View createView();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onSaveInstanceState(Bundle bundle);

    /** 处理返回键；返回是否已处理。 */
    public abstract boolean onBackPressed();

    public void onCreate2(Bundle bundle) {
        navi = AMapNavi.getInstance(activity.getApplicationContext());
        // Registration happens before createView, so navigation callbacks can arrive while the
        // view is still being built.
        navi.addAMapNaviListener(this);
        View view = createView();
        // A null view leaves the activity's current content in place.
        if (view != null) {
            activity.setContentView(view);
        }
    }

    public void onDestroy() {
        // Covers onDestroy without a prior onCreate2, when navi is still null.
        if (navi != null) {
            navi.removeAMapNaviListener(this);
        }
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
    }
}
