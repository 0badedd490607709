/*
 * Handles the load result for a native ad request. Each non-null ad is wrapped in a NativeAdItem
 * that receives the slot's logo layout and video option, the loader's context and its bidding
 * setting. The ad's material is copied into a SparseArray under integer keys and pushed through
 * notifyNativeValue. The loader is then told either success, with the collected bridge callbacks,
 * or failure.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * 广点通原生自渲染广告的加载回调：把每条广告数据包装成 NativeAdItem, 以聚合 SDK 的字段 id
 * 传入素材信息后回传给加载器。
 */
public final class NativeAdLoadListener implements NativeADUnifiedListener {

    public final NativeLoaderState loader;

    public NativeAdLoadListener(NativeLoaderState loader) {
        this.loader = loader;
    }

    @Override
    public void onNoAD(AdError error) {
        // With no error object, the fixed code 80001 is reported.
        if (error != null) {
            loader.mediationLoader.notifyAdFailed(
                    error.getErrorCode(), error.getErrorMsg());
        } else {
            loader.mediationLoader.notifyAdFailed(80001, "请求失败");
        }
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> adList) {
        if (adList != null && adList.size() > 0) {
            ArrayList<Object> adObjectList = new ArrayList<>();
            for (NativeUnifiedADData nativeData : adList) {
                if (nativeData != null) {
                    Function<SparseArray<Object>, Object> callback =
                            loader.mediationLoader.getGMBridge();
                    NativeAdItem gdtAd = new NativeAdItem(loader.mediationLoader, callback);

                    // 优先使用自定义的 Params, 没有的话走默认处理
                    FrameLayout.LayoutParams logoParams = null;
                    // The default option is kept unless the slot returns an actual VideoOption; a
                    // logo value of another type leaves logoParams null.
                    VideoOption videoOption = new VideoOption.Builder().build();
                    if (loader.slot != null) {
                        Object logoObj = loader.slot.getGdtNativeLogoParams();
                        if (logoObj instanceof FrameLayout.LayoutParams) {
                            logoParams = (FrameLayout.LayoutParams) logoObj;
                        }
                        Object videoObj = loader.slot.getGdtVideoOption();
                        if (videoObj instanceof VideoOption) {
                            videoOption = (VideoOption) videoObj;
                        }
                    }

                    Context context = null;
                    Reference contextRef = loader.contextRef;
                    if (contextRef != null) {
                        // context stays null if the reference has been cleared.
                        context = (Context) contextRef.get();
                    }
                    gdtAd.released = false;
                    gdtAd.innerCallback = new TaggedCallback(11, gdtAd);
                    gdtAd.context = context;
                    gdtAd.adData = nativeData;
                    gdtAd.logoParams = logoParams;
                    gdtAd.videoOption = videoOption;
                    gdtAd.bidding = loader.bidding;

                    SparseArray<Object> values = new SparseArray<>();
                    NativeUnifiedADAppMiitInfo appMiitInfo = nativeData.getAppMiitInfo();
                    if (appMiitInfo != null) {
                        values.put(8056, appMiitInfo.getAppName());
                        values.put(8057, appMiitInfo.getAuthorName());
                        // The size goes in twice: as a long under 8078 and as an int cast under
                        // 8047; the cast wraps for sizes above Integer.MAX_VALUE.
                        values.put(8078, appMiitInfo.getPackageSizeBytes());
                        values.put(8047, (int) appMiitInfo.getPackageSizeBytes());
                        values.put(8079, appMiitInfo.getPermissionsUrl());
                        values.put(8080, appMiitInfo.getPrivacyAgreement());
                        values.put(8081, appMiitInfo.getVersionName());
                        // If this getter throws, key 8551 is simply left unset and the other
                        // values are kept.
                        try {
                            values.put(8551, appMiitInfo.getDescriptionUrl());
                        } catch (Throwable ignored) {
                        }
                    }
                    values.put(8045, nativeData.getTitle());
                    values.put(8046, nativeData.getDesc());
                    values.put(8061, nativeData.getCTAText());
                    values.put(8048, nativeData.getIconUrl());
                    values.put(8050, nativeData.getImgUrl());
                    values.put(8052, nativeData.getPictureWidth());
                    values.put(8051, nativeData.getPictureHeight());
                    values.put(8053, nativeData.getImgList());
                    values.put(8082, (double) nativeData.getAppScore());
                    // The title is stored under both 8045 and 8049.
                    values.put(8049, nativeData.getTitle());
                    values.put(8055, nativeData.isAppAd());
                    // 客户端竞价回传 ecpm, 多阶竞价回传 ecpm 等级
                    if (gdtAd.isClientBidding()) {
                        values.put(8016, Math.max(nativeData.getECPM(), 0.0));
                    } else if (gdtAd.isMultiBidding()) {
                        values.put(8058, nativeData.getECPMLevel());
                    }
                    // Pattern type 2 maps to 5, types 4 and 1 map to 3, and type 3 maps to 4; any
                    // other type leaves key 8060 unset.
                    if (nativeData.getAdPatternType() == 2) {
                        values.put(8060, 5);
                    } else if (nativeData.getAdPatternType() == 4 || nativeData.getAdPatternType() == 1) {
                        values.put(8060, 3);
                    } else if (nativeData.getAdPatternType() == 3) {
                        values.put(8060, 4);
                    }
                    if (nativeData.isAppAd()) {
                        values.put(8059, 4);
                    } else {
                        values.put(8059, 3);
                    }
                    values.put(8033, Boolean.FALSE);
                    gdtAd.notifyNativeValue(values);
                    adObjectList.add(callback);
                }
            }
            // Success is reported even when every entry was null, in which case the list is empty.
            loader.mediationLoader.notifyAdSuccess(adObjectList);
        } else {
            // A null or empty list is reported as failure code 80001.
            loader.mediationLoader.notifyAdFailed(80001, "请求成功，但无广告可用");
        }
    }
}
