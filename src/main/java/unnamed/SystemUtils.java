/*
 * Combines an abstract lifecycle base with static helpers. Subclasses must implement onInit,
 * onStop, onRelease and bind, and the other callbacks do nothing by default. The helpers cover
 * location records, int packing, EGL setup, geometry, system property lookup, OAuth result intents
 * and the secure window flag. getShortFromSparse and updateLocations synchronize on the same class
 * monitor, so the two never overlap.
 */
package unnamed;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.Window;

import com.autonavi.base.amap.api.mapcore.IGLSurfaceView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SystemUtils {
    public static synchronized short getShortFromSparse(final long n) {
        return NaviCoreCallback.getShortFromSparse((LongSparseArray)NaviCoreCallback.getInstance().values, n);
    }

    public abstract void onInit();

    public abstract void onStop();

    public abstract void onRelease();

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onMove(final float n, final float n2) {
    }

    public void onDestroy() {
    }

    public void onEvent(final int n, final String s, final boolean b) {
    }

    /**
     * A null or empty list pushes nothing. Entries of the four known types become LocationRecords,
     * and any other type is skipped.
     */
    public static void updateLocations(final List list) {
        synchronized (SystemUtils.class) {
            if (list != null) {
                if (!list.isEmpty()) {
                    final ArrayList<LocationRecord> list2 = new ArrayList<LocationRecord>(list.size());
                    for (final LocationEntry locationEntry : (List<LocationEntry>)list) {
                        if (locationEntry instanceof LocationEntryA) {
                            final LocationEntryA locationEntryA = (LocationEntryA)locationEntry;
                            list2.add(new LocationRecord(locationEntryA.primaryId, locationEntryA.secondaryId, locationEntryA.tag));
                        }
                        else if (locationEntry instanceof LocationEntryB) {
                            final LocationEntryB locationEntryB = (LocationEntryB)locationEntry;
                            list2.add(new LocationRecord(locationEntryB.primaryId, locationEntryB.secondaryId, locationEntryB.tag));
                        }
                        else if (locationEntry instanceof LocationEntryC) {
                            final LocationEntryC locationEntryC = (LocationEntryC)locationEntry;
                            list2.add(new LocationRecord(locationEntryC.primaryId, locationEntryC.secondaryId, locationEntryC.tag));
                        }
                        else {
                            if (!(locationEntry instanceof LocationEntryD)) {
                                continue;
                            }
                            final LocationEntryD locationEntryD = (LocationEntryD)locationEntry;
                            list2.add(new LocationRecord(locationEntryD.primaryId, locationEntryD.secondaryId, locationEntryD.tag));
                        }
                    }
                    NaviCoreCallback.getInstance().pushLocations(list2);
                }
            }
        }
    }

    public static long packLongs(final int n, final int n2) {
        // n fills the high 32 bits and n2 the low ones. Masking stops sign extension, so
        // packLongs(1, -1) is 0x00000001FFFFFFFF instead of all ones.
        return (long)n2 & 0xFFFFFFFFL | ((long)n & 0xFFFFFFFFL) << 32;
    }

    public static void setupEglConfig(final IGLSurfaceView iGLSurfaceView, final int n, final int n2, final int n3) {
        iGLSurfaceView.setEGLContextFactory(new EglContextFactory());
        final EglConfigChooser configChooser = new EglConfigChooser();
        // The three attribute values and a one-slot scratch array must be set before the chooser
        // is handed to the surface view.
        configChooser.attributeValue = new int[1];
        configChooser.firstAttribute = n;
        configChooser.secondAttribute = n2;
        configChooser.thirdAttribute = n3;
        iGLSurfaceView.setEGLConfigChooser(configChooser);
    }

    /**
     * Gives n at t = 0 and n2 at t = 1 without clamping: lerp(10, 20, 0.25) = 12.5, and t = 2
     * gives 30.
     */
    public static float lerp(final float n, final float n2, final float n3) {
        return n3 * n2 + (1.0f - n3) * n;
    }

    /**
     * Runs getprop and keeps only the first output line, or null when there is none; the reader is
     * closed on every path, and a failure is rethrown.
     */
    public static String readSystemProp(final String s) throws IOException {
        BufferedReader bufferedReader = null;
        String line;
        try {
            final Process process = Runtime.getRuntime().exec("getprop " + s);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = bufferedReader.readLine();
        }
        catch (Throwable t) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch (IOException ex) {}
            }
            throw t;
        }
        if (line != null) {
            try {
                bufferedReader.close();
            }
            catch (IOException ex) {}
            return line;
        }
        try {
            bufferedReader.close();
        }
        catch (IOException ex) {}
        return null;
    }

    /**
     * Returns at the first name with a non-empty value, and an empty array gives false.
     */
    public static boolean hasAnyProperty(final String[] array) {
        for (int length = array.length, i = 0; i < length; ++i) {
            if (!TextUtils.isEmpty((CharSequence)getSystemProperty(array[i]))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds {"code":code,"msg":str}, leaving msg out when str is null or empty, so code 0 with no
     * message gives {"code":0}. A JSON error is logged, and the intent still carries whatever was
     * put.
     */
    public static Intent buildOAuthResult(final int code, final String str) {
        final Intent oAuthResult = new Intent();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            if (!TextUtils.isEmpty((CharSequence)str)) {
                jsonObject.put("msg", (Object)str);
            }
        }
        catch (JSONException ex) {
            OAuthLogger.logError(ex);
        }
        oAuthResult.putExtra("extra_oauth_result_json", jsonObject.toString());
        return oAuthResult;
    }

    /**
     * Returns the largest distance from (n, n2) to the corners of the rectangle (0,0)-(n3,n4).
     * Because the comparisons are strict, ties fall through to later corners. Example: (0,0) in a
     * 3 by 4 box gives 0, 3, 5 and 4, so 5.
     */
    public static float maxCornerDistance(final float n, final float n2, final float n3, final float n4) {
        final float distance = distance(n, n2, 0.0f, 0.0f);
        final float distance2 = distance(n, n2, n3, 0.0f);
        final float distance3 = distance(n, n2, n3, n4);
        final float distance4 = distance(n, n2, 0.0f, n4);
        if (distance > distance2 && distance > distance3 && distance > distance4) {
            return distance;
        }
        if (distance2 > distance3 && distance2 > distance4) {
            return distance2;
        }
        if (distance3 > distance4) {
            return distance3;
        }
        return distance4;
    }

    // Tries SystemProperties via reflection, then getprop, then build.prop; returns "" when none has a value.
    public static String getSystemProperty(final String s) {
        // A null or empty name returns "" without trying any source.
        if (s != null && !s.isEmpty()) {
            FileInputStream fileInputStream = null;
            String value = null;
            try {
                final Class<?> forName = Class.forName("android.os.SystemProperties");
                value = (String)forName.getMethod("get", String.class, String.class).invoke(forName, s, "");
            }
            catch (Exception ex) {}
            if (value != null && !value.isEmpty()) {
                return value;
            }
            try {
                value = readSystemProp(s);
            }
            catch (IOException ex2) {}
            if (value != null && !value.isEmpty()) {
                return value;
            }
            try {
                final Properties properties = new Properties();
                // Falls back to build.prop in the system root directory; getProperty's "" default
                // means a missing key also falls through to "".
                final File file = new File(Environment.getRootDirectory(), "build.prop");
                fileInputStream = new FileInputStream(file);
                properties.load(fileInputStream);
                value = properties.getProperty(s, "");
            }
            catch (IOException ex3) {}
            finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    }
                    catch (IOException ex4) {}
                }
            }
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    public abstract void bind(final AdConfig p0);

    public static float distance(final float n, final float n2, final float n3, final float n4) {
        // Euclidean distance via hypot, which avoids overflow in the intermediate squares.
        return (float)Math.hypot(n3 - n, n4 - n2);
    }

    public static void updateSecureFlag(final SecureHost secureHost) {
        // The host is registered even when it has no window yet. The flag is then applied from the
        // current secureEnabled value.
        synchronized (WindowFlags.lock) {
            WindowFlags.registered.add(secureHost);
        }
        final Window window = secureHost.getWindow();
        if (window == null) {
            return;
        }
        if (WindowFlags.secureEnabled) {
            // 8192 is FLAG_SECURE, which blocks screenshots and non-secure displays of the window.
            window.addFlags(8192);
            return;
        }
        window.clearFlags(8192);
    }
}
