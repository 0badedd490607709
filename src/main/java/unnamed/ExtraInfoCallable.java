/*
 * Runs one of several small jobs chosen by an integer kind, against a target object whose type
 * depends on that kind. Most kinds read a tracking identifier from an ad object's extra-info map
 * and return it as a string, turning a missing ad, a missing key or any thrown error into null.
 * Two branches flush a TaskQueueHolder under its lock, one asks the GDT SDK to show an app dialog,
 * and one hands a map to DialogAdManager.processParams. The caller must pair each kind with the
 * matching target type, or call() fails with a ClassCastException.
 */
package unnamed;

import com.qq.e.comm.managers.GDTAdSdk;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

public final class ExtraInfoCallable implements Callable {
    /**
     * Selects the branch in call(); values outside 0 to 10 fall to the default branch, which does
     * the same flush as kind 2.
     */
    public final int type;
    /**
     * Cast in call() to whatever type the kind expects.
     */
    public final Object target;

    public ExtraInfoCallable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Fixes the kind at 9 and keeps only the map as target; the manager argument is not stored.
     */
    public ExtraInfoCallable(DialogAdManager manager, Map params) {
        this.type = 9;
        this.target = params;
    }

    @Override
    public final Object call() throws IOException {
        Map<String, String> result;
        switch (type) {
            // Kinds 0 and 3 read "request_id" through getExtraInfo(), while kinds 1, 4, 5, 6, 7
            // and 10 read "llsid" through getMediaExtraInfo(); each returns the value's toString()
            // or null.
            case 0:
                NativeAdHolder nativeHolder = (NativeAdHolder)this.target;
                try {
                    if (nativeHolder.ad != null) {
                        Object requestId = nativeHolder.ad.getExtraInfo().get("request_id");
                        return requestId != null ? requestId.toString() : null;
                    }
                } catch (Throwable e) {
                    // ignore
                }
                // Reached when the ad is null or the lookup threw, for example because the
                // extra-info map itself was null.
                return null;
            case 1:
                DrawViewLoader drawViewLoader = (DrawViewLoader)this.target;
                try {
                    if (drawViewLoader.ad != null) {
                        Object llsid = drawViewLoader.ad.getMediaExtraInfo().get("llsid");
                        return llsid != null ? llsid.toString() : null;
                    }
                } catch (Throwable e) {
                    // ignore
                }
                return null;
            case 2:
                TaskQueueHolder pendingHolder = (TaskQueueHolder)this.target;
                // Locking the holder keeps the flush, the fullness check and the count reset as
                // one step with respect to other code synchronized on the same holder.
                synchronized (pendingHolder) {
                    // A null writer means there is nothing to flush, so the branch just returns
                    // null.
                    if (((TaskQueueHolder)this.target).writer != null) {
                        ((TaskQueueHolder)this.target).flush();
                        // When the flushed queue reports full, it is rotated and its count
                        // restarts at zero.
                        if (((TaskQueueHolder)this.target).isFull()) {
                            ((TaskQueueHolder)this.target).rotate();
                            ((TaskQueueHolder)this.target).count = 0;
                        }
                    }
                }
                return null;
            case 3:
                ExpressAdHolder expressHolder = (ExpressAdHolder)this.target;
                try {
                    if (expressHolder.ad != null) {
                        Object requestId = expressHolder.ad.getExtraInfo().get("request_id");
                        return requestId != null ? requestId.toString() : null;
                    }
                } catch (Throwable e) {
                    // ignore
                }
                return null;
            case 4:
                DrawAdHolder drawHolder = (DrawAdHolder)this.target;
                try {
                    if (drawHolder.ad != null) {
                        Object llsid = drawHolder.ad.getMediaExtraInfo().get("llsid");
                        return llsid != null ? llsid.toString() : null;
                    }
                } catch (Throwable e) {
                    // ignore
                }
                return null;
            case 5:
                RewardAdHolder rewardHolder = (RewardAdHolder)this.target;
                try {
                    if (rewardHolder.ad != null) {
                        Object llsid = rewardHolder.ad.getMediaExtraInfo().get("llsid");
                        return llsid != null ? llsid.toString() : null;
                    }
                } catch (Throwable e) {
                    // ignore
                }
                return null;
            case 6:
                KsFeedAdWrapper feedWrapper = (KsFeedAdWrapper)this.target;
                try {
                    if (feedWrapper.ad != null) {
                        Object llsid = feedWrapper.ad.getMediaExtraInfo().get("llsid");
                        return llsid != null ? llsid.toString() : null;
                    }
                } catch (Throwable e) {
                    // ignore
                }
                return null;
            case 7:
                Dismisser dismisser = (Dismisser)this.target;
                try {
                    if (dismisser.ad != null) {
                        Object llsid = dismisser.ad.getMediaExtraInfo().get("llsid");
                        return llsid != null ? llsid.toString() : null;
                    }
                } catch (Throwable e) {
                    // ignore
                }
                return null;
            case 8:
                DialogAdManager dialogManager = (DialogAdManager)this.target;
                // Stays 0 if building the bridge or the SDK call throws, so the caller gets
                // Integer 0 instead of an exception.
                int result2 = 0;
                try {
                    // The manager is wrapped in an AdSdkBridge of kind 15 and passed to the SDK;
                    // the SDK's int result is returned boxed.
                    AdSdkBridge bridge = new AdSdkBridge(15, dialogManager);
                    result2 = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(bridge);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return result2;
            case 9:
                // No catch here: any exception from processParams propagates out of call().
                result = (Map<String, String>)this.target;
                return DialogAdManager.processParams(result);
            case 10:
                BannerAdHolder bannerHolder = (BannerAdHolder)this.target;
                try {
                    if (bannerHolder.ad != null) {
                        Object llsid = bannerHolder.ad.getMediaExtraInfo().get("llsid");
                        return llsid != null ? llsid.toString() : null;
                    }
                } catch (Throwable e) {
                    // ignore
                }
                return null;
            default:
                // Any unknown kind lands here and is treated as a TaskQueueHolder flush, so a
                // wrong target type throws ClassCastException.
                TaskQueueHolder queueHolder = (TaskQueueHolder)this.target;
                synchronized (queueHolder) {
                    if (((TaskQueueHolder)this.target).writer != null) {
                        ((TaskQueueHolder)this.target).flush();
                        if (((TaskQueueHolder)this.target).isFull()) {
                            ((TaskQueueHolder)this.target).rotate();
                            ((TaskQueueHolder)this.target).count = 0;
                        }
                    }
                }
                return null;
        }
    }
}
