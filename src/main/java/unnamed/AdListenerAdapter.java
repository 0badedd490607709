package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import com.google.android.material.internal.MaterialCheckable;
import com.google.android.material.shape.AdjustedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.internal.CheckableGroup;

public final class AdListenerAdapter implements MaterialCheckable.OnCheckedChangeListener, ResponseConverter, SignalListener, AdBidder, AdLoaderFactory, AdCallback, NativeADUnifiedListener, NativeADEventListener, UnifiedInterstitialADListener, RewardVideoADListener, NativeExpressMediaListener {
    public final int type;
    public Object target;

    private final void reserved1() {
    }

    private final void reserved2() {
    }

    private final void reserved3() {
    }

    private final void reserved4() {
    }

    private final void reserved5() {
    }

    private final void reserved6() {
    }

    private final void reserved7() {
    }

    private final void reserved8() {
    }

    public AdListenerAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public AdListenerAdapter(int type) {
        this.type = type;
        switch (type) {
            case 10:
                break;
            default:
                this.target = new Handler(Looper.getMainLooper());
                return;
        }
    }

    @Override
    public Type getType() {
        return (Type) this.target;
    }

    @Override
    public CornerSize wrapDelay(CornerSize dimensionSize) {
        if (dimensionSize instanceof RelativeCornerSize) {
            return dimensionSize;
        }
        return new AdjustedCornerSize(-(Float) MemberAccess.call(this.target, MaterialShapeDrawable.class, "getStrokeInsetLength", new Class[0]), dimensionSize);
    }

    @Override
    public void postDelayed2(RunnableAction runnableAction, long delayMillis) {
        ((Handler) this.target).postDelayed(runnableAction, Math.max(0L, delayMillis));
    }

    /**
     * ChipGroup 的选中跟踪（target 为 CheckableGroup）：选中或取消被允许时通知选中状态已变。
     */
    @Override
    public void onCheckedChanged(Object checkable, boolean isChecked) {
        CheckableGroup group = (CheckableGroup) this.target;
        boolean changed = isChecked
                ? (Boolean) MemberAccess.call(group, CheckableGroup.class, "checkInternal", new Class[]{MaterialCheckable.class}, checkable)
                : (Boolean) MemberAccess.call(group, CheckableGroup.class, "uncheckInternal", new Class[]{MaterialCheckable.class, boolean.class}, checkable, group.isSelectionRequired());
        if (changed) {
            MemberAccess.call(group, CheckableGroup.class, "onCheckedStateChanged", new Class[0]);
        }
    }

    @Override
    public Object parse(Call subscriber) {
        ResultWrapper resultWrapper = new ResultWrapper(subscriber);
        subscriber.enqueue(new ListenerAdapter(3, resultWrapper));
        return resultWrapper;
    }

    public static String handleResponse(Context context, String str) {
        try {
            JSONObject json = new JSONObject(str);
            if (json.optInt(StringTable.decode("UY29kZQ")) == 1) {
                String dataText = json.optString(StringTable.decode("FZGF0YQ"));
                String value = new JSONObject(dataText).optString(StringTable.decode("FYWRpdQ"));
                if (!TextUtils.isEmpty(value)) {
                    AdLoader adLoader = AdLoader.getInstance(context);
                    Context context2 = (Context) adLoader.context;
                    AdStore.getInstance(context2).config = (String) adLoader.config;
                    AdStore.getInstance(context2).save(value, 273);
                    return value;
                }
                return "";
            }
            return "";
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    // Encrypts the payload with a random key and wraps that key with the configured public key.
    public String buildSignedPayload(String payload) {
        ApiConfig apiConfig = (ApiConfig) this.target;
        apiConfig.getClass();
        JSONObject json = new JSONObject();
        try {
            json.put(StringTable.decode("LdGlk"), payload);
            json.put(StringTable.decode("FZGl1"), "");
            json.put(StringTable.decode("AZGl1Mg"), "");
            json.put(StringTable.decode("EZGl1Mw"), "");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String jsonText = json.toString();
        if (!TextUtils.isEmpty(jsonText)) {
            SecureRandom secureRandom = new SecureRandom();
            String sessionKey = null;
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(StringTable.decode("EQUVT"));
                keyGenerator.init(128, secureRandom);
                byte[] encoded = keyGenerator.generateKey().getEncoded();
                try {
                    sessionKey = ByteCodec.encode(encoded.length, encoded);
                } catch (Exception ignored) {
                }
            } catch (Throwable ignored) {
            }
            if (!TextUtils.isEmpty(sessionKey)) {
                byte[] xxteaEncrypt = AdUtils2.xxteaEncrypt((jsonText + "\u0000").getBytes(), sessionKey.getBytes());
                String encryptedPayload = null;
                try {
                    encryptedPayload = ByteCodec.encode(xxteaEncrypt.length, xxteaEncrypt);
                } catch (Exception ignored) {
                }
                if (!TextUtils.isEmpty(encryptedPayload)) {
                    try {
                        String publicKeyText = apiConfig.getPublicKey();
                        PublicKey publicKey = null;
                        try {
                            publicKey = KeyFactory.getInstance(StringTable.decode("EUlNB")).generatePublic(new X509EncodedKeySpec(ByteCodec.decode(publicKeyText)));
                        } catch (NoSuchAlgorithmException ignored) {
                            ThrowHelper.throwGenericException("\u65e0\u6b64\u7b97\u6cd5");
                        } catch (InvalidKeySpecException ignored) {
                            ThrowHelper.throwGenericException("\u516c\u94a5\u975e\u6cd5");
                        } catch (NullPointerException ignored) {
                            ThrowHelper.throwGenericException("\u516c\u94a5\u6570\u636e\u4e3a\u7a7a");
                        }
                        byte[] bytes = sessionKey.getBytes("utf-8");
                        byte[] keyBytes = null;
                        try {
                            Cipher instance = Cipher.getInstance(StringTable.decode("CUlNBL0VDQi9QS0NTMVBhZGRpbmc"));
                            instance.init(1, publicKey);
                            keyBytes = instance.doFinal(bytes);
                        } catch (Throwable ignored) {
                        }
                        String encryptedKey = null;
                        try {
                            encryptedKey = ByteCodec.encode(keyBytes.length, keyBytes);
                        } catch (Exception ignored) {
                        }
                        return StringTable.decode("Fa2V5PQ") + URLEncoder.encode(encryptedKey) + StringTable.decode("SJmRhdGE9") + URLEncoder.encode(encryptedPayload);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    public void notifyLoader() {
        com.amap.api.col._3nl.ay loader = (com.amap.api.col._3nl.ay) this.target;
        if (loader != null) {
            loader.J();
        }
    }

    // Builds the request parameters only on the first call.
    public HashMap buildParams() {
        synchronized ((ApiConfig) this.target) {
            if (ApiConfig.paramsBuilt) {
                return null;
            }
            ApiConfig.paramsBuilt = true;
            HashMap hashMap = new HashMap();
            hashMap.put(StringTable.decode("FZW50"), StringTable.decode("FMg"));
            String query = StringTable.decode("SY2hhbm5lbD0") + ApiConfig.requestParam + StringTable.decode("SJmRpdj0") + ApiConfig.secondRequestParam;
            String sign = LogHelper.hash(new StringBuffer().append(ApiConfig.requestParam).append(ApiConfig.secondRequestParam).append(StringTable.decode("FQA")).append(ApiConfig.signSecret).toString());
            byte[] xxteaEncrypt = AdUtils2.xxteaEncrypt((((query + StringTable.decode("FJnNpZ249") + sign.toUpperCase(Locale.US)) + StringTable.decode("SJm91dHB1dD1qc29u")) + "\u0000").getBytes(), ApiConfig.cipherKey.getBytes());
            String encoded = null;
            try {
                encoded = ByteCodec.encode(xxteaEncrypt.length, xxteaEncrypt);
            } catch (Exception ignored) {
            }
            hashMap.put(StringTable.decode("FaW4"), encoded);
            hashMap.put(StringTable.decode("Sa2V5dA"), ApiConfig.extraParam);
            return hashMap;
        }
    }

    @Override
    public void onError(AdError adError) {
        MediationAdLoaderBaseFunction loaderFunction = ((AdSlotHolder) this.target).loaderFunction;
        if (adError != null) {
            loaderFunction.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            loaderFunction.notifyAdFailed(80001, "error is null");
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        switch (this.type) {
            case 11:
                SdkConfig.logDebug("onNoAD adError = " + adError);
                NativeBridge nativeBridge = (NativeBridge) this.target;
                if (nativeBridge.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60001);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50006, new ErrorInfoBridge(adError));
                    nativeBridge.callback.apply(sparseArray);
                    return;
                }
                return;
            case 13:
                MediationApiLog.i("TMe", "GdtFullVideoLoader onNoAD");
                MediationAdLoaderBaseFunction loaderFunction = ((FullVideoBridge) this.target).loaderFunction;
                if (adError != null) {
                    loaderFunction.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
                    return;
                } else {
                    loaderFunction.notifyAdFailed(80001, "暂无广告");
                    return;
                }
            default:
                SdkConfig.logDebug("adnOnError adError = " + adError);
                InterstitialBridge interstitialBridge = (InterstitialBridge) this.target;
                if (interstitialBridge.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60001);
                    sparseArray2.put(-99999985, null);
                    sparseArray2.put(50006, new ErrorInfoBridge(adError));
                    interstitialBridge.callback.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onADClick() {
        Function callback = ((AdSlotHolder) this.target).callback;
        if (callback != null) {
            SparseArray sparseArray = new SparseArray();
            AdBridgeUtils.putEvent(8115, sparseArray, -99999987, -99999985, Void.class);
            callback.apply(sparseArray);
        }
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onADLoad() {
        AdSlotHolder slotHolder = (AdSlotHolder) this.target;
        RewardVideoAD rewardVideoAd = slotHolder.rewardVideoAd;
        MediationAdLoaderBaseFunction loaderFunction = slotHolder.loaderFunction;
        if (rewardVideoAd != null) {
            if (loaderFunction.isClientBidding()) {
                slotHolder.setCpm(slotHolder.rewardVideoAd.getECPM() != -1 ? slotHolder.rewardVideoAd.getECPM() : 0.0d);
            } else if (loaderFunction.isMultiBidding()) {
                slotHolder.setLevelTag(slotHolder.rewardVideoAd.getECPMLevel());
            } else {
                loaderFunction.isServerBidding();
            }
            loaderFunction.notifyAdSuccess(slotHolder, slotHolder.callback);
            return;
        }
        loaderFunction.notifyAdFailed(80001, "load成功但广告为空");
    }

    @Override
    public void onVideoCached() {
        switch (this.type) {
            case 13:
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoCached");
                FullVideoBridge fullVideoBridge = (FullVideoBridge) this.target;
                fullVideoBridge.loaderFunction.notifyAdCache(fullVideoBridge.mGMAd, -1, "");
                return;
            case 14:
                SdkConfig.logDebug("adn onVideoCached");
                InterstitialBridge interstitialBridge = (InterstitialBridge) this.target;
                if (interstitialBridge.callback != null) {
                    if (interstitialBridge.videoBridge == null) {
                        UnifiedInterstitialAD unifiedInterstitialAD = interstitialBridge.interstitialAd;
                        GdtVideoBridge gdtVideoBridge = new GdtVideoBridge(0);
                        gdtVideoBridge.interstitialAd = unifiedInterstitialAD;
                        interstitialBridge.videoBridge = gdtVideoBridge;
                    }
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60003);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50005, interstitialBridge.videoBridge);
                    interstitialBridge.callback.apply(sparseArray);
                    return;
                }
                return;
            default:
                AdSlotHolder slotHolder = (AdSlotHolder) this.target;
                MediationAdLoaderBaseFunction loaderFunction = slotHolder.loaderFunction;
                loaderFunction.notifyAdCache(slotHolder.callback, -1, "");
                return;
        }
    }

    @Override
    public void onADShow() {
        Function callback = ((AdSlotHolder) this.target).callback;
        if (callback != null) {
            SparseArray sparseArray = new SparseArray();
            AdBridgeUtils.putEvent(8230, sparseArray, -99999987, -99999985, Void.class);
            callback.apply(sparseArray);
        }
    }

    @Override
    public void onADClose() {
        Function callback = ((AdSlotHolder) this.target).callback;
        if (callback != null) {
            SparseArray sparseArray = new SparseArray();
            AdBridgeUtils.putEvent(8116, sparseArray, -99999987, -99999985, Void.class);
            callback.apply(sparseArray);
        }
    }

    @Override
    public void onVideoComplete() {
        Function callback = ((AdSlotHolder) this.target).callback;
        if (callback != null) {
            SparseArray sparseArray = new SparseArray();
            AdBridgeUtils.putEvent(8118, sparseArray, -99999987, -99999985, Void.class);
            callback.apply(sparseArray);
        }
    }

    @Override
    public void onReward(Map rewardExtra) {
        AdSlotHolder slotHolder = (AdSlotHolder) this.target;
        MediationAdSlotValueSet adSlotValueSet = slotHolder.slotValueSet;
        Function callback = slotHolder.callback;
        if (callback != null) {
            SparseArray sparseArray = new SparseArray();
            AdBridgeUtils.putEvent(8231, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(8017, true);
            sparseArray.put(8018, adSlotValueSet.getRewardAmount());
            sparseArray.put(8019, adSlotValueSet.getRewardName());
            sparseArray.put(8020, rewardExtra);
            callback.apply(sparseArray);
        }
    }

    @Override
    public void onVideoInit(NativeExpressADView view) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView view) {
    }

    @Override
    public void onVideoStart(NativeExpressADView view) {
    }

    @Override
    public void onVideoPause(NativeExpressADView view) {
    }

    @Override
    public void onVideoComplete(NativeExpressADView view) {
        SdkConfig.logDebug("onVideoComplete nativeExpressADView = " + view);
        ExpressVideoBridge expressVideoBridge = (ExpressVideoBridge) this.target;
        if (expressVideoBridge.callback != null) {
            SparseArray sparseArray = new SparseArray();
            AdBridgeUtils.putEvent(60005, sparseArray, -99999987, -99999985, Void.class);
            expressVideoBridge.callback.apply(sparseArray);
        }
    }

    @Override
    public void onVideoError(NativeExpressADView view, AdError adError) {
        SdkConfig.logDebug("onVideoError nativeExpressADView = " + view + " adError = " + adError);
        ExpressVideoBridge expressVideoBridge = (ExpressVideoBridge) this.target;
        if (expressVideoBridge.callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60010);
            sparseArray.put(-99999985, Void.class);
            sparseArray.put(50006, new ErrorInfoBridge(adError));
            expressVideoBridge.callback.apply(sparseArray);
        }
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView view) {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView view) {
    }

    @Override
    public void onADLoaded(List list) {
        SdkConfig.logDebug(new StringBuilder("onADLoaded native list = ").append(list).append(" list.size = ").append(list != null ? list.size() : 0).toString());
        NativeBridge nativeBridge = (NativeBridge) this.target;
        if (nativeBridge.callback != null && list != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            ArrayList arrayList = new ArrayList(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                NativeUnifiedADData nativeADDataRef = (NativeUnifiedADData) it.next();
                NativeAdItem nativeItem = new NativeAdItem();
                nativeItem.released = false;
                nativeItem.eventBridge = new AdSdkBridge(12, nativeItem);
                nativeItem.adData = nativeADDataRef;
                arrayList.add(nativeItem);
            }
            sparseArray.put(50015, arrayList);
            nativeBridge.callback.apply(sparseArray);
        }
    }

    @Override
    public void onADExposure() {
        switch (this.type) {
            case 13:
                MediationApiLog.i("TMe", "GdtFullVideoLoader onADExposure");
                MediationBaseAdBridge gMAdBaseBridge = (FullVideoBridge) this.target;
                if (gMAdBaseBridge.mGMAd != null) {
                    SparseArray sparseArray = new SparseArray();
                    AdBridgeUtils.putEvent(1008, sparseArray, -99999987, -99999985, Void.class);
                    gMAdBaseBridge.mGMAd.apply(sparseArray);
                    return;
                }
                return;
            default:
                SdkConfig.logDebug("onADExposure");
                GdtVideoBridge gdtVideoBridge = ((InterstitialBridge) this.target).videoBridge;
                if (gdtVideoBridge != null && gdtVideoBridge.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    AdBridgeUtils.putEvent(60009, sparseArray2, -99999987, -99999985, Void.class);
                    gdtVideoBridge.callback.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    @Override
    public void onADClicked() {
        switch (this.type) {
            case 12:
                MediationBaseAdBridge gMAdBaseBridge = (NativeEventBridge) this.target;
                if (gMAdBaseBridge.mGMAd != null) {
                    SparseArray sparseArray = new SparseArray();
                    AdBridgeUtils.putEvent(1009, sparseArray, -99999987, -99999985, Void.class);
                    gMAdBaseBridge.mGMAd.apply(sparseArray);
                    return;
                }
                return;
            case 13:
                MediationApiLog.i("TMe", "GdtFullVideoLoader onADClicked");
                MediationBaseAdBridge gMAdBaseBridge2 = (FullVideoBridge) this.target;
                if (gMAdBaseBridge2.mGMAd != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    AdBridgeUtils.putEvent(1009, sparseArray2, -99999987, -99999985, Void.class);
                    gMAdBaseBridge2.mGMAd.apply(sparseArray2);
                    return;
                }
                return;
            default:
                SdkConfig.logDebug("onADClicked");
                GdtVideoBridge gdtVideoBridge = ((InterstitialBridge) this.target).videoBridge;
                if (gdtVideoBridge != null && gdtVideoBridge.callback != null) {
                    SparseArray sparseArray3 = new SparseArray();
                    AdBridgeUtils.putEvent(60004, sparseArray3, -99999987, -99999985, Void.class);
                    gdtVideoBridge.callback.apply(sparseArray3);
                    return;
                }
                return;
        }
    }

    @Override
    public void onADLeftApplication() {
        int i = this.type;
    }

    @Override
    public void onRenderSuccess() {
        int i = this.type;
    }

    @Override
    public void onRenderFail() {
        int i = this.type;
    }

    @Override
    public void onADOpened() {
        int i = this.type;
    }

    @Override
    public void onADClosed() {
        switch (this.type) {
            case 13:
                MediationApiLog.i("TMe", "GdtFullVideoLoader onADClosed");
                MediationBaseAdBridge gMAdBaseBridge = (FullVideoBridge) this.target;
                if (gMAdBaseBridge.mGMAd != null) {
                    SparseArray sparseArray = new SparseArray();
                    AdBridgeUtils.putEvent(1014, sparseArray, -99999987, -99999985, Void.class);
                    gMAdBaseBridge.mGMAd.apply(sparseArray);
                    return;
                }
                return;
            default:
                SdkConfig.logDebug("onADClose");
                GdtVideoBridge gdtVideoBridge = ((InterstitialBridge) this.target).videoBridge;
                if (gdtVideoBridge != null && gdtVideoBridge.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    AdBridgeUtils.putEvent(60006, sparseArray2, -99999987, -99999985, Void.class);
                    gdtVideoBridge.callback.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    @Override
    public void onADReceive() {
        switch (this.type) {
            case 13:
                MediationApiLog.i("TMe", "GdtFullVideoLoader onADReceive");
                FullVideoBridge fullVideoBridge = (FullVideoBridge) this.target;
                MediationAdLoaderBaseFunction loaderFunction = fullVideoBridge.loaderFunction;
                if (loaderFunction.isClientBidding()) {
                    fullVideoBridge.setCpm(fullVideoBridge.interstitialAd.getECPM() != -1 ? fullVideoBridge.interstitialAd.getECPM() : 0.0d);
                    StringBuilder m = new StringBuilder("GdtFullVideoLoader GDT_clientBidding FullVideo 返回的 cpm价格：");
                    m.append(fullVideoBridge.interstitialAd.getECPM());
                    MediationApiLog.i("TMe", m.toString());
                } else if (loaderFunction.isMultiBidding()) {
                    fullVideoBridge.setLevelTag(fullVideoBridge.interstitialAd.getECPMLevel());
                    StringBuilder m2 = new StringBuilder("GdtFullVideoLoader GDT_多阶底价 FullVideo 返回的价格标签：");
                    m2.append(fullVideoBridge.interstitialAd.getECPMLevel());
                    MediationApiLog.i("TMe", m2.toString());
                }
                if (fullVideoBridge.interstitialAd.getAdPatternType() == 2) {
                    fullVideoBridge.setImageMode(5);
                    fullVideoBridge.interstitialAd.setMediaListener(fullVideoBridge.mediaListener);
                    fullVideoBridge.interstitialAd.setRewardListener(fullVideoBridge.rewardListener);
                }
                loaderFunction.notifyAdSuccess(fullVideoBridge, fullVideoBridge.mGMAd);
                return;
            default:
                SdkConfig.logDebug("adn onADReceive");
                InterstitialBridge interstitialBridge = (InterstitialBridge) this.target;
                if (interstitialBridge.callback != null) {
                    if (interstitialBridge.videoBridge == null) {
                        UnifiedInterstitialAD unifiedInterstitialAD = interstitialBridge.interstitialAd;
                        GdtVideoBridge gdtVideoBridge = new GdtVideoBridge(0);
                        gdtVideoBridge.interstitialAd = unifiedInterstitialAD;
                        interstitialBridge.videoBridge = gdtVideoBridge;
                    }
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60008);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50005, interstitialBridge.videoBridge);
                    interstitialBridge.callback.apply(sparseArray);
                    return;
                }
                return;
        }
    }

    @Override
    public void onVideoCached(NativeExpressADView view) {
    }

    @Override
    public void onADExposed() {
        MediationBaseAdBridge gMAdBaseBridge = (NativeEventBridge) this.target;
        if (gMAdBaseBridge.mGMAd != null) {
            SparseArray sparseArray = new SparseArray();
            AdBridgeUtils.putEvent(1008, sparseArray, -99999987, -99999985, Void.class);
            gMAdBaseBridge.mGMAd.apply(sparseArray);
        }
    }

    @Override
    public void onVideoReady(NativeExpressADView view, long videoDuration) {
    }
}
