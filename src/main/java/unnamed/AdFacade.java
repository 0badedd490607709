/*
 * Checks that an ad request can go ahead and hands it to the shared AdGlobalConfig.loader. canShow
 * needs a non-blank placement in the config, a live activity and an initialized SDK. loadAd and
 * showAd wrap the loader's result in an AdHandler, or return AdResult2.EMPTY after telling the
 * listener why. showInterstitialGate runs its continuation on both paths.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdFacade {
    public static final AdFacade instance = new AdFacade();
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Returns true only when all three checks pass. Otherwise it reports -9101 for a blank
     * placement or a finishing or destroyed activity, and -9102 for an uninitialized SDK; with a
     * null listener it reports nothing.
     */
    public static boolean canShow(Activity activity, AdConfig adConfig, AdListener adListener) {
        String str;
        // The placement id is carried in the config's message slot.
        if (adConfig.message == null || adConfig.message.trim().length() <= 0) {
            str = "Ad config is incomplete.";
        } else if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (AdGlobalConfig.sdkInitialized) {
                return true;
            }
            if (adListener != null) {
                str = "Ad SDK is not initialized.";
                adListener.onError(-9102, str);
            }
            return false;
        } else if (adListener != null) {
            str = "Activity is not available.";
            adListener.onError(-9101, str);
            return false;
        } else {
            return false;
        }
        if (adListener != null) {
            adListener.onError(-9101, str);
        }
        return false;
    }

    /**
     * Builds its own fixed config instead of taking one. A loader exception is logged and passed
     * to the listener as code -1 with its message.
     */
    public static AdResult2 loadAd(Activity activity, String str, AdListener adListener) {
        AdConfig adConfig = new AdConfig(1, 1, "YOUR_AD_SLOT_ID");
        if (!canShow(activity, adConfig, adListener)) {
            return AdResult2.EMPTY;
        }
        try {
            return new AdHandler(1, AdGlobalConfig.loader.loadAd(activity, adConfig, str, new ListenerWrapper(adListener)));
        } catch (Throwable th) {
            Log.e("AdFacade", "load ad failed", th);
            if (adListener != null) {
                adListener.onError(-1, th.getMessage());
            }
            return AdResult2.EMPTY;
        }
    }

    /**
     * The check gets a null listener, so a failed check reports nothing and just falls through.
     * When the ad is shown, the loader gets the continuation inside an ActivityRunnable; if the
     * check fails or showAd throws, the continuation goes through runIfAlive.
     */
    public static void showInterstitialGate(Activity activity, String str, Runnable runnable) {
        AdConfig adConfig = new AdConfig(3, 1, "YOUR_INTERSTITIAL_SLOT_ID");
        if (canShow(activity, adConfig, null)) {
            try {
                AdGlobalConfig.loader.showAd(activity, adConfig, str, new ActivityRunnable(activity, runnable, 0));
                return;
            } catch (Throwable th) {
                Log.e("AdFacade", "interstitial ad gate failed", th);
            }
        }
        runIfAlive(activity, runnable);
    }

    /**
     * Drops the runnable if the activity is finishing or destroyed. Otherwise runOnUiThread runs
     * it at once on the UI thread, or queues it from any other thread.
     */
    public static void runIfAlive(Activity activity, Runnable runnable) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new ActivityRunnable(activity, runnable, 1));
        }
    }

    public static AdResult2 showAd(Activity activity, AdConfig adConfig, String str, AdListener adListener) {
        if (canShow(activity, adConfig, adListener)) {
            try {
                AdLoadCoordinator loader = AdGlobalConfig.loader;
                // The wrapper gets AdListener.NO_OP in place of a null listener, but the catch
                // below still checks the caller's own listener.
                AdListener effectiveListener = adListener != null ? adListener : AdListener.NO_OP;
                ListenerWrapper listenerWrapper = new ListenerWrapper(effectiveListener);
                AdSession adSession = new AdSession(adConfig);
                adSession.secondary = str;
                AdLoader adLoader = new AdLoader(adSession);
                // If a config is found for this loader, it goes straight to the listener and
                // FeedbackCallback.NO_OP becomes the instance, so no load starts. Otherwise the
                // cache loader runs with a wrapper from createWrapper.
                AdConfig cachedConfig = ((FailureHelper) loader.adId).resolveKey(adLoader);
                AdInstance instance = null;
                if (cachedConfig != null) {
                    listenerWrapper.deliverCached(cachedConfig);
                    instance = FeedbackCallback.NO_OP;
                }
                if (instance == null) {
                    instance = ((AdLoader) loader.cache).loadAd(activity, adLoader, loader.createWrapper(activity, adLoader, listenerWrapper));
                }
                return new AdHandler(1, instance);
            } catch (Throwable th) {
                Log.e("AdFacade", "show ad failed", th);
                String message = th.getMessage();
                if (adListener != null) {
                    adListener.onError(-1, message);
                }
            }
        }
        return AdResult2.EMPTY;
    }
}
