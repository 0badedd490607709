package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;

import com.amap.api.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.function.Function;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

public abstract class DeviceAssetUtils {
    /**
     * The provider slots are volatile, so a slot set by registerProvider on one thread is seen by
     * readers on others. Each slot is null until it is registered.
     */
    public static volatile Function xiaomiProvider = null;
    public static volatile Function gdtProvider = null;
    public static volatile Function baiduProvider = null;
    public static volatile Function mintegralProvider = null;
    public static volatile Function unityProvider = null;
    public static volatile Function sigmobProvider = null;
    public static volatile Function ksProvider = null;
    /**
     * The final modifier fixes only the array reference. Entries in these public tables can still
     * be reassigned by any caller.
     */
    public static final String[] emulatorPropKeys = {
            "ro.kernel.qemu", "ro.hardware", "ro.boot.hardware",
            "ro.product.cpu.abi", "ro.product.cpu.abilist",
            "ro.product.device", "ro.product.model", "ro.product.manufacturer",
            "ro.bootloader", "ro.boot.qemu"
    };
    public static final String[] emulatorFilePaths = new String[]{
            "/dev/qemu_pipe", "/dev/qemu_trace", "/dev/socket/qemud",
            "/dev/socket/genyd", "/dev/socket/baseband_genyd",
            "/dev/vboxguest", "/dev/vboxuser",
            "/sys/qemu_trace", "/system/bin/qemu-props",
            "/system/bin/androVM-prop",
            "/system/etc/init.goldfish.sh", "/ueventd.android_x86.rc",
            "/ueventd.ranchu.rc", "/fstab.ranchu", "/init.ranchu.rc"
    };
    public static final String[] emulatorPackageNames = {
            "com.bignox.app", "com.bluestacks", "com.bluestacks.appmart",
            "com.genymotion.superuser", "com.google.android.launcher.layouts.genymotion",
            "com.microvirt.launcher", "com.vphone.launcher"
    };

    public void onReset() {}
    public void onBindFab(FloatingActionButton fab) {}

    /**
     * 计算以 origin 为公共起点、分别指向 first 与 second 的两个向量的叉积。
     */
    public static double crossProduct(LatLng origin, LatLng first, LatLng second) {
        // Latitude and longitude are treated as plain planar axes. For example, with origin (lat
        // 0, lng 0), first (lat 1, lng 0) and second (lat 0, lng 1), the result is (-1)(-1) - 0*0
        // = 1. The sign gives the turn direction, and 0 means the three points are collinear.
        double latitude = origin.latitude;
        double longitude = origin.longitude;
        return (longitude - second.longitude) * (latitude - first.latitude)
                - (longitude - first.longitude) * (latitude - second.latitude);
    }

    /**
     * 将反转后的逗号分隔字节串解析并解码，再按同样格式解析为字节数组。
     *
     * @param rcs 反转后的逗号分隔字节串
     * @return 解析出的字节数组，失败时返回 null
     */
    public static byte[] parseReversedBytes(String rcs) {
        try {
            // The whole text is reversed before splitting, so the digits and the minus sign flip
            // too: "3-,21" becomes "12,-3", giving bytes {12, -3}.
            String lk = new StringBuffer(rcs).reverse().toString();
            String[] keys = lk.split(",");
            byte[] rcsBytes = new byte[keys.length];

            for (int i = 0; i < keys.length; i++) {
                // Each token must fit a signed byte (-128..127). An empty input, a bad token or
                // any other Throwable returns null.
                rcsBytes[i] = Byte.parseByte(keys[i]);
            }

            // The bytes become a String in the platform default charset before decoding. The
            // decoded UTF-8 text is then parsed with the same reverse-and-split rule.
            byte[] decodedBytes = ByteCodec.decode(new String(rcsBytes));
            String decodedText = new String(decodedBytes, "UTF-8");

            String m = new StringBuffer(decodedText).reverse().toString();
            String[] split = m.split(",");
            byte[] workingBytes = new byte[split.length];
            for (int i = 0; i < split.length; i++) {
                workingBytes[i] = Byte.parseByte(split[i]);
            }
            return workingBytes;
        } catch (Throwable e) {
            ErrorLogger2.logError("AMU", "rcs", e);
            return null;
        }
    }

    /**
     * 判断点是否在两点组成的矩形范围内。
     *
     * @param firstPt  第一个顶点
     * @param secnedPt 第二个顶点
     * @param outPoint 待判断的点
     * @return 是否在矩形内
     */
    public static boolean isPointInBounds(LatLng firstPt, LatLng secnedPt, LatLng outPoint) {

        double x0, y0, x1, y1;

        // Each axis is ordered so that x0 <= x1 and y0 <= y1. For example, corners (lat 2, lng 5)
        // and (lat 4, lng 1) give lng 1..5 and lat 2..4. Equal coordinates collapse that axis to a
        // single value. Both bounds are inclusive, and longitude is never wrapped at ±180.
        x0 = firstPt.longitude - secnedPt.longitude;

        if (x0 > 0) {
            x0 = secnedPt.longitude;
            x1 = firstPt.longitude;
        } else if (x0 < 0) {
            x0 = firstPt.longitude;
            x1 = secnedPt.longitude;
        } else {
            x0 = secnedPt.longitude;
            x1 = secnedPt.longitude;
        }

        y0 = firstPt.latitude - secnedPt.latitude;

        if (y0 > 0) {
            y0 = secnedPt.latitude;
            y1 = firstPt.latitude;
        } else if (y0 < 0) {
            y0 = firstPt.latitude;
            y1 = secnedPt.latitude;
        } else {
            y0 = secnedPt.latitude;
            y1 = secnedPt.latitude;
        }

        if (x0 <= outPoint.longitude && outPoint.longitude <= x1) {
            if (y0 <= outPoint.latitude && outPoint.latitude <= y1) {
                return true;
            }
        }

        return false;
    }

    /**
     * 将单个 asset 文件复制到目标路径。
     *
     * @return 是否复制成功
     */
    public static boolean copyAssetFile(AssetManager assetManager, String assetFilePath,
                                        String destinationFilePath) {
        // AssetManager paths are relative, so a leading '/' is dropped.
        if (assetFilePath.length() > 0 && assetFilePath.charAt(0) == '/') {
            assetFilePath = assetFilePath.substring(1);
        }

        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(assetFilePath);
            // createNewFile does not create parent folders. If the parent is missing, the copy
            // fails and returns false.
            new File(destinationFilePath).createNewFile();
            out = new FileOutputStream(destinationFilePath);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            // The result is already fixed as true here. A failure while closing the streams in
            // finally is only logged.
            return true;
        } catch (Exception e) {
            Log.e("CommonUtils", "Abort copying asset files from [" + assetFilePath + "] to ["
                    + destinationFilePath + "]", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("CommonUtils", String.valueOf(e));
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e("CommonUtils", "", e);
                }
            }
        }
        return false;
    }

    public static String getAsrDirectory(Context context) {
        return context.getApplicationContext().getFilesDir().toString() + "/asr_my";
    }

    /**
     * Static synchronized, so two callers never copy into the same folder at once.
     */
    public static synchronized boolean copyAssetsIfNeeded(Context context) {
        String ASRDirectory = getAsrDirectory(context);//asr的目录地址
        String assetsVersion = readAssetsVersion(context);//asr资源文件的版本
        AssetManager assets = context.getApplicationContext().getAssets();
        SharedPreferences sp = context.getSharedPreferences("AliSR", Context.MODE_PRIVATE);
        String rawnui = getAsrDirectory(context);//本地工作目录
        File file = new File(rawnui + "/nui.json");
        boolean needFlush = true;

        // The copy is skipped only when the local nui.json exists and the stored version equals
        // the asset version.
        if (file != null && file.exists()) {
            String version = sp.getString("version", "default");
            if (version.equals(assetsVersion)) {
                //local file is ready and version match, no need to flush
                needFlush = false;
            }
        }

        if (needFlush) {
            //local file not ready or version not match, need to flush
            ArrayList<String> fileList = readCopyList(assets);
            boolean copyResult = true;
            for (String file2copy : fileList) {
                if (copyResult == false) {
                    break;
                }
                copyResult = copyAssetsRecursive(assets, file2copy, ASRDirectory + "/" + file2copy);
            }
            if (copyResult == false) {
                return false;
            }
            // The version is saved only after every entry has been copied, so a failed run is
            // retried on the next call. If readAssetsVersion returned null, putString(null)
            // removes the key, and the next call copies again.
            sp.edit().putString("version", assetsVersion).apply();
        }

        return true;
    }

    public static boolean copyAssetsRecursive(AssetManager assetManager, String sourceAssetFilePath,
                                              String destinationFilePath) {
        try {
            String[] assets = assetManager.list(sourceAssetFilePath);
            // list() returns an empty array both for a plain file and for a missing path. A
            // missing path then fails in open and returns false.
            if (assets.length == 0) {
                return copyAssetFile(assetManager, sourceAssetFilePath, destinationFilePath);
            } else {
                File destinationFolder = new File(destinationFilePath);
                if (!destinationFolder.exists()) {
                    destinationFolder.mkdirs();
                }

                boolean result = true;
                for (int i = 0; i < assets.length; ++i) {
                    // Empty child names are skipped. The first child that fails aborts the whole
                    // walk.
                    if (!assets[i].equals("") && assets[i] != null) {
                        result = copyAssetsRecursive(assetManager, sourceAssetFilePath + "/" + assets[i],
                                destinationFilePath + "/" + assets[i]);
                        if (result == false) {
                            return result;
                        }
                    }
                }
                return result;
            }
        } catch (Exception e) {
            Log.e("CommonUtils", "Abort copying asset files", e);
        }
        return false;
    }

    public static String readAssetsVersion(Context context) {
        InputStream input = null;
        String version = null;
        try {
            // Any failure returns null: a missing asset, malformed JSON or an absent
            // "assets_version" key.
            input = context.getAssets().open("nui.json");
            byte[] buffer = new byte[4096];
            StringBuffer sb = new StringBuffer();
            int len = 0;
            while ((len = input.read(buffer)) > 0) {
                sb.append(new String(buffer, 0, len, "utf-8"));
            }
            input.close();
            JSONObject jsonObject = new JSONObject(sb.toString());
            version = jsonObject.getString("assets_version");
            version.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return version;
    }

    public static ArrayList<String> readCopyList(AssetManager assetManager) {
        final String cfgFileName = "ali_copylist.txt";
        ArrayList<String> copyList = new ArrayList<String>();
        boolean list_file_exist = false;

        try {
            String[] files = assetManager.list("");
            for (String file : files) {
                // The file "ali_copylist.txt" at the asset root takes priority over
                // "copylist.txt".
                if (file.equals(cfgFileName)) {
                    list_file_exist = true;
                    break;
                }
            }
        } catch (IOException e) {
            Log.e("CommonUtils", "cannot find file: ", e);
        }

        String fileName =
                (list_file_exist) ? cfgFileName : "copylist.txt";

        BufferedReader br = null;
        try {
            InputStream is = assetManager.open(fileName);
            InputStreamReader isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                // Lines that are blank or start with '#' after trimming are skipped. Kept lines
                // are stored untrimmed. A read failure returns whatever was collected so far.
                if ((!line.trim().startsWith("#")) && (!line.trim().isEmpty())) {
                    copyList.add(line);
                }
            }
        } catch (IOException e) {
            Log.e("CommonUtils", "Abort reading copy list file", e);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Log.e("CommonUtils", "Fail to close copy list file", e);
                }
            }
        }
        return copyList;
    }

    /**
     * 在参数 JSON 中追加设备硬件信息。
     */
    public static String appendHardwareInfo(String engineParams) {
        try {
            JSONObject root = new JSONObject(engineParams);
            JSONObject hardwareInfo = new JSONObject();
            hardwareInfo.put("manufacturer", Build.MANUFACTURER);
            hardwareInfo.put("brand", Build.BRAND);
            hardwareInfo.put("model", Build.MODEL);
            hardwareInfo.put("product", Build.PRODUCT);
            hardwareInfo.put("hardware", Build.HARDWARE);
            hardwareInfo.put("board", Build.BOARD);
            hardwareInfo.put("device", Build.DEVICE);
            hardwareInfo.put("display", Build.DISPLAY);
            // hardware_info is stored as a JSON string, not a nested object, so readers must parse
            // it a second time. An existing key is overwritten. Invalid input JSON yields "".
            root.put("hardware_info", hardwareInfo.toString());
            return root.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // 如果JSON解析失败，返回空字符串（避免返回null）
            return "";
        }
    }

    /**
     * 启动协程代码块；挂起时返回挂起标记，否则返回完成后的状态。
     */
    public static final Object runSuspending(ScopeCoroutine coroutine, ScopeCoroutine receiver, Function2 block) {
        try {


            Object result;
            try {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                // A throw from block is wrapped in CompletedExceptionally, so it passes through
                // makeCompletingOnce like any other result.
                result = block.invoke(receiver, coroutine);
            } catch (Throwable t) {
                result = new CompletedExceptionally(t, false);
            }

            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (result == suspended) {
                return suspended;
            }

            Object value = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
            // The suspended marker is returned both when block suspended and when the coroutine is
            // already completing.
            if (value == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                return suspended;
            }

            if (value instanceof CompletedExceptionally) {
                throw ((CompletedExceptionally) value).cause;
            }

            // A state box is unwrapped only when its state is non-null. Otherwise the box itself is
            // returned.
            return JobSupportKt.unboxState(value);


        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * 去除首尾空白，结果为空时返回 null。
     */
    public static String trimToNull(String str) {
        // For example, "  a " becomes "a", while "   " and null both give null.
        if (str == null) {
            return null;
        }
        String trim = str.trim();
        if (trim.length() == 0) {
            return null;
        }
        return trim;
    }



    /**
     * 注册 Provider 实例。反射实例化 providerClassName，
     * 然后调用 apply(9000, Object.class) 取得返回的 Function 实例，
     * 存入对应字段。
     * @param providerClassName 完整类名
     * @param providerType Provider 类型
     * @return true = 注册成功
     */
    public static boolean registerProvider(String providerClassName, String providerType) {
        try {
            Class<?> cls = Class.forName(providerClassName);
            // The class needs an accessible no-argument constructor. Both the instance and the
            // result of its apply must be Functions, otherwise the method returns false.
            Object obj = cls.newInstance();
            if (obj instanceof Function) {
                Function fn = (Function) obj;
                // 以 SparseArray 传入参数调用 apply，返回 Function 实例
                SparseArray args = new SparseArray<>();
                args.put(-99999987, 9000);
                args.put(-99999985, Object.class);
                Object result = fn.apply(args);
                if (result instanceof Function) {
                    Function provider = (Function) result;
                    // An unrecognised providerType still returns true but stores nothing.
                    switch (providerType) {
                        case "xiaomi":
                            xiaomiProvider = provider;
                            break;
                        case "gdt":
                            gdtProvider = provider;
                            break;
                        case "baidu":
                            baiduProvider = provider;
                            break;
                        case "mintegral":
                            mintegralProvider = provider;
                            break;
                        case "unity":
                            unityProvider = provider;
                            break;
                        case "sigmob":
                            sigmobProvider = provider;
                            break;
                        case "ks":
                            ksProvider = provider;
                            break;
                    }
                    return true;
                }
            }
            return false;
        } catch (Throwable e) {
            com.byazt.ks.f.bm(e);
            return false;
        }
    }

    /**
     * 从本地 SharedPreferences 缓存中读取 OAID（不启动 SDK 采集）。
     */
    public static String getCachedOaid(Context context) {
        // A null context, or a null application context, yields null without touching preferences.
        Context app = context == null ? null : context.getApplicationContext();
        if (app == null) return null;
        try {
            SharedPreferences sp = app.getSharedPreferences(
                    "gromore_oaid_cache", Context.MODE_PRIVATE);
            return TextUtil.normalize(sp.getString("oaid", null));
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * 不声明受检异常地重新抛出。
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions escape
        // undeclared. The declared return value is never produced; "throw rethrow(th)" only tells
        // the compiler the path ends.
        throw (T) thrown;
    }
}
