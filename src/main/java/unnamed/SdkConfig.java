/*
 * Holds static helpers and process-wide settings for a bundled map-search SDK and the app screens
 * that use it. It builds SDK info, picks the REST base URL from the protocol setting, and signs
 * sorted query parameters with HMAC-SHA1. It also detects the device ROM from Build.MANUFACTURER
 * and getprop output, logs, schedules statistics, fills a nearby-station card and wraps two
 * coroutine-context helpers. Signing happens in two steps: buildSignedParams produces the sorted
 * query string, then signRequest computes the HMAC of that string. ROM detection caches its result
 * in the volatile romType under a class lock, so after one successful detection no more getprop
 * processes are started.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.services.core.ServiceSettings;
import com.njxh.gjdt.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.UndispatchedCoroutine;

public abstract class SdkConfig {
    public static String encodedKeyId = "YTFRBSW13N3dRNUI2R0N5TA==";
    public static String encodedKeySecret = "OY8c3IJs4QmINrrQNB1Y1PBW9j62rK6HeBGHTJKzG";
    /**
     * Used as the minimum statCount before reportStatistics schedules work. It is also the
     * interval passed when statEnabled is false.
     */
    public static int logLevel = 1;
    public static boolean statEnabled;
    public static int statCount;
    public static volatile boolean statReported;
    public static boolean sdkReady;
    public static boolean debugEnabled;
    /**
     * Holds the cached result of detectRom; it is volatile so the unlocked first check sees a
     * fully published value.
     */
    public static volatile RomType romType;
    public static volatile boolean romDetected;
    public static volatile boolean romDetecting;
    public static final String[] sdkPackages = {
            "com.amap.api.services",
            "com.amap.api.search.admic"
    };

    public static SdkInfo getSdkInfo(boolean stat) {
        try {
            AdShowController builder = new AdShowController("sea", "9.7.0", "AMAP SDK Android Search 9.7.0");
            // The array is cloned so the builder does not share the static package list.
            builder.rewardedAd = (String[]) sdkPackages.clone();
            builder.destroyed = stat;
            builder.ad = "9.7.0";
            return builder.buildRequest();
        } catch (SdkException e) {
            ErrorLogger2.logError("ConfigableConst", "getSDKInfo", e);
            return null;
        }
    }

    public static String getBaseUrl() {
        int protocol = ServiceSettings.getInstance().getProtocol();
        // Protocol 1 selects plain HTTP; any other value, including an unknown one, selects HTTPS.
        if ( protocol == 1 ) {
            return "http://restsdk.amap.com/v3";
        }
        else {
            return "https://restsdk.amap.com/v3";
        }
    }

    public static String urlEncode(String value) {
        if ( value == null ) {
            return null;
        }
        else {
            try {
                // URLEncoder produces form encoding: spaces become '+', '*' stays literal and '~'
                // becomes %7E. The replacements turn this into RFC 3986 percent-encoding, e.g. "a
                // b*~" becomes "a%20b%2A~". A failure returns an empty string, which is different
                // from the null returned for null input.
                return URLEncoder.encode(value, "UTF-8")
                        .replace("+", "%20")
                        .replace("*", "%2A")
                        .replace("%7E", "~");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    public static String signRequest(String query, String secret)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        // The string to sign is the method, the encoded path "/" and the query encoded once more.
        // For example, query "a=1&b=2" gives "POST&%2F&a%3D1%26b%3D2", and any %XX already in the
        // query becomes %25XX.
        String url = "POST".toUpperCase() + "&%2F&" + urlEncode(query);
        String signKey = GeoMath.concat(secret, "&");
        byte[] key = null;
        if ( !TextUtils.isEmpty(signKey) && !TextUtils.isEmpty(url) ) {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(signKey.getBytes("UTF-8"), "UTF-8"));
            // HMAC-SHA1 output is 20 bytes, which Base64 encodes as 28 characters ending in one
            // '='.
            key = mac.doFinal(url.getBytes("UTF-8"));
        }

        String data = null;
        if ( key != null && key.length != 0 ) {
            data = Base64.encodeToString(key, Base64.NO_WRAP);
        }

        // The padding '=' becomes %3D so the signature can go in a query string; this step changes
        // no other Base64 character.
        return data.replace("=", "%3D");
    }

    public static String buildSignedParams(String keyId, HashMap map) {
        // The TreeMap sorts parameters by key, giving the fixed order the signature depends on.
        // Because putAll runs last, entries in map replace the built-in ones that have the same
        // key.
        TreeMap treeMap = new TreeMap();
        treeMap.put("AccessKeyId", keyId);
        treeMap.put("SignatureMethod", "HMAC-SHA1");
        treeMap.put("SignatureVersion", "1.0");
        // A fresh nonce and a millisecond timestamp make every call's output, and so its
        // signature, different.
        treeMap.put("SignatureNonce", UUID.randomUUID().toString());
        Date date = new Date();
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // The pattern writes a literal 'Z' to mean UTC, so the formatter has to run in GMT.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        treeMap.put("Timestamp", sdf.format(date));
        treeMap.putAll(map);
        ArrayList params = new ArrayList();

        for ( Object o : treeMap.entrySet() ) {
            Map.Entry entry = (Map.Entry) o;
            // Values are encoded but keys are not, and every key and value must be a String or the
            // cast throws. A null value comes out as the text "null" because urlEncode returns
            // null.
            params.add((String) entry.getKey() + "=" + urlEncode((String) entry.getValue()));
        }

        StringBuilder query = new StringBuilder("");

        for ( Object param : params ) {
            // Each parameter is followed by '&', so the built string ends with one, e.g.
            // "A=1&B=2&", before trimEnd is applied.
            query.append((String) param).append("&");
        }

        return ListUtils.trimEnd(1, 0, query.toString());
    }

    public static RomType detectRom() {
        // Double-checked locking: the unlocked check keeps later calls free of the lock, and the
        // second check inside the lock stops two threads from both running detection.
        if ( romType == null ) {
            synchronized ( SdkConfig.class ) {
                if ( romType == null ) {
                    try {
                        RomType detected = matchRom(Build.MANUFACTURER);
                        // An empty manufacturer on the result starts a second pass that tries each
                        // listed ROM's own name in turn. This lets a ROM be found from its system
                        // properties even when Build.MANUFACTURER does not name it.
                        if ( "".equals(detected.manufacturer) ) {
                            // EUI is not in this list, so it can only be found through
                            // Build.MANUFACTURER.
                            String[] availableRoms = new String[]{
                                    RomType.MIUI.manufacturer, RomType.Flyme.manufacturer, RomType.RH.manufacturer,
                                    RomType.ColorOS.manufacturer, RomType.FuntouchOS.manufacturer,
                                    RomType.SmartisanOS.manufacturer, RomType.AmigoOS.manufacturer,
                                    RomType.Sense.manufacturer, RomType.LG.manufacturer, RomType.Google.manufacturer,
                                    RomType.NubiaUI.manufacturer
                            };
                            detected = RomType.Other;

                            // If no candidate gives a non-empty manufacturer, detected ends up
                            // holding the result for the last candidate, not the Other assigned
                            // before the loop.
                            for ( String rom : availableRoms ) {
                                detected = matchRom(rom);
                                if ( !"".equals(detected.manufacturer) ) {
                                    break;
                                }
                            }
                        }

                        romType = detected;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return romType;
    }

    public static RomType matchRom(String rawManufacturer) {
        // Each branch matches the manufacturer name without regard to case, then confirms the ROM
        // through its own getprop key and parses a version. The RomType returned is a shared
        // static instance, and its version fields are overwritten each time it matches.
        if ( rawManufacturer != null && rawManufacturer.length() > 0 ) {
            String prop;
            if ( rawManufacturer.equalsIgnoreCase(RomType.MIUI.manufacturer) ) {
                RomType rom = RomType.MIUI;
                // MIUI is confirmed by its version-name property, but its version is parsed from
                // the incremental build string.
                prop = getSystemProperty("ro.miui.ui.version.name");
                if ( !TextUtils.isEmpty(prop) ) {
                    String ot = getSystemProperty("ro.build.version.incremental");
                    parseRomVersion(rom, ot);
                    rom.versionDisplay = ot;
                    return rom;
                }
            }
            else if ( rawManufacturer.equalsIgnoreCase(RomType.Flyme.manufacturer) ) {
                RomType rom = RomType.Flyme;
                prop = getSystemProperty("ro.flyme.published");
                String st = getSystemProperty("ro.meizu.setupwizard.flyme");
                // Flyme is accepted when either property is present, and its version comes from
                // the build display id.
                if ( !TextUtils.isEmpty(prop) || !TextUtils.isEmpty(st) ) {
                    prop = getSystemProperty("ro.build.display.id");
                    parseRomVersion(rom, prop);
                    rom.versionDisplay = prop;
                    return rom;
                }
            }
            else if ( rawManufacturer.equalsIgnoreCase(RomType.RH.manufacturer) ) {
                RomType rom = RomType.RH;
                prop = getSystemProperty("ro.build.version.emui");
                if ( !TextUtils.isEmpty(prop) ) {
                    parseRomVersion(rom, prop);
                    rom.versionDisplay = prop;
                    return rom;
                }
            }
            else if ( rawManufacturer.equalsIgnoreCase(RomType.ColorOS.manufacturer) ) {
                RomType rom = RomType.ColorOS;
                prop = getSystemProperty("ro.build.version.opporom");
                if ( !TextUtils.isEmpty(prop) ) {
                    parseRomVersion(rom, prop);
                    rom.versionDisplay = prop;
                    return rom;
                }
            }
            else if ( rawManufacturer.equalsIgnoreCase(RomType.FuntouchOS.manufacturer) ) {
                RomType rom = RomType.FuntouchOS;
                prop = getSystemProperty("ro.vivo.os.build.display.id");
                if ( !TextUtils.isEmpty(prop) ) {
                    parseRomVersion(rom, prop);
                    rom.versionDisplay = prop;
                    return rom;
                }
            }
            else if ( rawManufacturer.equalsIgnoreCase(RomType.SmartisanOS.manufacturer) ) {
                RomType rom = RomType.SmartisanOS;
                prop = getSystemProperty("ro.smartisan.version");
                if ( !TextUtils.isEmpty(prop) ) {
                    parseRomVersion(rom, prop);
                    rom.versionDisplay = prop;
                    return rom;
                }
            }
            else if ( rawManufacturer.equalsIgnoreCase(RomType.AmigoOS.manufacturer) ) {
                RomType rom = RomType.AmigoOS;
                prop = getSystemProperty("ro.build.display.id");
                // Amigo also needs the display id to read "amigo" followed by digits and dots;
                // e.g. "amigo3.5.1" matches and gives version 3.5.1 with major version 3.
                if ( !TextUtils.isEmpty(prop) && prop.matches("amigo([\\d.]+)[a-zA-Z]*") ) {
                    parseRomVersion(rom, prop);
                    rom.versionDisplay = prop;
                    return rom;
                }
            }
            else if ( rawManufacturer.equalsIgnoreCase(RomType.EUI.manufacturer) ) {
                RomType rom = RomType.EUI;
                prop = getSystemProperty("ro.letv.release.version");
                if ( !TextUtils.isEmpty(prop) ) {
                    parseRomVersion(rom, prop);
                    rom.versionDisplay = prop;
                    return rom;
                }
            }
            else if ( rawManufacturer.equalsIgnoreCase(RomType.Sense.manufacturer) ) {
                RomType rom = RomType.Sense;
                prop = getSystemProperty("ro.build.sense.version");
                if ( !TextUtils.isEmpty(prop) ) {
                    parseRomVersion(rom, prop);
                    rom.versionDisplay = prop;
                    return rom;
                }
            }
            else if ( rawManufacturer.equalsIgnoreCase(RomType.LG.manufacturer) ) {
                RomType rom = RomType.LG;
                prop = getSystemProperty("sys.lge.lgmdm_version");
                if ( !TextUtils.isEmpty(prop) ) {
                    parseRomVersion(rom, prop);
                    rom.versionDisplay = prop;
                    return rom;
                }
            }
            else if ( rawManufacturer.equalsIgnoreCase(RomType.Google.manufacturer) ) {
                RomType rom = RomType.Google;
                prop = getSystemProperty("ro.com.google.clientidbase");
                // Google is recognised only by this exact client-id value. Its major version is
                // the API level instead of a parsed number, and versionName is left unchanged.
                if ( "android-google".equals(prop) ) {
                    prop = getSystemProperty("ro.build.version.release");
                    rom.majorVersion = Build.VERSION.SDK_INT;
                    rom.versionDisplay = prop;
                    return rom;
                }
            }
            else if ( rawManufacturer.equalsIgnoreCase(RomType.NubiaUI.manufacturer) ) {
                RomType rom = RomType.NubiaUI;
                prop = getSystemProperty("ro.build.nubia.rom.code");
                if ( !TextUtils.isEmpty(prop) ) {
                    parseRomVersion(rom, prop);
                    rom.versionDisplay = prop;
                    return rom;
                }
            }

            // Reached when the manufacturer matched a branch whose property check then failed, or
            // matched no branch at all.
            return RomType.Other;
        }
        else {
            return RomType.Other;
        }
    }

    public static void logDebug(String content) {
        // Nothing is built or logged unless debugEnabled is set.
        if ( debugEnabled ) {
            Log.i(
                    "GDT_ADN",
                    "Thread name is：" + Thread.currentThread().getName() + "\nContent is：" + content
            );
        }
    }

    public static void parseRomVersion(RomType romType, String version) {
        Matcher matcher = Pattern.compile("([\\d.]+)[^\\d]*").matcher(version);
        if ( matcher.find() ) {
            try {
                romType.versionName = matcher.group(1);
                romType.majorVersion = Integer.parseInt(romType.versionName.split("\\.")[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static String getSystemProperty(String propName) {
        String line = null;
        BufferedReader input = null;
        if ( !TextUtils.isEmpty(line) ) {
            return line;
        }
        else {
            try {
                // Starts the getprop command in a new process and reads only the first line of its
                // output; no output at all gives null.
                Process p = Runtime.getRuntime().exec("getprop ".concat(propName));
                input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                line = input.readLine();
                input.close();
            } catch (IOException e) {
                // An I/O failure returns null, the same as no output; any other throwable is
                // rethrown after the reader is closed.
                if ( input != null ) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
                return null;
            } catch (Throwable t) {
                if ( input != null ) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }

                throw t;
            }

            return line;
        }
    }

    public static boolean reportStatistics(Context context) {
        // Work is scheduled only once statCount has reached logLevel and the SDK is ready;
        // statCount itself is not changed here.
        if ( statCount >= logLevel && sdkReady ) {
            try {
                int interval = statEnabled ? 0 : logLevel;
                TaskExecutor.instance.execute(
                        new com.amap.api.navi.core.network.h(context, interval, new StatListener()));
            } catch (Throwable e) {
                ErrorLogger2.log("AliTTS", "statisticsTTSCompose", e);
                e.printStackTrace();
            }
        }

        return sdkReady && statEnabled;
    }

    public static void bindNearbyStation(
            View stationCard,
            StationItem stationItem,
            int maxBusRouteCount,
            int maxSubwayLineCount,
            ConfirmCallback confirmCallback,
            LineClickListener lineClickListener
    ) {
        Context context = stationCard.getContext();
        int type = stationItem.type;
        List lines = stationItem.lines;
        // Type 1 gets the subway icon, tag, chip colours and line limit; every other type is
        // treated as a bus stop.
        boolean isSubway = type == 1;
        ((ImageView) stationCard.findViewById(R.id.nearbyStationIcon)).setImageResource(
                isSubway ? R.drawable.nearby_station_subway : R.drawable.nearby_station_bus
        );
        ((TextView) stationCard.findViewById(R.id.nearbyStationName)).setText(stationItem.name);
        ((TextView) stationCard.findViewById(R.id.nearbyStationDistance)).setText(
                context.getString(R.string.nearby_station_distance_format, stationItem.distance)
        );
        TextView stationTag = (TextView) stationCard.findViewById(R.id.nearbyStationTag);
        stationTag.setBackgroundResource(R.drawable.app_tag_blue_bg);
        stationTag.setText(isSubway ? R.string.nearby_station_subway_tag : R.string.nearby_station_bus_tag);
        // 8 and 0 are View.GONE and View.VISIBLE, so the route label is shown only for bus stops.
        stationCard.findViewById(R.id.nearbyStationRouteLabel).setVisibility(isSubway ? 8 : 0);
        LinearLayout linesContainer = (LinearLayout) stationCard.findViewById(R.id.nearbyStationLines);
        int maxLines = isSubway ? maxSubwayLineCount : maxBusRouteCount;
        Context lineContext = linesContainer.getContext();
        // Old chips are removed first so that binding the same card again does not stack new chips
        // on top of them.
        linesContainer.removeAllViews();
        if ( lines.isEmpty() ) {
            // An empty line list is replaced by a single fallback entry, so at least one chip is
            // always shown.
            lines = Collections.singletonList(lineContext.getString(R.string.nearby_station_line_fallback));
        }

        // The limit is raised to at least 1 and capped by the line count. For example, a bus stop
        // with 5 routes shows 1 chip when maxBusRouteCount is 0 and 3 chips when it is 3.
        int visibleLineCount = Math.min(Math.max(1, maxLines), lines.size());

        for ( int i = 0; i < visibleLineCount; ++i ) {
            String lineName = (String) lines.get(i);
            boolean isSubwayLine = stationItem.type == 1;
            TextView lineView = new TextView(lineContext);
            // -2 is WRAP_CONTENT for the width; the height is a fixed dimension.
            ViewGroup.MarginLayoutParams lineLayoutParams = new LinearLayout.LayoutParams(
                    -2, lineContext.getResources().getDimensionPixelSize(R.dimen.dp_22));
            lineLayoutParams.setMarginEnd(lineContext.getResources().getDimensionPixelSize(R.dimen.dp_6));
            lineView.setLayoutParams(lineLayoutParams);
            // 17 is Gravity.CENTER.
            lineView.setGravity(17);
            lineView.setMinWidth(lineContext.getResources().getDimensionPixelSize(R.dimen.dp_44));
            lineView.setPadding(lineContext.getResources().getDimensionPixelSize(R.dimen.dp_6), 0,
                    lineContext.getResources().getDimensionPixelSize(R.dimen.dp_6), 0);
            lineView.setSingleLine(true);
            lineView.setText(lineName);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 12sp.
            lineView.setTextSize(2, 12.0F);
            if ( !isSubwayLine ) {
                lineView.setBackgroundResource(R.drawable.nearby_station_line_chip_gray_bg);
                lineView.setTextColor(ContextCompat.getColor(lineContext, R.color.app_text_secondary));
            }
            else {
                // On subway cards the first chip is blue and the rest are orange, all with inverse
                // text; bus chips are all gray with secondary text.
                lineView.setBackgroundResource(
                        i == 0 ? R.drawable.nearby_station_line_chip_blue_bg : R.drawable.nearby_station_line_chip_orange_bg
                );
                lineView.setTextColor(ContextCompat.getColor(lineContext, R.color.app_text_inverse));
            }

            // The fallback chip is never clickable, and a null listener leaves every chip without
            // a click handler.
            if ( lineClickListener != null && !lineContext.getString(R.string.nearby_station_line_fallback).equals(lineName) ) {
                lineView.setClickable(true);
                lineView.setOnClickListener(new ClickActionListener(8, lineClickListener, lineName));
            }

            linesContainer.addView(lineView);
        }

        stationCard.setClickable(true);
        // Tapping anywhere on the card sends the whole station item to confirmCallback.
        stationCard.setOnClickListener(new ClickActionListener(7, confirmCallback, stationItem));
    }

    public static String getBaseUrlV5() {
        // Uses the same protocol rule as getBaseUrl, but for the v5 path.
        if ( ServiceSettings.getInstance().getProtocol() == 1 ) {
            return "http://restsdk.amap.com/v5";
        }
        else {
            return "https://restsdk.amap.com/v5";
        }
    }

    /**
     * Accepts 1 and above; 0 or a negative value is reported through FailureHelper with
     * the value in the message.
     */
    public static final void checkParallelism(int parallelism) {
        if ( parallelism >= 1 ) {
            return;
        }
        FailureHelper.throwIllegalArgumentConcat(parallelism, "Expected positive parallelism level, but got ");
    }

    // Plain sum when neither context needs folding, otherwise both are folded before joining
    public static final CoroutineContext mergeContexts(CoroutineContext original, CoroutineContext appended, boolean isNew) {
        // The copyable-element folding itself is kotlinx.coroutines' own (CoroutineContextKt.foldCopies).
        return (CoroutineContext) MemberAccess.call(null, MemberAccess.type("kotlinx.coroutines.CoroutineContextKt"), "foldCopies",
                new Class[]{CoroutineContext.class, CoroutineContext.class, boolean.class}, original, appended, isNew);
    }

    // Walks the caller frames up to the first direct-resume frame and stores the context in it
    public static final UndispatchedCoroutine findDirectResumeFrame(Continuation continuation, CoroutineContext context, Object oldValue) {
        // Returns null without walking unless continuation is a CoroutineStackFrame and the context holds
        // DirectResumeKey.
        boolean isFrame = continuation instanceof CoroutineStackFrame;
        UndispatchedCoroutine frame = null;
        if ( isFrame && context.get(DirectResumeKey.instance) != null ) {
            CoroutineStackFrame current = (CoroutineStackFrame) continuation;
            // Only callers are checked, never the starting frame itself. The walk stops at a
            // DispatchedCoroutine or at the end of the chain, and a DispatchedCoroutine start skips the walk
            // entirely.
            while ( !(current instanceof DispatchedCoroutine) ) {
                current = current.getCallerFrame();
                if ( current == null ) {
                    break;
                }
                if ( current instanceof UndispatchedCoroutine ) {
                    frame = (UndispatchedCoroutine) current;
                    break;
                }
            }
            if ( frame != null ) {
                frame.saveThreadContext(context, oldValue);
            }
            // Only a found frame records the context and old value; that frame is returned, or
            // null when the walk finds none.
            return frame;
        }
        return frame;
    }
}
