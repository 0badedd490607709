/*
 * Serves as one multi-purpose callback object whose meaning is fixed by adType and the runtime
 * type of target. The constructors pair the two, and each callback casts target to the bridge,
 * holder or wrapper its path expects, so a mismatched pair fails with ClassCastException. Ad
 * callbacks turn SDK events into SparseArray event maps for the mediation bridge, Retrofit
 * callbacks complete a ResultWrapper, and start callbacks drain queued InitCallbacks. Static
 * helpers parse JSON into limit configs for the search services and into SearchOptions, round-trip
 * SdkInfo through a compact a/b/c/d JSON form, and unpack a zip in two passes with throttled
 * progress. handleConfigUpdate and dispatchConfig only reach services already registered, which
 * init does through registerServices.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GdtAdAdapter implements Callback, AdEventListener, NativeExpressMediaListener, NativeADMediaListener, UnifiedInterstitialMediaListener, UnifiedInterstitialADListener, AdLifecycleListener, com.byazt.zh.StartCallback {
    /**
     * Selects which callback path applies: 10 and 11 branch the video callbacks, 4 marks the
     * ad-slot holder, 0 the config holder and 16 the instance built by init; any other value takes
     * the default branches.
     */
    public final int adType;

    /**
     * Leaves target null, so any callback that casts and dereferences it needs target set
     * afterwards, as init does.
     */
    public GdtAdAdapter(int adType) {
        this.adType = adType;
    }

    /**
     * Pairs a type code with the object the callbacks will cast target to, e.g. 11 with a
     * GdtFullVideoBridge, which onVideoComplete and onVideoError then expect.
     */
    public GdtAdAdapter(int adType, Object target) {
        this.adType = adType;
        this.target = target;
    }


    /**
     * Public and mutable; init replaces it with the main-looper handler after construction.
     */
    public Object target;

    /**
     * Set by the first init call only and stays null until then.
     */
    public static Context appContext;
    /**
     * Doubles as the init guard: once non-null, further init calls return at once.
     */
    public static GdtAdAdapter instance = null;

    /**
     * Wraps the source in a ConfigHolder under type 0.
     */
    public GdtAdAdapter(ConfigSource configSource) {
        this.adType = 0;
        this.target = new ConfigHolder(configSource);
    }

    public GdtAdAdapter() {
        // 广告位持有者：adType 4，target 为这一格广告的加载协调器。
        this.adType = 4;
        // A fresh AdStatusRecord per adapter means no load state is shared between slots.
        this.target = new AdLoadCoordinator(new AdStatusRecord());
    }


    /**
     * Applies the top-level limit config to every registered service, then the per-service overrides.
     */
    public static void handleConfigUpdate(JSONObject jSONObject) {
        try {
            // The whole update is skipped unless the top-level object carries an "able" key;
            // without it no service is touched.
            if (jSONObject.has("able")) {
                // Top-level parse: "able" is read as a string through BoolParser, with built-in
                // defaults since no parent config exists.
                SearchLimitConfig parseLimitConfig = parseLimitConfig(jSONObject, true, null);
                ConfigManager configMgr = ConfigManager.getInstance();
                if (parseLimitConfig != null) {
                    // Every registered service first gets the shared top-level config, so services
                    // with no override object in the JSON keep these values.
                    for (SearchApi api : (Collection<SearchApi>) configMgr.services.values()) {
                        if (api != null) {
                            api.setLimitConfig(parseLimitConfig);
                        }
                    }
                }
                // Per-service overrides run only while the top-level config is enabled, and each
                // inherits its unset fields from it. Example: a top level parsed as enabled with
                // "num":5, plus "geo":{"timeoffset":60}, gives geo num 5, timeOffset 60 and
                // limitDistance 0.0.
                if (parseLimitConfig.enabled) {
                    dispatchConfig("regeo", jSONObject, parseLimitConfig);
                    dispatchConfig("geo", jSONObject, parseLimitConfig);
                    dispatchConfig("placeText", jSONObject, parseLimitConfig);
                    dispatchConfig("placeAround", jSONObject, parseLimitConfig);
                }
            }
        } catch (Throwable th) {
            // Any failure is only printed; services updated before the failure keep their new
            // config.
            th.printStackTrace();
        }
    }

    /**
     * Registers the search services once.
     */
    public static void registerServices() {
        // Locking the class object makes the check-and-register step atomic, so concurrent callers
        // register the four services once.
        synchronized (ServiceInitState.class) {
            if (!ServiceInitState.initialized) {
                ConfigManager configMgr = ConfigManager.getInstance();
                // The keys registered here are the names dispatchConfig looks up; a name that was
                // never registered is skipped there.
                configMgr.register("regeo", new GeocodeApi("/geocode/regeo"));
                ConfigManager configMgr2 = ConfigManager.getInstance();
                configMgr2.register("placeAround", new GeocodeApi("/place/around"));
                ConfigManager configMgr3 = ConfigManager.getInstance();
                configMgr3.register("placeText", new SearchApi("/place/text"));
                ConfigManager configMgr4 = ConfigManager.getInstance();
                configMgr4.register("geo", new SearchApi("/geocode/geo"));
                ServiceInitState.initialized = true;
            }
        }
    }

    /**
     * Applies one service's override object, using the top-level config as the fallback for its
     * missing fields.
     */
    public static void dispatchConfig(String service, JSONObject jSONObject, SearchLimitConfig defaults) {
        if (jSONObject.has(service)) {
            JSONObject optJSONObject = jSONObject.optJSONObject(service);
            // Nested parse: "able" is read with optBoolean rather than the string parser used at
            // the top level.
            SearchLimitConfig parseLimitConfig = parseLimitConfig(optJSONObject, false, defaults);
            ConfigManager configMgr = ConfigManager.getInstance();
            if (parseLimitConfig != null) {
                // The lookup uses the same key as the JSON field; an unregistered key yields null
                // and the override is dropped.
                SearchApi svc = (SearchApi) configMgr.services.get(service);
                if (svc != null) {
                    svc.setLimitConfig(parseLimitConfig);
                }
            }
        }
    }

    /**
     * Reads back the per-item JSON that reportRequest writes: "a" and "b" go to the builder, "c"
     * becomes the key and array "d" the params.
     */
    public static SdkInfo parseRequestInfo(JSONObject jSONObject) {
        if (jSONObject != null) {
            try {
                String optString = jSONObject.optString("a");
                String optString2 = jSONObject.optString("b");
                String optString3 = jSONObject.optString("c");
                ArrayList arrayList = new ArrayList();
                // optJSONArray returns null when "d" is absent, so the loop throws and the catch
                // returns null; an object without "d" never yields an SdkInfo, while "d":[] gives
                // empty params.
                JSONArray optJSONArray = jSONObject.optJSONArray("d");
                for (int i = 0; i < optJSONArray.length(); i++) {
                    arrayList.add(optJSONArray.getString(i));
                }
                GeoRequestBuilder builder = new GeoRequestBuilder(optString, optString2, optString, 3);
                builder.key = optString3;
                builder.setParams((String[]) arrayList.toArray(new String[0]));
                return builder.build();
            } catch (Throwable th) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Parses a limit config object, falling back to the given defaults. If parsing fails after the
     * object was created, the object with its built-in defaults is returned.
     */
    public static SearchLimitConfig parseLimitConfig(JSONObject jSONObject, boolean isTopLevel, SearchLimitConfig defaults) {
        // Null input returns null; result is assigned before any field is read, so the catch path
        // has an object to return.
        SearchLimitConfig result = null;
        if (jSONObject != null) {
            try {
                // Built-in values: enabled, time offset 86400, num 10, distance 0.0.
                SearchLimitConfig obj = new SearchLimitConfig();
                obj.enabled = true;
                obj.timeOffset = 86400;
                obj.num = 10;
                obj.limitDistance = 0.0d;
                result = obj;

                boolean able;
                // The top level takes "able" as a string and nested objects take it as a boolean;
                // either way the default is the parent's enabled flag, or true when there is no
                // parent.
                if (isTopLevel) {
                    String ableStr = jSONObject.optString("able");
                    boolean defaultAble = (defaults != null) ? defaults.enabled : true;
                    able = BoolParser.parseBool(ableStr, defaultAble);
                } else {
                    boolean defaultAble = (defaults != null) ? defaults.enabled : true;
                    able = jSONObject.optBoolean("able", defaultAble);
                }

                // Each missing field falls back to the parent's value, then to the built-in one.
                // Example: defaults with num 5 and JSON {} give num 5; with no defaults the result
                // is 10.
                long defaultTime = (defaults != null) ? (long) defaults.timeOffset : 86400;
                int time = jSONObject.optInt("timeoffset", (int) defaultTime);

                int defaultNum = (defaults != null) ? defaults.num : 10;
                int num = jSONObject.optInt("num", defaultNum);

                double defaultDist = (defaults != null) ? defaults.limitDistance : 0.0d;
                double dist = jSONObject.optDouble("limitDistance", defaultDist);

                // Fields are copied only after every read has succeeded, so a failed parse never
                // returns a half-updated object.
                obj.enabled = able;
                obj.timeOffset = time;
                obj.num = num;
                obj.limitDistance = dist;
                return obj;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Applies search options from a JSONObject.
     */
    public static void applyOptions(JSONObject json) {
        // Every value is read before any is stored, so a failure while reading leaves
        // SearchOptions unchanged; a null json throws at the first read and is only printed.
        try {
            boolean passAreaAble = BoolParser.parseBool(json.optString("passAreaAble"), true);
            boolean truckAble = BoolParser.parseBool(json.optString("truckAble"), true);
            boolean poiPageAble = BoolParser.parseBool(json.optString("poiPageAble"), true);
            boolean rideAble = BoolParser.parseBool(json.optString("rideAble"), true);
            boolean walkAble = BoolParser.parseBool(json.optString("walkAble"), true);
            boolean passPointAble = BoolParser.parseBool(json.optString("passPointAble"), true);
            boolean keyWordLenAble = BoolParser.parseBool(json.optString("keyWordLenAble"), true);

            // Limits fall back to fixed values when absent or not numeric, e.g. poiPageMaxSize
            // 0x19 = 25 and passAreaPointCount 0x10 = 16.
            int poiPageMaxSize = json.optInt("poiPageMaxSize", 0x19);
            int passAreaMaxCount = json.optInt("passAreaMaxCount", 100);
            int walkMaxLength = json.optInt("walkMaxLength", 100);
            int passPointMaxCount = json.optInt("passPointMaxCount", 6);
            int poiPageMaxNum = json.optInt("poiPageMaxNum", 100);
            int truckMaxLength = json.optInt("truckMaxLength", 5000);
            int rideMaxLength = json.optInt("rideMaxLength", 1200);
            int passAreaMaxArea = json.optInt("passAreaMaxArea", 100000000);
            int passAreaPointCount = json.optInt("passAreaPointCount", 0x10);
            int keyWordLenMaxNum = json.optInt("keyWordLenMaxNum", 100);

            SearchOptions.getInstance().passAreaAble = passAreaAble;
            SearchOptions.getInstance().passAreaMaxCount = passAreaMaxCount;
            SearchOptions.getInstance().passAreaMaxArea = passAreaMaxArea;
            SearchOptions.getInstance().passAreaPointCount = passAreaPointCount;
            SearchOptions.getInstance().truckAble = truckAble;
            SearchOptions.getInstance().truckMaxLength = truckMaxLength;
            SearchOptions.getInstance().poiPageAble = poiPageAble;
            SearchOptions.getInstance().poiPageMaxNum = poiPageMaxNum;
            SearchOptions.getInstance().poiPageMaxSize = poiPageMaxSize;
            SearchOptions.getInstance().keyWordLenMaxNum = keyWordLenMaxNum;
            SearchOptions.getInstance().keyWordLenAble = keyWordLenAble;
            SearchOptions.getInstance().rideAble = rideAble;
            SearchOptions.getInstance().rideMaxLength = rideMaxLength;
            SearchOptions.getInstance().walkAble = walkAble;
            SearchOptions.getInstance().walkMaxLength = walkMaxLength;
            SearchOptions.getInstance().passPointAble = passPointAble;
            SearchOptions.getInstance().passPointMaxCount = passPointMaxCount;
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Accepts only a bare name: any "..", forward or back slash, or percent sign rejects it.
     * Example: "tile.dat" passes, while "maps/tile.dat" and "a%b" fail.
     */
    public static boolean isSafeEntryName(String str) {
        return !str.contains("..") && !str.contains("/") && !str.contains("\\") && !str.contains("%");
    }

    /**
     * First pass collects entry names and the total size; second pass extracts and reports progress.
     */
    public static void unzipWithProgress(File file, File file2, AdListenerAdapter cb, GeoRequestBuilder request) throws IOException {
        // Collects file entry names joined by ";" during the first pass.
        StringBuffer stringBuffer = new StringBuffer();
        LoadResult downloadResult = (LoadResult) request.loadResult;
        long totalSize = 0;
        FileInputStream fileInputStream = null;
        ZipInputStream zipInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            CheckedInputStream checkedInputStream = new CheckedInputStream(fileInputStream, new CRC32());
            zipInputStream = new ZipInputStream(checkedInputStream);
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                // Cancellation between entries closes the streams and leaves the pass early; the
                // names gathered so far are still stored below.
                if (downloadResult != null && downloadResult.cancelled) {
                    zipInputStream.closeEntry();
                    zipInputStream.close();
                    checkedInputStream.close();
                    fileInputStream.close();
                    break;
                }
                // Directories add nothing to the name list, but their size still goes into
                // totalSize.
                if (!nextEntry.isDirectory()) {
                    // A rejected file name ends the pass after notifying cb; the second pass
                    // reaches the same entry and stops there as well.
                    if (!isSafeEntryName(nextEntry.getName())) {
                        cb.notifyLoader();
                        break;
                    }
                    stringBuffer.append(nextEntry.getName()).append(";");
                }
                // totalSize is the sum of the header sizes and serves as the denominator for
                // progress in the second pass.
                totalSize += nextEntry.getSize();
                zipInputStream.closeEntry();
            }
            String stringBuffer2 = stringBuffer.toString();
            // Stored only when at least one name was seen, e.g. "a.dat;" has length 6; an archive
            // holding only directories leaves entryNames unchanged.
            if (stringBuffer2.length() > 1) {
                request.entryNames = stringBuffer2;
            }
            zipInputStream.close();
            checkedInputStream.close();
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the outer ZipInputStream also closes the streams it wraps; the file stream
            // is closed directly only when the zip stream was never created.
            if (zipInputStream != null) {
                zipInputStream.close();
            } else if (fileInputStream != null) {
                fileInputStream.close();
            }
        }
        // The file is reopened because a ZipInputStream reads forward only and the first pass has
        // consumed it.
        FileInputStream fileInputStream2 = new FileInputStream(file);
        CheckedInputStream checkedInputStream2 = new CheckedInputStream(fileInputStream2, new CRC32());
        ZipInputStream zipInputStream2 = new ZipInputStream(checkedInputStream2);
        try {
            int totalWritten = 0;
            while (true) {
                ZipEntry nextEntry2 = zipInputStream2.getNextEntry();
                if (nextEntry2 == null) {
                    break;
                }
                // Cancellation is checked before each entry and, below, after each 1024-byte read;
                // a partly written file is closed and left in place.
                if (downloadResult != null && downloadResult.cancelled) {
                    zipInputStream2.closeEntry();
                    break;
                }
                String str = file2.getPath() + File.separator + nextEntry2.getName();
                // Unlike the first pass, this check also runs for directory entries, and it runs
                // before any file is created.
                if (!isSafeEntryName(nextEntry2.getName())) {
                    cb.notifyLoader();
                    break;
                }
                File file3 = new File(str);
                // Accepted names contain no separator, so file3's parent is file2 itself; this
                // call creates file2 and any missing ancestors.
                ensureParentDir(file3);
                if (!nextEntry2.isDirectory()) {
                    // Counts the bytes from earlier entries, so progress spans the whole archive
                    // instead of restarting for each entry.
                    long writtenBefore = totalWritten;
                    FileOutputStream fileOutputStream = new FileOutputStream(file3);
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                    try {
                        byte[] bArr = new byte[1024];
                        int entryBytesWritten = 0;
                        while (true) {
                            int read = zipInputStream2.read(bArr, 0, 1024);
                            // Reaching the end of the entry and cancelling both close the output
                            // and add this entry's bytes to the running total.
                            if (read == -1 || (downloadResult != null && downloadResult.cancelled)) {
                                bufferedOutputStream.close();
                                totalWritten += entryBytesWritten;
                                break;
                            }
                            bufferedOutputStream.write(bArr, 0, read);
                            entryBytesWritten += read;
                            if (totalSize > 0) {
                                // Example: totalSize 4000, 1000 bytes from earlier entries and
                                // 1024 from this one give (2024 * 100) / 4000 = 50. The long
                                // arithmetic keeps the product from overflowing int on large
                                // archives.
                                long percent = ((entryBytesWritten + writtenBefore) * 100) / totalSize;
                                if (downloadResult == null || !downloadResult.cancelled) {
                                    com.amap.api.col._3nl.ay target;
                                    long now;
                                    try {
                                        target = (com.amap.api.col._3nl.ay) cb.target;
                                        // A missing or wrongly typed progress target skips
                                        // reporting; continue resumes the read loop, so extraction
                                        // goes on.
                                        if (target == null) {
                                            continue;
                                        }
                                        now = System.currentTimeMillis();
                                    } catch (Exception e) {
                                        continue;
                                    }
                                    try {
                                        // progress is reported at most every 500 ms
                                        if (now - target.v > 500) {
                                            int completeCode = (int) percent;
                                            // A value not above the current completeCode is not
                                            // stored, and k() runs only when the value rises; v is
                                            // updated either way once 500 ms have passed.
                                            if (completeCode > target.getcompleteCode()) {
                                                target.setCompleteCode(completeCode);
                                                target.k();
                                            }
                                            target.v = now;
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } finally {
                        bufferedOutputStream.close();
                    }
                } else {
                    file3.mkdirs();
                }
                zipInputStream2.closeEntry();
            }
        } finally {
            // This finally runs on cancellation, rejection and I/O errors alike; unlike the first
            // pass, errors here propagate to the caller.
            zipInputStream2.close();
            checkedInputStream2.close();
            fileInputStream2.close();
        }
    }

    /**
     * Only a call made while instance is still null does the setup.
     */
    public static void init(Context context) {
        if (instance == null) {
            GdtAdAdapter adapter = new GdtAdAdapter(16);
            // The worker thread is built around the adapter now, but it is started only after
            // target holds the handler.
            Thread thread = new WorkerThread(adapter);
            appContext = context;
            AdLogger.setEnabled(false);
            try {
                registerServices();
                Looper mainLooper = Looper.getMainLooper();
                GuideMessageHandler handler = new GuideMessageHandler(mainLooper, 10);
                handler.target = "handleMessage";
                // target is replaced before thread.start(), and writes made before Thread.start()
                // are visible to the started thread.
                adapter.target = handler;
                thread.start();
            } catch (Throwable th) {
                ErrorLogger2.logError("ManifestConfig", "ManifestConfig", th);
            }
            // instance is set even when setup threw, so a failed init is not retried and its
            // thread may never have started.
            instance = adapter;
        }
    }

    /**
     * Creates missing ancestors top-down by recursing first. Example: if out exists and the file
     * is out/a/b/c.txt, the recursion reaches a, whose parent out exists, then runs mkdir a and
     * then mkdir b. A path with no parent gives null and the call throws.
     */
    public static void ensureParentDir(File file) {
        File parent = file.getParentFile();
        if (!parent.exists()) {
            ensureParentDir(parent);
            parent.mkdir();
        }
    }

    /**
     * Wraps the single request in a list and serializes it into the a/b/c/d array that
     * parseRequestInfo reads back, then sends it under "rbck" with target as the reporting
     * SdkInfo.
     */
    public void reportRequest(Context context, SdkInfo request) {
        JSONArray jsonArray;
        ArrayList arrayList = new ArrayList();
        arrayList.add(request);
        if (arrayList.size() == 0) {
            jsonArray = new JSONArray();
        } else {
            JSONArray jsonArray2 = new JSONArray();
            int size = arrayList.size();
            int index = 0;
            while (index < size) {
                SdkInfo request1 = (SdkInfo) arrayList.get(index);
                index++;
                JSONObject jSONObject = new JSONObject();
                try {
                    // Keys: "a" type, "b" SDK version, "c" key, "d" params. A JSONException drops
                    // only the remaining keys of that item, and the item is still added.
                    jSONObject.put("a", request1.getType());
                    jSONObject.put("b", request1.getSdkVersion());
                    jSONObject.put("c", request1.getKey());
                    JSONArray jSONArray = new JSONArray();
                    for (int i = 0; i < request1.getParams().length; i++) {
                        jSONArray.put(request1.getParams()[i]);
                    }
                    jSONObject.put("d", jSONArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray2.put(jSONObject);
            }
            jsonArray = jsonArray2;
        }
        String jSONArray = jsonArray.toString();
        if (!TextUtils.isEmpty(jSONArray)) {
            // this.target must be an SdkInfo for this adapter.
            StatReporter.send(context, (SdkInfo) this.target, "rbck", jSONArray);
        }
    }

    /**
     * SDK 启动成功（adType 6）：target 为 AdListenerAdapter，其 target 为 AdSession；排队的初始化回调逐个收到成功。
     */
    @Override
    public void notifyStartSuccess() {
        AdSession adSession = (AdSession) ((AdListenerAdapter) this.target).target;
        // Each callback in the returned list is invoked once, in list order.
        ArrayList pending = ((AdSdkManager) adSession.primary).drainPendingEvents();
        for (int i = 0; i < pending.size(); i++) {
            ((InitCallback) pending.get(i)).onSuccess();
        }
    }

    /**
     * Failure path of the same queue: every drained InitCallback gets the SDK's code and a message
     * that orDefault backs with a fixed text.
     */
    @Override
    public void notifyStartFailed(int i, String str) {
        AdSession adSession = (AdSession) ((AdListenerAdapter) this.target).target;
        String buildMessage = ByteCodec.orDefault(str, "GroMore SDK start failed.");
        ArrayList drainPendingEvents = ((AdSdkManager) adSession.primary).drainPendingEvents();
        int size = drainPendingEvents.size();
        for (int i2 = 0; i2 < size; i2++) {
            ((InitCallback) drainPendingEvents.get(i2)).onError(i, buildMessage);
        }
    }


    /**
     * Retrofit calls this for transport failures, and the wrapper completes exceptionally with the
     * throwable.
     */
    @Override
    public void onFailure(Call taskCall, Throwable th) {
        ((ResultWrapper) this.target).completeExceptionally(th);
    }

    /**
     * Retrofit also routes non-2xx HTTP responses here, so the wrapper receives them as normal
     * completions and callers must check the status.
     */
    @Override
    public void onResponse(Call taskCall, Response responseWrapper) {
        ((ResultWrapper) this.target).complete(responseWrapper);
    }

    /**
     * The interstitial callbacks share one pattern: target must be a GdtInterstitialBridge,
     * nothing is sent while its mGMAd is null, and otherwise putEvent builds a one-event
     * SparseArray with the callback's code (1009 here, 1014 closed, 1008 exposure, 1016 left
     * application, 1015 opened) that is passed to mGMAd.apply.
     */
    @Override
    public void onADClicked() {
        MediationApiLog.i("TMe", "GdtInterstitialLoader onADClicked");
        GdtInterstitialBridge gdtInterstitialBridge = (GdtInterstitialBridge) this.target;
        if (gdtInterstitialBridge.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            AdBridgeUtils.putEvent(1009, sparseArray, -99999987, -99999985, Void.class);
            gdtInterstitialBridge.mGMAd.apply(sparseArray);
        }
    }

    @Override
    public void onADClosed() {
        MediationApiLog.i("TMe", "GdtInterstitialLoader onADClosed");
        GdtInterstitialBridge gdtInterstitialBridge = (GdtInterstitialBridge) this.target;
        if (gdtInterstitialBridge.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            AdBridgeUtils.putEvent(1014, sparseArray, -99999987, -99999985, Void.class);
            gdtInterstitialBridge.mGMAd.apply(sparseArray);
        }
    }

    @Override
    public void onADExposure() {
        MediationApiLog.i("TMe", "GdtInterstitialLoader onADExposure");
        GdtInterstitialBridge gdtInterstitialBridge = (GdtInterstitialBridge) this.target;
        if (gdtInterstitialBridge.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            AdBridgeUtils.putEvent(1008, sparseArray, -99999987, -99999985, Void.class);
            gdtInterstitialBridge.mGMAd.apply(sparseArray);
        }
    }

    @Override
    public void onADLeftApplication() {
        MediationApiLog.i("TMe", "GdtInterstitialLoader onADLeftApplication");
        GdtInterstitialBridge gdtInterstitialBridge = (GdtInterstitialBridge) this.target;
        if (gdtInterstitialBridge.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            AdBridgeUtils.putEvent(1016, sparseArray, -99999987, -99999985, Void.class);
            gdtInterstitialBridge.mGMAd.apply(sparseArray);
        }
    }

    @Override
    public void onADOpened() {
        MediationApiLog.i("TMe", "GdtInterstitialLoader onADOpened");
        GdtInterstitialBridge gdtInterstitialBridge = (GdtInterstitialBridge) this.target;
        if (gdtInterstitialBridge.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            AdBridgeUtils.putEvent(1015, sparseArray, -99999987, -99999985, Void.class);
            gdtInterstitialBridge.mGMAd.apply(sparseArray);
        }
    }

    @Override
    public void onADReceive() {
        MediationApiLog.i("TMe", "GdtInterstitialLoader onADReceive");
        GdtInterstitialBridge gdtInterstitialBridge = (GdtInterstitialBridge) this.target;
        // Unlike the other interstitial callbacks, this one reports through the loader and does
        // not require mGMAd.
        MediationAdLoaderBaseFunction mediationAdLoaderBaseFunction = gdtInterstitialBridge.loader;
        if (mediationAdLoaderBaseFunction.isClientBidding()) {
            // Client bidding takes the eCPM as the price and maps -1 to 0.0; multi-level bidding
            // stores the level tag instead; any other mode records neither.
            gdtInterstitialBridge.setCpm(gdtInterstitialBridge.gdtAd.getECPM() != -1 ? gdtInterstitialBridge.gdtAd.getECPM() : 0.0d);
            MediationApiLog.i("TMe", "GdtInterstitialLoader GDT_clientBidding 插屏 返回的 cpm价格：" + gdtInterstitialBridge.gdtAd.getECPM());
        } else if (mediationAdLoaderBaseFunction.isMultiBidding()) {
            gdtInterstitialBridge.setLevelTag(gdtInterstitialBridge.gdtAd.getECPMLevel());
            MediationApiLog.i("TMe", "GdtInterstitialLoader GDT_多阶底价 插屏 返回的价格标签：" + gdtInterstitialBridge.gdtAd.getECPMLevel());
        }
        // Pattern type 2 maps to image mode 5, and any other type maps to 3.
        gdtInterstitialBridge.setImageMode(gdtInterstitialBridge.gdtAd.getAdPatternType() == 2 ? 5 : 3);
        // Success is reported after the price and image mode are set, so the loader sees both.
        mediationAdLoaderBaseFunction.notifyAdSuccess(gdtInterstitialBridge, gdtInterstitialBridge.mGMAd);
    }

    @Override
    public void onNoAD(AdError adError) {
        MediationApiLog.i("TMe", "GdtInterstitialLoader onNoAD");
        // A null error still fails the load, with code 80001 and a fixed message.
        MediationAdLoaderBaseFunction mediationAdLoaderBaseFunction = ((GdtInterstitialBridge) this.target).loader;
        if (adError != null) {
            mediationAdLoaderBaseFunction.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            mediationAdLoaderBaseFunction.notifyAdFailed(80001, "暂无广告");
        }
    }

    @Override
    public void onRenderFail() {
    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onVideoClicked() {
        // target must be a TaggedAdLoader here whatever adType is, and its tag labels the log
        // line; onVideoLoaded, onVideoReady and onVideoStop rely on the same cast.
        MediationApiLog.i(((TaggedAdLoader) this.target).tag, "onVideoClicked");
    }

    @Override
    public void onVideoComplete() {
        // Type 11 sends code 1026 to a GdtFullVideoBridge; every other type expects a
        // GdtVideoBridge and sends 60005 to its gmAd. Each path skips sending when its ad object
        // is null.
        switch (this.adType) {
            case 11: {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete");
                MediationBaseAdBridge gdtFullVideoBridge = (GdtFullVideoBridge) this.target;
                if (gdtFullVideoBridge.mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    AdBridgeUtils.putEvent(1026, sparseArray, -99999987, -99999985, Void.class);
                    gdtFullVideoBridge.mGMAd.apply(sparseArray);
                }
                return;
            }
            default: {
                SdkConfig.logDebug("onVideoComplete");
                GdtVideoBridge gdtVideoBridge = (GdtVideoBridge) this.target;
                if (gdtVideoBridge.gmAd != null) {
                    SparseArray sparseArray = new SparseArray();
                    AdBridgeUtils.putEvent(60005, sparseArray, -99999987, -99999985, Void.class);
                    gdtVideoBridge.gmAd.apply(sparseArray);
                }
                return;
            }
        }
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onVideoError(AdError adError) {
        switch (this.adType) {
            // Type 10 ignores errors; type 11 sends 1021 with the message at 8015 and the code at
            // 8014, but only when both mGMAd and adError are non-null.
            case 10:
                break;
            case 11: {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError");
                MediationBaseAdBridge gdtFullVideoBridge = (GdtFullVideoBridge) this.target;
                if (gdtFullVideoBridge.mGMAd != null && adError != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    AdBridgeUtils.putEvent(1021, sparseArray, -99999987, -99999985, Void.class);
                    sparseArray.put(8015, adError.getErrorMsg());
                    sparseArray.put(8014, adError.getErrorCode());
                    gdtFullVideoBridge.mGMAd.apply(sparseArray);
                }
                break;
            }
            default: {
                SdkConfig.logDebug("onVideoError adError = " + adError);
                GdtVideoBridge gdtVideoBridge = (GdtVideoBridge) this.target;
                if (gdtVideoBridge.gmAd != null) {
                    SparseArray sparseArray = new SparseArray();
                    // This path builds the map by hand, using the same two keys that are passed to
                    // putEvent elsewhere, code 60010, and the error wrapped in ErrorInfoBridge at
                    // 50006; it sends even when adError is null.
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new ErrorInfoBridge(adError));
                    gdtVideoBridge.gmAd.apply(sparseArray);
                }
                return;
            }
        }
    }

    @Override
    public void onVideoInit() {
        // Only type 10 logs here; for other types onVideoInit, onVideoLoading and onVideoStart do
        // nothing, so their target is never cast.
        switch (this.adType) {
            case 10: {
                MediationApiLog.i(((TaggedAdLoader) this.target).tag, "onVideoInit: ");
                return;
            }
        }
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
        MediationApiLog.i(((TaggedAdLoader) this.target).tag, "onVideoLoaded: ");
    }

    @Override
    public void onVideoLoading() {
        switch (this.adType) {
            case 10: {
                MediationApiLog.i(((TaggedAdLoader) this.target).tag, "onVideoLoading: ");
                return;
            }
        }
    }

    @Override
    public void onVideoPageClose() {
    }

    @Override
    public void onVideoPageOpen() {
    }

    /**
     * The express-ad overloads expect a NativeAdHolder as target and forward pause, start,
     * completion and errors to it.
     */
    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        ((NativeAdHolder) this.target).notifyOnVideoPause();
    }

    @Override
    public void onVideoReady() {
        MediationApiLog.i(((TaggedAdLoader) this.target).tag, "onVideoReady");
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoStart() {
        switch (this.adType) {
            case 10: {
                MediationApiLog.i(((TaggedAdLoader) this.target).tag, "onVideoStart");
                return;
            }
        }
    }

    @Override
    public void onVideoStop() {
        MediationApiLog.i(((TaggedAdLoader) this.target).tag, "onVideoStop");
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        ((NativeAdHolder) this.target).notifyOnVideoStart();
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoReady(long j) {
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long j) {
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // A null error is reported as code 80004 with a fixed message instead of being skipped.
        MediationNativeAd nativeAd = (NativeAdHolder) this.target;
        nativeAd.notifyOnVideoError(adError != null ? adError.getErrorCode() : 80004, adError != null ? adError.getErrorMsg() : "aderror is null");
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        ((NativeAdHolder) this.target).notifyOnVideoComplete();
    }

}
