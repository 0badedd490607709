/*
 * Navigation page hosted by AmapRouteActivity. onCreate2 reads the page flags from AmapNaviPage
 * and sets up LbsNaviView. It then either requests a route first or starts navigation directly in
 * naviMode. Route results come back through onCalculateRouteSuccess and onCalculateRouteFailure:
 * success starts navigation on the navi page, while failure shows the retry/exit dialog from
 * createErrorDialog or a toast. Navigation events are relayed to the INaviInfoCallback whenever
 * AmapNaviPage holds one. onDestroy stops navigation when required and, for mode 1, reports
 * elapsed time and whether the user arrived.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.R;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.view.LbsNaviView;

import java.util.ArrayList;

import org.json.JSONObject;

public final class LbsNaviFragment extends NaviPageBase {
    public LbsNaviFragment(AmapRouteActivity amapRouteActivity) {
        super(amapRouteActivity);
    }
    /**
     * Copied from AmapNaviPage in onCreate2. When false, a successful route calculation does not
     * start navigation.
     */
    public boolean naviPage;
    /**
     * Together with naviPage, this makes onCreate2 calculate before starting. It also decides
     * whether Retry recalculates.
     */
    public boolean needCalculate;
    public LbsNaviView naviView;
    /**
     * Created once and reused. createErrorDialog replaces its content view on every call.
     */
    public Dialog errorDialog;
    /**
     * Set when onCreate2 requests the first route and cleared on success. While it is true on the
     * navi page, failures show the error dialog instead of a toast.
     */
    public boolean pendingRoute;
    /**
     * Passed to startNavi. It is restored from the navi_mode key and defaults to 1, and a stored
     * -1 is also turned into 1. Only mode 1 records startTime and reports duration on destroy.
     */
    public int naviMode;
    public long startTime;
    /**
     * Set by onArriveDestination and cleared by onStartNavi. onDestroy reports it as isnavi.
     */
    public boolean arrived;
    /**
     * calculateRoute maps 0, 1 and 2 to drive, walk and ride. The value is also sent in the O008
     * log event.
     */
    public int engineType;
    @Override
    public final void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        int orientation = this.activity.orientation;
        // 999 means no fixed orientation was requested
        if (orientation != 999) {
            this.activity.setRequestedOrientation(orientation);
        }
        if (!this.activity.isFinishing()) {
            // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN. It is not added once the
            // activity is finishing.
            this.activity.getWindow().addFlags(1024);
        }
        this.naviPage = AmapNaviPage.getInstance().isNaviPage();
        this.needCalculate = AmapNaviPage.getInstance().needCalculateRoute();
        this.engineType = AmapNaviPage.getInstance().getEngineType();
        // rootView must already be inflated by createView, otherwise this lookup fails.
        this.naviView = (LbsNaviView) this.rootView.findViewById(R.id.navi_sdk_navi_view);
        this.naviView.onCreate(activity, bundle);
        // Each custom view the callback supplies is installed, and null ones are skipped.
        INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
        if(callback != null){
            View customNaviView = callback.getCustomNaviView();
            if(customNaviView != null){
                this.naviView.setCustomNaviView(customNaviView);
            }
            View customNaviBottomView = callback.getCustomNaviBottomView();
            if(customNaviBottomView != null){
                this.naviView.setCustomNaviBottomView(customNaviBottomView);
            }
            View customMiddleView = callback.getCustomMiddleView();
            if(customMiddleView != null){
                this.naviView.setCustomMiddleView(customMiddleView);
            }
        }
        // Example: a fresh start with no bundle and a saved value of -1 both end up in mode 1.
        if (bundle != null) {
            this.naviMode = bundle.getInt("navi_mode", 1);
        } else {
            this.naviMode = 1;
        }
        if (this.naviMode == -1) {
            this.naviMode = 1;
        }
        if (this.naviMode == 1) {
            this.startTime = System.currentTimeMillis();
        }
        AMapNavi navi = this.navi;
        // On the navi page with calculation, it requests a route and waits for
        // onCalculateRouteSuccess. On the navi page without calculation, it starts only if a path
        // exists and otherwise shows an error. Any other page starts navigation at once.
        if (this.naviPage && this.needCalculate) {
            AMapCarInfo h = this.activity.getSearchResult().h;
            if (h != null) {
                navi.setCarInfo(h);
            }
            this.calculateRoute();
            this.pendingRoute = true;
        } else if (this.naviPage && !this.needCalculate) {
            if (navi.getNaviPath() != null) {
                // The logged type is naviMode - 1, so mode 1 logs type:0.
                ByteCodec.record("composite", "action:startNavi,type:" + (this.naviMode - 1));
                navi.startNavi(this.naviMode);
            } else {
                // Error code 28 makes createErrorDialog hide Retry, so only Exit is offered.
                AMapCalcRouteResult result = new AMapCalcRouteResult(28);
                result.setErrorDescription("参数错误，缺失有效的导航路径，无法开始导航");
                Dialog dialog = this.createErrorDialog(activity, result);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else {
            ByteCodec.record("composite", "action:startNavi,type:" + (this.naviMode - 1));
            navi.startNavi(this.naviMode);
        }

        // report
        try {
            Context applicationContext = this.activity.getApplicationContext();
            // Exceptions while building or sending the O008 event are printed and do not affect
            // setup above.
            NaviLogEvent naviLogEvent = new NaviLogEvent(applicationContext, "navi", "10.0.800", "O008");
            naviLogEvent.setContent(new JSONObject().put("amap_navi_component", "1").put("amap_navi_type", String.valueOf(this.engineType)).toString());
            LogReporter.report(naviLogEvent, applicationContext);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    @Override
    public final View createView() {
        // The stored rootView is what onCreate2 searches for the navi view.
        this.rootView = ViewInflater.inflate(this.activity, R.layout.amap_navi_lbs_activity_navi, null);
        return this.rootView;
    }
    @Override
    public final void onResume() {
        // Any Throwable from the navi view is caught here and not rethrown, as in onPause and
        // onSaveInstanceState.
        try {
            Log.e("AmapRouteActivity", "onResume: " + LbsNaviFragment.class.getSimpleName());
            this.naviView.onResume();
        }
        catch (Throwable throwable) {
            throwable.getMessage();
        }
    }
    @Override
    public final void onPause() {
        try {
            Log.e("AmapRouteActivity", "onPause: " + LbsNaviFragment.class.getSimpleName());
            this.naviView.onPause();
        }
        catch (Throwable throwable) {
            throwable.getMessage();
        }
    }
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            this.naviView.onSaveInstanceState(bundle);
        }
        catch (Throwable throwable) {
            throwable.getMessage();
        }
    }
    @Override
    public final boolean onBackPressed() {
        if (this.naviView != null) {
            boolean showExitNaviDialog = AmapNaviPage.getInstance().showExitNaviDialog();
            if (showExitNaviDialog) {
                this.naviView.showExitDialog();
            } else {
                this.naviView.back();
            }
        }
        return false;
    }
    @Override
    public final void onDestroy() {
        AmapRouteActivity activity = this.activity;
        try {
            // Clears any loading indicator left by calculateRoute or the recalculation callbacks.
            NaviUtils.hideLoading(activity);
            super.onDestroy();
            this.naviView.onDestroy();
            // Navigation is stopped when the manager must be destroyed on exit, or when this is
            // not the navi page.
            if (AmapNaviPage.getInstance().needDestroyManagerOnExit() || !AmapNaviPage.getInstance().isNaviPage()) {
                ByteCodec.record("composite", "action:stopNavi");
                this.navi.stopNavi();
            }


            INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
            if(callback != null){
                callback.onExitPage(1);
            }

            // time is milliseconds since onCreate2 set startTime. isnavi is 1 only if
            // onArriveDestination ran after the last onStartNavi. An exception anywhere in this
            // method skips every later step; for example, a throw from naviView.onDestroy also
            // skips stopNavi and onExitPage.
            if (this.naviMode == 1) {
                NaviLogEvent naviLogEvent = new NaviLogEvent(activity, "navi", "10.0.800", "O001");
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("time", System.currentTimeMillis() - this.startTime);
                jSONObject.put("isnavi", this.arrived ? "1" : "0");
                naviLogEvent.setContent(jSONObject.toString());
                LogReporter.report(naviLogEvent, activity.getApplicationContext());
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final Dialog createErrorDialog(Context activity, AMapCalcRouteResult result) {
        // One Dialog is reused, but fresh content is inflated on each call and both buttons go to
        // this fragment's onClick. If an exception occurs, whatever errorDialog holds is returned,
        // possibly null, which is why callers check it.
        try {
            if (this.errorDialog == null) {
                this.errorDialog = new Dialog(activity);
                // 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView.
                this.errorDialog.requestWindowFeature(1);
                this.errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            View amap_navi_lbs_exit_dialog = ViewInflater.inflate(this.activity, R.layout.amap_navi_lbs_exit_dialog, null);
            TextView textView = (TextView)amap_navi_lbs_exit_dialog.findViewById(R.id.navi_sdk_strategy_select_title);
            TextView cancleTv = (TextView)amap_navi_lbs_exit_dialog.findViewById(R.id.navi_sdk_lbs_dialog_cancle);
            TextView okTv = (TextView)amap_navi_lbs_exit_dialog.findViewById(R.id.navi_sdk_lbs_dialog_ok);
            View splitLine = amap_navi_lbs_exit_dialog.findViewById(R.id.navi_sdk_view_split_line);
            String errorDescription = result.getErrorDescription();
            // An empty description becomes the calculation-failed prefix followed by
            // getErrorDetail.
            if (TextUtils.isEmpty((CharSequence)errorDescription)) {
                errorDescription = "算路失败，" + result.getErrorDetail();
            }
            cancleTv.setOnClickListener(this);
            okTv.setOnClickListener(this);
            textView.setText((CharSequence)errorDescription);
            cancleTv.setText((CharSequence)"退出导航");
            okTv.setText((CharSequence)"重试");
            this.errorDialog.setContentView(amap_navi_lbs_exit_dialog);
            // The dialog cannot be cancelled, so the user has to press Exit or Retry.
            this.errorDialog.setCancelable(false);
            // a missing navigation path cannot be fixed by retrying
            if (result.getErrorCode() == 28) {
                okTv.setVisibility(View.GONE);
                splitLine.setVisibility(View.GONE);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return this.errorDialog;
    }
    /**
     * engineType 0 drives using the waypoints and the stored strategy, 1 walks and 2 rides. Any
     * other value calculates nothing, even though showLoading has already run.
     */
    public final void calculateRoute() {
        AmapRouteActivity activity = this.activity;
        // b and c go to every calculate call. g is used only for the drive route.
        NaviPoi naviPoi = activity.getSearchResult().b;
        NaviPoi naviPoi2 = activity.getSearchResult().c;
        ArrayList arrayList = activity.getSearchResult().g;
        // The strategy is read on every call but used only when engineType is 0.
        int strategy = NaviSettings.getStrategy(activity);
        ByteCodec.record("composite", "action:calculate");
        NaviUtils.showLoading(activity);
        int engine = this.engineType;
        AMapNavi navi = this.navi;
        if (engine == 0) {
            navi.calculateDriveRoute(naviPoi, naviPoi2, arrayList, strategy);
        } else if (engine == 1) {
            navi.calculateWalkRoute(naviPoi, naviPoi2, TravelStrategy.SINGLE);
        } else if (engine == 2) {
            navi.calculateRideRoute(naviPoi, naviPoi2, TravelStrategy.SINGLE);
        }
    }

    @Override
    public final void onArriveDestination() {
        try {
            this.arrived = true;


            INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
            if(callback != null){
                callback.onArriveDestination(false);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onArrivedWayPoint(int wayPointIndex) {
        try {
            INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
            if(callback != null){
                callback.onArrivedWayPoint(wayPointIndex);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onCalculateRouteFailure(AMapCalcRouteResult result) {
        super.onCalculateRouteFailure(result);
        AmapRouteActivity activity = this.activity;
        NaviUtils.hideLoading(activity);
        // Only the first route of a navi page opens the dialog. Otherwise calculation types 3, 12,
        // 0, 1 and 4 get a toast, and every other type fails silently once loading is hidden.
        if (this.naviPage && this.pendingRoute) {
            Dialog dialog = this.createErrorDialog(activity, result);
            if (dialog != null) {
                dialog.show();
            }
        } else if (result.getCalcRouteType() == 3 || result.getCalcRouteType() == 12 || result.getCalcRouteType() == 0 || result.getCalcRouteType() == 1 || result.getCalcRouteType() == 4) {
            String errorDescription = result.getErrorDescription();
            ToastUtils.show(activity, TextUtils.isEmpty((CharSequence)errorDescription) ? "算路失败，" + result.getErrorDetail() : errorDescription);
        }
    }

    @Override
    public final void onCalculateRouteSuccess(AMapCalcRouteResult result) {
        super.onCalculateRouteSuccess(result);
        NaviUtils.hideLoading(this.activity);
        // Closes a dialog still on screen, for example after Retry succeeds.
        if (this.errorDialog != null && this.errorDialog.isShowing()) {
            this.errorDialog.dismiss();
        }
        // Off the navi page, pendingRoute is left unchanged and navigation is not started here.
        if (!this.naviPage) return;
        ByteCodec.record("composite", "action:startNavi,type:" + (this.naviMode - 1));
        this.navi.startNavi(this.naviMode);
        this.pendingRoute = false;
    }

    @Override
    public final void onClick(View v) {
        try {
            // OK is Retry: it always closes the dialog, but recalculates only when needCalculate
            // is set. Cancel is Exit: it closes the dialog and the screen.
            if (v.getId() == R.id.navi_sdk_lbs_dialog_ok) {
                this.errorDialog.dismiss();
                if (this.needCalculate) {
                    this.calculateRoute();
                }
            } else if (v.getId() == R.id.navi_sdk_lbs_dialog_cancle) {
                this.errorDialog.dismiss();
                this.activity.closeScr();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onEndEmulatorNavi() {
        try {
            INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
            if(callback != null){
                // Emulated navigation ending is passed on as onArriveDestination(true), while real
                // arrival passes false.
                callback.onArriveDestination(true);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onGetNavigationText(String string) {
        try {

            INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
            if(callback != null){
                callback.onGetNavigationText(string);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onLocationChange(AMapNaviLocation location) {
        try {

            INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
            if(callback != null){
                callback.onLocationChange(location);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onReCalculateRouteForTrafficJam() {
        AmapRouteActivity activity = this.activity;
        NaviSettings.getInstance(activity.getApplicationContext()).getClass();
        // Only shows loading. The later success or failure callback hides it.
        NaviUtils.showLoading(activity);
    }

    @Override
    public final void onReCalculateRouteForYaw() {
        AmapRouteActivity activity = this.activity;
        NaviSettings.getInstance(activity.getApplicationContext()).getClass();
        NaviUtils.showLoading(activity);
    }

    @Override
    public final void onStartNavi(int naviType) {
        try {
            // Resetting arrived here means onDestroy reports isnavi 0 unless an arrival follows
            // this start.
            this.arrived = false;

            INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
            if(callback != null){
                callback.onStartNavi(naviType);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
