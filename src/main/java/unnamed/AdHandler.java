package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.autonavi.amap.navicore.RestrictAreaInfoObserver;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.fenrizo.project.activity.StartActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.android.material.internal.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TreeTypeAdapter;

public final class AdHandler implements AdResult2, ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener, SizedView, SplashDisplay, Callback, AdLifecycle, JsonSerializationContext, JsonDeserializationContext, NativeADMediaListener, NativeADUnifiedListener, RestrictAreaInfoObserver, TimedValuesCallback, SplashADListener {
    public static volatile AdHandler instance = null;
    public static AdHandler fallbackInstance = null;
    public final int type;
    public Object delegate;

    public AdHandler(int type) {
        this.type = type;
        switch (type) {
            case 17:
                this.delegate = null;
                return;
            default:
                this.delegate = new Object();
                new Handler(Looper.getMainLooper(), new HandlerCallback(this));
                return;
        }
    }

    public static AdHandler getInstance() {
        AdHandler adHandler = instance;
        if (adHandler == null) {
            synchronized (AdHandler.class) {
                adHandler = instance;
                if (adHandler == null) {
                    AdHandler adHandler2 = new AdHandler(0, false);
                    adHandler2.delegate = null;
                    Object threadUtil = new DownloadQueue();
                    adHandler2.delegate = threadUtil;
                    instance = adHandler2;
                    adHandler = adHandler2;
                }
            }
        }
        return adHandler;
    }

    public static String parseAndSaveResponse(Context context, String itemString) {
        String string = "";
        try {
            JSONObject jsonObject = new JSONObject(itemString);
            if (jsonObject.optInt(StringTable.decode("UY29kZQ")) == 1) {
                String optString = jsonObject.optString(StringTable.decode("FZGF0YQ"));
                String optString2 = new JSONObject(optString).optString(StringTable.decode("FYWRpdQ"));
                string = optString2;
                if (!TextUtils.isEmpty(string)) {
                    AdLoader registry = AdLoader.getInstance(context);
                    AdStore.getInstance((Context) registry.context).config = (String) registry.config;
                    AdStore.getInstance((Context) registry.context).save(string, 0x111);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return string;
    }

    public static boolean saveMapFile(Context context, String path, String folder) {
        if (!TextUtils.isEmpty(path)) {
            String root = Dimens.getOfflineDir(context);
            try {
                File file = new File(root + folder + path + ".dat");
                if (file.exists() && !PrefsUtils.deleteFile(file)) {
                    return false;
                }
                PrefsUtils.clearDir(root.concat(folder));
                PrefsUtils.removeRecord(context, path);
                return true;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return false;
    }

    public AdHandler(int type, boolean z) {
        this.type = type;
    }

    public AdHandler(int type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final boolean show(StartActivity activity, ViewGroup container) {
        AdInstance api = (AdInstance) this.delegate;
        return !api.isDestroyed() && api.showBanner(activity, container);
    }

    @Override
    public final void onTimedValues(long j, float[] fArr) {
        if (fArr != null && fArr.length == 6) {
            try {
                SensorTracker sensorTracker = (SensorTracker) this.delegate;
                NaviController callbackHolder = sensorTracker.sensorCallback;
                if (callbackHolder != null) {
                    float f = fArr[0];
                    float f2 = fArr[1];
                    float f3 = fArr[2];
                    float f4 = fArr[3];
                    float f5 = fArr[4];
                    float f6 = fArr[5];
                    float f7 = sensorTracker.lastValue;
                    long timestampMs = j / 1000000;
                    AMapNaviCoreManager naviCore = callbackHolder.naviCore;
                    if (naviCore != null) {
                        naviCore.setGyro(4, f, f2, f3, f4, f5, f6, f7, 40, timestampMs);
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
                ErrorLogger2.logError("SensorProxy", "onGyroChange", th);
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding insetsState) {
        boolean z;
        boolean z2;
        BottomAppBar bottomAppBar = (BottomAppBar) this.delegate;
        if ((Boolean) MemberAccess.get(bottomAppBar, BottomAppBar.class, "paddingBottomSystemWindowInsets")) {
            MemberAccess.set(bottomAppBar, BottomAppBar.class, "bottomInset", windowInsetsCompat.getSystemWindowInsetBottom());
        }
        if ((Boolean) MemberAccess.get(bottomAppBar, BottomAppBar.class, "paddingLeftSystemWindowInsets")) {
            z = MemberAccess.getInt(bottomAppBar, BottomAppBar.class, "leftInset") != windowInsetsCompat.getSystemWindowInsetLeft();
            MemberAccess.set(bottomAppBar, BottomAppBar.class, "leftInset", windowInsetsCompat.getSystemWindowInsetLeft());
        } else {
            z = false;
        }
        if ((Boolean) MemberAccess.get(bottomAppBar, BottomAppBar.class, "paddingRightSystemWindowInsets")) {
            z2 = MemberAccess.getInt(bottomAppBar, BottomAppBar.class, "rightInset") != windowInsetsCompat.getSystemWindowInsetRight();
            MemberAccess.set(bottomAppBar, BottomAppBar.class, "rightInset", windowInsetsCompat.getSystemWindowInsetRight());
        } else {
            z2 = false;
        }
        if (z || z2) {
            Animator animator = (Animator) MemberAccess.get(bottomAppBar, BottomAppBar.class, "menuAnimator");
            if (animator != null) {
                animator.cancel();
            }
            Animator animator2 = (Animator) MemberAccess.get(bottomAppBar, BottomAppBar.class, "modeAnimator");
            if (animator2 != null) {
                animator2.cancel();
            }
            MemberAccess.call(bottomAppBar, BottomAppBar.class, "setCutoutStateAndTranslateFab", new Class[0]);
            MemberAccess.call(bottomAppBar, BottomAppBar.class, "setActionMenuViewPosition", new Class[0]);
        }
        return windowInsetsCompat;
    }

    @Override
    public final void onFailure(Call task, Throwable th) {
        ((CancellableContinuationImpl) this.delegate).resumeWith(ResultKt.createFailure(th));
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT) {
        return ((Gson) MemberAccess.get(this.delegate, TreeTypeAdapter.class, "gson")).fromJson(json, typeOfT);
    }

    @Override
    public final void destroy() {
        ((AdInstance) this.delegate).destroy();
    }

    @Override
    public final void onResponse(Call task, Response result) {
        ((CancellableContinuationImpl) this.delegate).resumeWith(result);
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) this.delegate).getMeasuredHeight();
    }

    @Override
    public final int getPaddingEnd() {
        return MemberAccess.getInt(this.delegate, ExtendedFloatingActionButton.class, "extendedPaddingEnd");
    }

    @Override
    public final int getPaddingStart() {
        return MemberAccess.getInt(this.delegate, ExtendedFloatingActionButton.class, "extendedPaddingStart");
    }

    @Override
    public final int getWidth() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.delegate;
        return (extendedFloatingActionButton.getMeasuredWidth() - extendedFloatingActionButton.getPaddingStart()) - extendedFloatingActionButton.getPaddingEnd() + MemberAccess.getInt(extendedFloatingActionButton, ExtendedFloatingActionButton.class, "extendedPaddingStart") + MemberAccess.getInt(extendedFloatingActionButton, ExtendedFloatingActionButton.class, "extendedPaddingEnd");
    }

    public final String buildEncryptedPayload(String str) {
        AdSignConfig adSignConfig = (AdSignConfig) this.delegate;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringTable.decode("LdGlk"), str);
            jSONObject.put(StringTable.decode("FZGl1"), "");
            jSONObject.put(StringTable.decode("AZGl1Mg"), "");
            jSONObject.put(StringTable.decode("EZGl1Mw"), "");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        String jSONObject2 = jSONObject.toString();
        String str2 = null;
        if (!TextUtils.isEmpty(jSONObject2)) {
            SecureRandom secureRandom = new SecureRandom();
            String string;
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(StringTable.decode("EQUVT"));
                keyGenerator.init(128, secureRandom);
                byte[] encoded = keyGenerator.generateKey().getEncoded();
                string = ByteCodec.encode(encoded.length, encoded);
            } catch (Throwable th) {
                string = null;
            }
            if (!TextUtils.isEmpty(string)) {
                String str3 = jSONObject2 + '\u0000';
                byte[] f = AdUtils2.xxteaEncrypt(str3.getBytes(), string.getBytes());
                String string2 = ByteCodec.encode(f.length, f);
                if (!TextUtils.isEmpty(string2)) {
                    try {
                        String publicKeyText = adSignConfig.getPublicKey();
                        PublicKey publicKey = null;
                        try {
                            byte[] keyBytes = ByteCodec.decode(publicKeyText);
                            publicKey = KeyFactory.getInstance(StringTable.decode("EUlNB")).generatePublic(new X509EncodedKeySpec(keyBytes));
                        } catch (NoSuchAlgorithmException unused) {
                            ThrowHelper.throwGenericException("无此算法");
                        } catch (InvalidKeySpecException unused2) {
                            ThrowHelper.throwGenericException("公钥非法");
                        } catch (NullPointerException unused3) {
                            ThrowHelper.throwGenericException("公钥数据为空");
                        }
                        byte[] bytes = string.getBytes("utf-8");
                        byte[] bArr = null;
                        try {
                            Cipher cipher = Cipher.getInstance(StringTable.decode("CUlNBL0VDQi9QS0NTMVBhZGRpbmc"));
                            cipher.init(1, publicKey);
                            bArr = cipher.doFinal(bytes);
                        } catch (Throwable th2) {
                            bArr = null;
                        }
                        String string3 = ByteCodec.encode(bArr.length, bArr);
                        String encode = URLEncoder.encode(string3);
                        String str4 = StringTable.decode("Fa2V5PQ") + encode;
                        String encode2 = URLEncoder.encode(string2);
                        String str5 = StringTable.decode("SJmRhdGE9") + encode2;
                        str2 = str4 + str5;
                    } catch (Throwable th3) {
                        th3.printStackTrace();
                    }
                }
            }
        }
        return str2;
    }

    @Override
    public final boolean isDestroyed() {
        return ((AdInstance) this.delegate).isDestroyed() ? true : false;
    }

    public final void cacheMapFile(com.amap.api.col._3nl.ay myItem) {
        Context context = (Context) this.delegate;
        String pinyin = myItem.getPinyin();
        boolean saveMapFile = saveMapFile(context, pinyin, "vmap/");
        if (pinyin.equals("quanguogaiyaotu")) {
            pinyin = "quanguo";
        }
        boolean z = saveMapFile(context, pinyin, "map/") || saveMapFile;
        String q = PrefsUtils.fileNameOf(myItem.getUrl());
        if (!TextUtils.isEmpty(q)) {
            String str = Dimens.getMapDir(context);
            try {
                File file = new File(str + "map/" + q);
                if (!file.exists() || PrefsUtils.deleteFile(file)) {
                    PrefsUtils.clearDir(str.concat("map/"));
                    PrefsUtils.removeRecord(context, q);
                    z = true;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        com.amap.api.col._3nl.ay.DownloadState mapDownloadState = myItem.q;
        if (z) {
            mapDownloadState.onRemoved();
            if (myItem.u) {
                myItem.q.restart();
            }
            myItem.u = false;
            return;
        }
        mapDownloadState.onRemoveFailed(myItem.p.a);
    }

    public final void dispatchEvent(BaseTask baseTask) {
        try {
            ((DownloadQueue) this.delegate).enqueue(baseTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final HashMap buildSignedHeaders() {
        synchronized ((AdSignConfig) this.delegate) {
            boolean z = AdSignConfig.headersBuilt;
            String signed = null;
            if (!z) {
                AdSignConfig.headersBuilt = true;
                HashMap hashMap = new HashMap();
                hashMap.put(StringTable.decode("FZW50"), StringTable.decode("FMg"));
                String part1 = StringTable.decode("SY2hhbm5lbD0");
                String str = AdSignConfig.clientKey;
                String part2 = StringTable.decode("SJmRpdj0");
                String str3 = AdSignConfig.deviceKey;
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(str);
                stringBuffer.append(str3);
                stringBuffer.append(StringTable.decode("FQA"));
                stringBuffer.append(AdSignConfig.signSalt);
                String sign = LogHelper.hash(stringBuffer.toString());
                byte[] bytes = AdUtils2.xxteaEncrypt((part1 + str + part2 + str3 + StringTable.decode("FJnNpZ249") + sign.toUpperCase(Locale.US)
                        + StringTable.decode("SJm91dHB1dD1qc29u").concat("\u0000")).getBytes(), AdSignConfig.cipherKey.getBytes());
                String key = StringTable.decode("FaW4");
                signed = ByteCodec.encode(bytes.length, bytes);
                hashMap.put(key, signed);
                hashMap.put(StringTable.decode("Sa2V5dA"), AdSignConfig.keyToken);
                return hashMap;
            }
        }
        return null;
    }

    @Override
    public final void onADClicked() {
        SdkConfig.logDebug("onADClicked");
        NativeBridge nativeBridge = ((SplashAdState) this.delegate).bridge;
        if (nativeBridge != null && nativeBridge.callback != null) {
            SparseArray sparseArray = new SparseArray();
            AdBridgeUtils.putEvent(60004, sparseArray, -99999987, -99999985, Void.class);
            nativeBridge.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onADDismissed() {
        SdkConfig.logDebug("onADDismissed");
        NativeBridge nativeBridge = ((SplashAdState) this.delegate).bridge;
        if (nativeBridge != null && nativeBridge.callback != null) {
            SparseArray sparseArray = new SparseArray();
            AdBridgeUtils.putEvent(60013, sparseArray, -99999987, -99999985, Void.class);
            nativeBridge.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onADExposure() {
        SdkConfig.logDebug("onADExposure");
        NativeBridge nativeBridge = ((SplashAdState) this.delegate).bridge;
        if (nativeBridge != null && nativeBridge.callback != null) {
            SparseArray sparseArray = new SparseArray();
            AdBridgeUtils.putEvent(60009, sparseArray, -99999987, -99999985, Void.class);
            nativeBridge.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onADLoaded(long j) {
        SdkConfig.logDebug("onADLoaded expireTimestamp = " + j);
        SplashAdState splashAdState = (SplashAdState) this.delegate;
        if (splashAdState.callback != null) {
            if (splashAdState.bridge == null) {
                SplashAD splashAD = splashAdState.splashAd;
                NativeBridge nativeBridge = new NativeBridge(1);
                nativeBridge.ad = splashAD;
                nativeBridge.owner = splashAdState;
                splashAdState.bridge = nativeBridge;
            }
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, splashAdState.bridge);
            sparseArray.put(50012, Long.valueOf(j));
            splashAdState.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onADPresent() {
    }

    @Override
    public final void onADTick(long j) {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat windowInsetsCompat2;
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.delegate;
        if (collapsingToolbarLayout.getFitsSystemWindows()) {
            windowInsetsCompat2 = windowInsetsCompat;
        } else {
            windowInsetsCompat2 = null;
        }
        if (!ObjectsCompat.equals(MemberAccess.get(collapsingToolbarLayout, CollapsingToolbarLayout.class, "lastInsets"), windowInsetsCompat2)) {
            MemberAccess.set(collapsingToolbarLayout, CollapsingToolbarLayout.class, "lastInsets", windowInsetsCompat2);
            collapsingToolbarLayout.requestLayout();
        }
        return windowInsetsCompat.consumeSystemWindowInsets();
    }

    @Override
    public final void onNoAD(AdError adError) {
        switch (this.type) {
            case 14:
                MediationAdLoaderBaseFunction mediationAdLoaderBaseFunction = ((AdLoaderContext) this.delegate).loader;
                if (adError != null) {
                    mediationAdLoaderBaseFunction.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
                    return;
                } else {
                    mediationAdLoaderBaseFunction.notifyAdFailed(80001, "error is null");
                    return;
                }
            default:
                SdkConfig.logDebug("onNoAD adError = " + adError);
                SplashAdState splashAdState = (SplashAdState) this.delegate;
                if (splashAdState.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60001);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50006, new ErrorInfoBridge(adError));
                    splashAdState.callback.apply(sparseArray);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onRestrictAreaInfoResult(boolean z, String str, String str2) {
        if (str != null && str2 != null) {
            NaviListenerHub.getInstance().post(new RestrictAreaResultRunnable(this, z, str, str2));
        }
    }

    @Override
    public final void onVideoClicked() {
        ((NativeAdWrapper) this.delegate).notifyOnClickAd();
    }

    @Override
    public final void onVideoCompleted() {
        ((NativeAdWrapper) this.delegate).notifyOnVideoComplete();
    }

    @Override
    public final void onVideoError(AdError adError) {
        MediationNativeAd mediationNativeAd = (NativeAdWrapper) this.delegate;
        if (adError != null) {
            mediationNativeAd.notifyOnVideoError(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            mediationNativeAd.notifyOnVideoError(80004, "error is null");
        }
    }

    @Override
    public final void onVideoInit() {
    }

    @Override
    public final void onVideoLoaded(int i) {
    }

    @Override
    public final void onVideoLoading() {
    }

    @Override
    public final void onVideoPause() {
        ((NativeAdWrapper) this.delegate).notifyOnVideoPause();
    }

    @Override
    public final void onVideoReady() {
    }

    @Override
    public final void onVideoResume() {
        ((NativeAdWrapper) this.delegate).notifyOnVideoResume();
    }

    @Override
    public final void onVideoStart() {
        ((NativeAdWrapper) this.delegate).notifyOnVideoStart();
    }

    @Override
    public final void onVideoStop() {
    }

    @Override
    public final JsonElement serialize(Object obj) {
        return ((Gson) MemberAccess.get(this.delegate, TreeTypeAdapter.class, "gson")).toJsonTree(obj);
    }

    @Override
    public final JsonElement serialize(Object obj, Type type) {
        return ((Gson) MemberAccess.get(this.delegate, TreeTypeAdapter.class, "gson")).toJsonTree(obj, type);
    }

    @Override
    public final void onADLoaded(List list) {
        AdLoaderContext adLoaderContext = (AdLoaderContext) this.delegate;
        MediationAdLoaderBaseFunction mediationAdLoaderBaseFunction = adLoaderContext.loader;
        if (list != null && list.size() > 0) {
            for (NativeUnifiedADData nativeUnifiedADData : (List<NativeUnifiedADData>) list) {
                if (nativeUnifiedADData != null) {
                    mediationAdLoaderBaseFunction.notifyAdSuccess(new UnifiedNativeAdBridge(adLoaderContext, nativeUnifiedADData, adLoaderContext.adContext, adLoaderContext.adSlot), adLoaderContext.adSlot);
                    break;
                }
            }
        } else {
            mediationAdLoaderBaseFunction.notifyAdFailed(80001, "load list is empty");
        }
    }
}
