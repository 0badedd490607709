/*
 * Shows one of several ad kinds and releases them through the AdInstance contract. The
 * five-argument constructor stores a router, a reward ad, a full-screen ad and a banner.
 * showBanner tries the router, then the banner, and otherwise falls through to showInActivity,
 * which tries the router, reward and full-screen ads in that order. Each loader-backed path
 * validates the business key held in value and reports failures both to the loader's listener and
 * as a dispatched status record; otherwise it attaches an interaction listener and then shows. The
 * three-string constructor fills the fields with strings read by buildRequest and starts
 * destroyed, so its show methods return false.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenrizo.ads.gromore.GroMoreManager;
import com.fenrizo.ads.gromore.RevenueReporter;
import com.fenrizo.project.activity.StartActivity;

public final class AdShowController implements AdInstance {
    /**
     * Holds a ScreenEventRouter after the five-argument constructor and a String after the
     * three-string one. The show and destroy paths cast it to the router, while buildRequest casts
     * it to String as the app id.
     */
    public Object ad;
    public final Object fullScreenAd;
    public final Object rewardAd;
    public final String value;
    /**
     * True from the three-string constructor and false (the Java default) from the other. Once
     * true, both show methods return false at once and destroy does nothing.
     */
    public boolean destroyed;
    /**
     * Holds the banner adapter for the show and destroy paths, but buildRequest reads it as the
     * String array of SDK package names.
     */
    public Object rewardedAd;

    /**
     * Marks the instance destroyed and stores str2 both as value and as ad, so buildRequest
     * reports the same string for adId and appId.
     */
    public AdShowController(String rewardAd, String str2, String fullScreenAd) {
        this.destroyed = true;
        this.rewardedAd = null;
        this.value = str2;
        this.ad = str2;
        this.fullScreenAd = fullScreenAd;
        this.rewardAd = rewardAd;
    }

    @Override
    public boolean showBanner(StartActivity activity, ViewGroup container) {
        if (isDestroyed()) {
            return false;
        }
        String adValue = this.value;
        // A router, when present, is handed the container directly and no other slot is tried.
        if (this.ad != null) {
            ScreenEventRouter ad1 = (ScreenEventRouter) this.ad;
            return ((StateContainer) ad1.target).show(container, adValue);
        } else if (this.rewardedAd != null) {
            GdtAdAdapter banner = (GdtAdAdapter) this.rewardedAd;
            AdLoadCoordinator adLoader2 = (AdLoadCoordinator) banner.target;

            if (container == null) {
                adLoader2.getClass();
                FailureHelper.throwIllegalArgument("container == null");
                return false;
            }
            // Validation runs before the ready check, so a bad key is reported even when no view
            // is loaded. A non-null AdConfig carries the failure code and message, which are
            // forwarded unchanged.
            AdConfig adError2 = AdKeyValidator.validateBusinessKey(new AdConfig(4, 0, (String) adLoader2.adId), adValue);
            if (adError2 != null) {
                String errorMessage3 = adError2.message;
                int errorCode2 = adError2.code;
                ((FeedbackCallback) adLoader2.listener).onShowFailed(errorCode2, errorMessage3);
                // Each failure is reported twice: to the listener through onShowFailed, and as a
                // status record that carries the same code and message.
                AdError adStatusE3 = GroMoreManager.createErrorInfo(6, 12, (String) adLoader2.adId);
                adStatusE3.code = errorCode2;
                adStatusE3.message = errorMessage3;
                adLoader2.dispatch(new AdStatusRecord(adStatusE3));
                return false;
            }
            if (((com.byazt.kwh.c) adLoader2.adView) == null) {
                String errorMessage4 = "Banner ad is not ready.";
                ((FeedbackCallback) adLoader2.listener).onShowFailed(-1, errorMessage4);
                AdError adStatusE4 = GroMoreManager.createErrorInfo(6, 12, (String) adLoader2.adId);
                adStatusE4.code = -1;
                adStatusE4.message = errorMessage4;
                adLoader2.dispatch(new AdStatusRecord(adStatusE4));
                return false;
            }
            ((com.byazt.kwh.c) adLoader2.adView).setExpressInteractionListener(new AdHandler(8, adLoader2));
            ((com.byazt.kwh.c) adLoader2.adView).setDislikeCallback(activity, new NavigationCallbackHub(adLoader2, container));
            View expressAdView = ((com.byazt.kwh.c) adLoader2.adView).getExpressAdView();
            if (expressAdView == null) {
                String errorMessage5 = "Banner view is null.";

                ((FeedbackCallback) adLoader2.listener).onShowFailed(-1, errorMessage5);
                AdError errorLog = GroMoreManager.createErrorInfo(6, 12, (String) adLoader2.adId);
                errorLog.code = -1;
                errorLog.message = errorMessage5;
                adLoader2.dispatch(new AdStatusRecord(errorLog));
                return false;
            }
            // The container is cleared first so it holds only this banner, and a second call
            // replaces the view instead of stacking a new one.
            container.removeAllViews();
            container.addView(expressAdView);
            return true;
        } else {
            // With no router and no banner, a banner request falls through to the activity-based
            // show of a reward or full-screen ad.
            return showInActivity(activity);
        }
    }

    /**
     * Assembles an SdkInfo from the string fields and needs rewardedAd to hold the package name
     * array; otherwise it throws SdkException. The flag is 1 while destroyed is true, so an
     * instance from the three-string constructor reports 1.
     */
    public SdkInfo buildRequest() throws SdkException {
        String[] packageNames = (String[]) this.rewardedAd;
        if (packageNames == null) {
            throw new SdkException("sdk packages is null");
        }
        SdkInfo sdkInfo = new SdkInfo();
        String adId = this.value;
        sdkInfo.adId = adId;
        String str = (String) (this.ad);
        sdkInfo.appId = str;

        String str2 = (String) (this.rewardAd);
        sdkInfo.appKey = str2;

        String fullScreenAdAdId = (String) (this.fullScreenAd);
        sdkInfo.flag = this.destroyed ? 1 : 0;
        sdkInfo.mode = "standard";
        sdkInfo.packages = packageNames;
        sdkInfo.encodedAppId = StringTable.encode(str);
        sdkInfo.encodedAppKey = StringTable.encode(str2);
        StringTable.encode(fullScreenAdAdId);
        String[] packages = sdkInfo.packages;
        String packageList = null;
        if (packages != null) {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                // Each name is followed by a semicolon, so {"a", "b"} becomes "a;b;" with a
                // trailing separator.
                for (String pkg : packages) {
                    stringBuilder.append(pkg);
                    stringBuilder.append(";");
                }
                packageList = stringBuilder.toString();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        sdkInfo.encodedPackages = StringTable.encode(packageList);
        sdkInfo.encodedMode = StringTable.encode(sdkInfo.mode);
        return sdkInfo;
    }

    /**
     * Priority is router, then reward, then full screen. It returns false when none is set or the
     * instance is destroyed. A reward or full-screen ad shown here reports its revenue.
     */
    public boolean showInActivity(Activity activity) {
        ViewGroup decorView;
        ScreenEventRouter snapshotBanner = (ScreenEventRouter) this.ad;
        if (isDestroyed()) {
            return false;
        }
        String str = this.value;
        if (snapshotBanner != null) {
            if (activity != null) {
                // The router draws into the activity's content view. A null activity, or a content
                // view that is not a ViewGroup, returns false without calling the router.
                View fv = activity.findViewById(android.R.id.content);
                decorView = fv instanceof ViewGroup ? (ViewGroup) fv : null;
            } else {
                decorView = null;
            }
            return decorView != null && ((StateContainer) snapshotBanner.target).show(decorView, str);
        } else if (this.rewardAd != null) {
            AdSdkBridge sdk = ((AdSdkBridge) this.rewardAd);
            AdLoadCoordinator adLoader2 = (AdLoadCoordinator) sdk.target;
            if (activity == null) {
                adLoader2.getClass();
                FailureHelper.throwIllegalArgument("activity == null");
                return false;
            }
            // Reward validation passes 2, where the banner path passes 4 and the full-screen path
            // passes 3. The error records use 2, 6 and 5 respectively.
            AdConfig adError = AdKeyValidator.validateBusinessKey(new AdConfig(2, 0, (String) adLoader2.adId), str);
            if (adError != null) {
                String errorMessage = adError.message;
                int errorCode = adError.code;
                ((RewardAdListener) adLoader2.listener).onShowFailed(errorCode, errorMessage);
                AdError adStatusE = GroMoreManager.createErrorInfo(2, 12, (String) adLoader2.adId);
                adStatusE.code = errorCode;
                adStatusE.message = errorMessage;
                adLoader2.dispatch(new AdStatusRecord(adStatusE));
                return false;
            }
            if (((com.byazt.kwh.at) adLoader2.adView) == null) {
                String errorMessage2 = "Reward ad is not ready.";
                ((RewardAdListener) adLoader2.listener).onShowFailed(-1, errorMessage2);
                AdError adStatusE2 = GroMoreManager.createErrorInfo(2, 12, (String) adLoader2.adId);
                adStatusE2.code = -1;
                adStatusE2.message = errorMessage2;
                adLoader2.dispatch(new AdStatusRecord(adStatusE2));
                return false;
            }
            ((com.byazt.kwh.at) adLoader2.adView).setRewardAdInteractionListener(new AdListenerAdapter(7, adLoader2));
            ((com.byazt.kwh.at) adLoader2.adView).showRewardVideoAd(activity);
            // Revenue is reported right after the show call, tagged "reward", using the loaded
            // view's mediation manager and the current GroMore config.
            RevenueReporter.reportRevenue(((com.byazt.kwh.at) adLoader2.adView).getMediationManager(),
                    (String) adLoader2.adId, activity, GroMoreManager.getConfig(), "reward");
            return true;
        } else if (this.fullScreenAd != null) {
            AdHandler handler = (AdHandler) this.fullScreenAd;
            GdtAdAdapter result = (GdtAdAdapter) handler.delegate;
            AdLoadCoordinator adLoader3 = (AdLoadCoordinator) result.target;
            if (activity == null) {
                adLoader3.getClass();
                FailureHelper.throwIllegalArgument("activity == null");
                return false;
            }
            AdConfig errorConfig = AdKeyValidator.validateBusinessKey(new AdConfig(3, 0, (String) adLoader3.adId), str);
            if (errorConfig != null) {
                String errorMessage3 = errorConfig.message;
                int errorCode2 = errorConfig.code;
                ((FullScreenLoadListener) adLoader3.listener).onShowFailed(errorCode2, errorMessage3);
                AdError builderResult = GroMoreManager.createErrorInfo(5, 12, (String) adLoader3.adId);
                builderResult.code = errorCode2;
                builderResult.message = errorMessage3;
                adLoader3.dispatch(new AdStatusRecord(builderResult));
                return false;
            }
            if (((com.byazt.kwh.or) adLoader3.adView) == null) {
                String errorMessage4 = "Full screen ad is not ready.";
                ((FullScreenLoadListener) adLoader3.listener).onShowFailed(-1, errorMessage4);
                AdError builderResult2 = GroMoreManager.createErrorInfo(5, 12, (String) adLoader3.adId);
                builderResult2.code = -1;
                builderResult2.message = errorMessage4;
                adLoader3.dispatch(new AdStatusRecord(builderResult2));
                return false;
            }
            ((com.byazt.kwh.or) adLoader3.adView).setFullScreenVideoAdInteractionListener(new AdListenerAdapter(8, adLoader3));
            ((com.byazt.kwh.or) adLoader3.adView).showFullScreenVideoAd(activity);
            // Mirrors the reward path but tags the revenue report "full_screen".
            RevenueReporter.reportRevenue(((com.byazt.kwh.or) adLoader3.adView).getMediationManager(),
                    (String) adLoader3.adId, activity, GroMoreManager.getConfig(), "full_screen");
            return true;
        } else {
            // With none of the three slots set, nothing is shown and no listener hears of a
            // failure.
            return false;
        }
    }

    @Override
    public void destroy() {
        // The flag is set before any release, so repeated calls do nothing. The instance also
        // counts as destroyed even if a release below throws.
        if (!this.destroyed) {
            this.destroyed = true;
            if (this.ad != null) {
                ScreenEventRouter holder = (ScreenEventRouter) this.ad;
                StateContainer router = (StateContainer) holder.target;
                // The router is released first, then its callback and host references are cleared
                // so this object no longer holds them.
                router.release();
                router.callback = null;
                router.host = null;
            }
            if (this.rewardAd != null) {
                AdSdkBridge sdk = (AdSdkBridge) this.rewardAd;
                AdLoadCoordinator loader = (AdLoadCoordinator) sdk.target;
                // The mediation manager is destroyed only when both the view and the manager
                // exist; adView and adId are cleared either way.
                if (((com.byazt.kwh.at) loader.adView) != null && ((com.byazt.kwh.at) loader.adView).getMediationManager() != null) {
                    ((com.byazt.kwh.at) loader.adView).getMediationManager().destroy();
                }
                loader.adView = null;
                loader.adId = null;
            }
            if (this.fullScreenAd != null) {
                AdHandler handler = (AdHandler) this.fullScreenAd;
                GdtAdAdapter adapter = (GdtAdAdapter) handler.delegate;
                AdLoadCoordinator black = (AdLoadCoordinator) adapter.target;
                if (((com.byazt.kwh.or) black.adView) != null && ((com.byazt.kwh.or) black.adView).getMediationManager() != null) {
                    ((com.byazt.kwh.or) black.adView).getMediationManager().destroy();
                }
                black.adView = null;
                black.adId = null;
            }
            if (this.rewardedAd != null) {
                GdtAdAdapter banner = (GdtAdAdapter) this.rewardedAd;
                AdLoadCoordinator bannerLoader = (AdLoadCoordinator) banner.target;
                // The banner view is destroyed directly rather than through a mediation manager.
                if (((com.byazt.kwh.c) bannerLoader.adView) != null) {
                    ((com.byazt.kwh.c) bannerLoader.adView).destroy();
                }
                bannerLoader.adView = null;
                bannerLoader.adId = null;
            }
        }
    }
    @Override
    public boolean isDestroyed() {
        if (this.destroyed) {
            return true;
        }
        return false;
    }

    /**
     * Any slot may be null, and each show method picks the first non-null slot in its priority
     * order. destroyed keeps its false default.
     */
    public AdShowController(ScreenEventRouter routerHolder, AdSdkBridge rewardAd, AdHandler fullScreenAd, GdtAdAdapter bannerAd, String value) {
        this.ad = routerHolder;
        this.rewardAd = rewardAd;
        this.fullScreenAd = fullScreenAd;
        this.rewardedAd = bannerAd;
        this.value = value;
    }
}
