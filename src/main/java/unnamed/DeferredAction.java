/*
 * Runnable that packs deferred work into a kind code plus two untyped slots, target and arg, so a
 * caller can post the work to run later. The constructors only store values. run switches on kind
 * and casts both slots to the types that branch expects, so a mismatched pair fails with
 * ClassCastException when run, not when built. The branches attach an ad slot to a context, report
 * a screenshot, fail a coroutine and forward a route failure. Others show an ad, render into a
 * container, add a map overlay or place a splash view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.amap.api.navi.AMapNaviIndependentRouteListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.ae.gmap.gloverlay.GLOverlayBundle;
import com.autonavi.base.ae.gmap.gloverlay.RouteOverlayInner;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run. Kinds 0 to 8 have their own cases, and every other value falls to
     * the splash-view default.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * Builds a kind-2 action that later fails the continuation with the error. The continuation
     * goes in arg and the error in target, the reverse of what the argument order suggests.
     */
    public DeferredAction(Continuation continuation, Throwable error) {
        this.kind = 2;
        this.arg = continuation;
        this.target = error;
    }

    /**
     * General form: the caller must pick target and arg types that match the kind's branch in run.
     */
    public DeferredAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.arg;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                AdSlotHolder slotHolder = (AdSlotHolder) obj2;
                Context context = (Context) obj;
                // The holder is given the application context rather than the passed context
                // itself.
                slotHolder.attachContext(context.getApplicationContext());
                AsyncUtils.saveGdtSample(context, DeferredAction.class.getName());
                return;
            case 1:
                TertiaryProvider tertiaryProvider = (TertiaryProvider) obj2;
                Activity activity = (Activity) obj;
                // The provider is dereferenced here, before the try. A null provider therefore
                // throws NullPointerException out of run instead of being swallowed.
                tertiaryProvider.getClass();
                try {
                    // With no activity, or an activity with no application context, the provider's
                    // stored appContext is used. That field is read under the provider's lock.
                    Context context2 = activity != null ? activity.getApplicationContext() : null;
                    if (context2 == null) {
                        synchronized (tertiaryProvider.lock) {
                            context2 = tertiaryProvider.appContext;
                        }
                    }
                    GdtAdAdapter signalHolder;
                    // The check and the update of state share one lock, so only the caller that
                    // moves state to 1 forwards the signal. A caller that finds state already 1
                    // still sends the event but returns before posting the signal.
                    synchronized (tertiaryProvider.lock) {
                        if (tertiaryProvider.state == 1) {
                            TertiaryProvider.sendEvent(context2, 1, "screenshot");
                            return;
                        }
                        tertiaryProvider.state = 1;
                        signalHolder = tertiaryProvider.signal;
                    }
                    TertiaryProvider.sendEvent(context2, 1, "screenshot");
                    if (signalHolder != null) {
                        ((AdSwitchSignalMonitor) signalHolder.target).postSignal("screenshot");
                    }
                } catch (Throwable unused) {
                }
                return;
            case 2:
                // intercepted wraps the continuation with its dispatcher, so the failure result is
                // delivered on the coroutine's own context rather than directly on this thread.
                IntrinsicsKt.intercepted((Continuation) obj).resumeWith(ResultKt.createFailure((Throwable) obj2));
                return;
            case 3:
                AMapCalcRouteResult aMapCalcRouteResult = (AMapCalcRouteResult) obj;
                // Only the primary listener is told of the failure. When it is null the result is
                // dropped.
                AMapNaviIndependentRouteListener aMapNaviIndependentRouteListener = (AMapNaviIndependentRouteListener) ((NavigationCallbackHub) obj2).primary;
                if (aMapNaviIndependentRouteListener != null) {
                    aMapNaviIndependentRouteListener.onIndependentCalculateFail(aMapCalcRouteResult);
                    return;
                }
                return;
            case 4:
                ((FullVideoLoader) obj2).show((Activity) obj);
                return;
            case 5:
                BannerAdHolder bannerAdHolder = (BannerAdHolder) obj2;
                Activity activity2 = (Activity) obj;
                if (bannerAdHolder.ad != null) {
                    // Video sound is enabled exactly when the holder reports it is not muted.
                    // Nothing is shown when the holder has no ad.
                    boolean muted = bannerAdHolder.isMuted();
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(!muted).build();
                    bannerAdHolder.ad.showInterstitialAd(activity2, config);
                    return;
                }
                return;
            case 6:
                ExpressRenderer expressRenderer = (ExpressRenderer) obj2;
                ViewGroup viewGroup = (ViewGroup) obj;
                // Without a renderer nothing happens. Otherwise the container is always emptied
                // before rendering.
                if (expressRenderer.renderer != null) {
                    viewGroup.removeAllViews();
                    Context context3 = viewGroup.getContext();
                    if (context3 instanceof Activity) {
                        ViewGroup viewGroup2 = (ViewGroup) ((Activity) context3).findViewById(android.R.id.content);
                        // A detached container whose context is an Activity is briefly added to
                        // the activity's content view for the render, then removed with its alpha
                        // restored to 1. An attached container, or a non-Activity context, is
                        // rendered in place below.
                        if (viewGroup.getParent() == null) {
                            // Attach the container invisibly while rendering so it gets laid out
                            if (viewGroup2 != null) {
                                viewGroup.setAlpha(0.0f);
                                viewGroup2.addView(viewGroup);
                            }
                            expressRenderer.render(viewGroup);
                            if (viewGroup2 != null) {
                                viewGroup2.removeView(viewGroup);
                                viewGroup.setAlpha(1.0f);
                            }
                            return;
                        }
                    }
                    expressRenderer.render(viewGroup);
                }
                return;
            case 7:
                BuildingHider buildingHider = (BuildingHider) obj2;
                // The overlay is added only when both the engine and the bundle for bundleId
                // exist. Otherwise it is dropped silently.
                GLMapEngine engine = buildingHider.mapEngine;
                if (engine != null) {
                    GLOverlayBundle overlayBundle = engine.getOverlayBundle(buildingHider.bundleId);
                    if (overlayBundle != null) {
                        overlayBundle.addOverlay((RouteOverlayInner) obj);
                    }
                }
                return;
            case 8:
                ((RewardVideoHolder) obj2).show((Activity) obj);
                return;
            default:
                // Default branch, reached by kind 9 and any other unlisted value. The splash view
                // is first removed from any previous parent, because a view can have only one
                // parent. It then gets match-parent width and height (-1) and replaces the
                // container's contents.
                SplashHolder splashHolder = (SplashHolder) obj2;
                ViewGroup viewGroup3 = (ViewGroup) obj;
                KsSplashScreenAd ksSplashScreenAd = splashHolder.ksSplash;
                if (ksSplashScreenAd != null) {
                    View view = ksSplashScreenAd.getView(viewGroup3.getContext(), new SplashListener(splashHolder));
                    if (view != null) {
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(view);
                        }
                        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                        viewGroup3.removeAllViews();
                        viewGroup3.addView(view);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
