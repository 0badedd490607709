/*
 * Static helpers for the navigation screens: dp-to-pixel conversion, finding the Activity behind a
 * Context, showing and hiding one tagged loading dialog, creating engine directories, copying
 * coordinates, measuring distance and bearing, and building Chinese distance, duration and
 * arrival-time text. The span builders add size styling on top of the text helpers; distanceSpan,
 * for example, reuses formatDistance and splits its output at the unit. showLoading and
 * hideLoading share only the fragment tag, so a dialog shown by one is found by the other.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.location.Location;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.AbsoluteSizeSpan;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;

import java.io.File;
import java.util.Calendar;

/**
 * 合并后的导航 SDK 静态工具：尺寸换算、距离/时间文字、坐标换算、加载框。
 */
public final class NaviUtils {
    /** 加载框的片段标签 */
    private static final String LOADING_TAG = "amap_navi_loading";

    private NaviUtils() {
    }

    // region 尺寸与页面

    /** dp 换算为像素（四舍五入）。 */
    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel: 3 dp at
        // density 2.75 gives 8.25 + 0.5 = 8.75, which truncates to 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 从（可能被包装的）上下文中取出页面，取不到时返回 null。 */
    public static Activity getActivity(Context context) {
        Context current = context;
        // Unwraps base contexts until an Activity turns up; a context that is not a
        // ContextWrapper, including null, ends the walk and yields null.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /** 在页面上显示算路加载框（已显示时不重复）。 */
    public static void showLoading(Activity activity) {
        // A null or finishing Activity gets no dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        // The tag lookup stops repeated calls from stacking a second dialog on top of the first.
        if (manager.findFragmentByTag(LOADING_TAG) == null) {
            new LoadingDialogFragment().show(manager, LOADING_TAG);
        }
    }

    /** 关闭页面上的算路加载框。 */
    public static void hideLoading(Activity activity) {
        if (activity == null) {
            return;
        }
        // The instanceof check also covers a missing fragment, because null is never an instance.
        Fragment fragment = activity.getFragmentManager().findFragmentByTag(LOADING_TAG);
        if (fragment instanceof LoadingDialogFragment) {
            ((LoadingDialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /** 应用私有目录下导航引擎用的子目录（不存在时创建），返回以分隔符结尾的路径。 */
    public static String getDirPath(Context context, String name) {
        // The directory sits under filesDir/amapnavi/<name>, and the returned string ends with the
        // separator so callers can append a file name directly.
        File dir = new File(context.getFilesDir(), "amapnavi" + File.separator + name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    // endregion

    // region 坐标

    public static LatLng toLatLng(NaviLatLng point, boolean check) {
        // Latitude and longitude are copied as they are, with no coordinate conversion.
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** 两点间的球面距离（米）。 */
    public static float distance(NaviLatLng from, NaviLatLng to) {
        float[] result = new float[1];
        // distanceBetween writes the distance in meters to result[0], so a one-element array is
        // enough when only the distance is needed.
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), result);
        return result[0];
    }

    /** 从 from 指向 to 的方位角（度，0~360，正北为 0）。 */
    public static float calcBearing(LatLng from, LatLng to) {
        // A two-element array makes distanceBetween also fill result[1] with the initial bearing,
        // which lies between -180 and 180.
        float[] result = new float[2];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
        float bearing = result[1];
        // Negative bearings are shifted into 0 to 360, so -90 (due west) becomes 270.
        return bearing < 0 ? bearing + 360.0f : bearing;
    }

    // endregion

    // region 文字

    /** 距离文字：不足 1000 米为“N米”，否则为“X.X公里”。 */
    public static String formatDistance(int meters) {
        // Below 1000 meters the whole number is kept, so 850 gives 850米.
        if (meters < 1000) {
            return meters + "米";
        }
        // Locale.CHINA fixes the decimal point: 1540 meters gives 1.54, which prints as 1.5公里.
        return String.format(java.util.Locale.CHINA, "%.1f公里", meters / 1000.0f);
    }

    /** 时长文字：不足一分钟按一分钟计，“N小时M分钟”。 */
    public static String formatTime(int seconds) {
        // Adding 59 before dividing rounds up to whole minutes: 61 seconds gives 120 / 60 = 2
        // minutes, while 0 seconds stays 0分钟.
        int minutes = (seconds + 59) / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        // From one hour up, the text splits into hours and leftover minutes: 3700 seconds is 62
        // minutes and gives 1小时2分钟, while exactly 3600 gives 1小时.
        int hours = minutes / 60;
        minutes %= 60;
        return minutes == 0 ? hours + "小时" : hours + "小时" + minutes + "分钟";
    }

    /** 到达日：当天为一个空格，次日为“ 明天”，再往后为“ N天后”。 */
    public static String formatSuffix(boolean is24Hour, int seconds) {
        Calendar now = Calendar.getInstance();
        Calendar arrival = Calendar.getInstance();
        arrival.add(Calendar.SECOND, seconds);
        // The day offset is the day-of-year difference plus one current-year length for each year
        // crossed: arriving on Jan 1 from Dec 31 of a 365-day year gives 1 - 365 + 365 = 1, so the
        // text is 明天.
        int days = arrival.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR)
                + (arrival.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * now.getActualMaximum(Calendar.DAY_OF_YEAR);
        // A same-day arrival yields a single space, not an empty string.
        if (days <= 0) {
            return " ";
        }
        return days == 1 ? " 明天" : " " + days + "天后";
    }

    /** 到达时刻文字，如“14:30到达”（12 小时制为“2:30 PM到达”）。 */
    public static String formatArrivalTime(int seconds, boolean is24Hour) {
        Calendar arrival = Calendar.getInstance();
        arrival.add(Calendar.SECOND, seconds);
        // The arrival time is now plus the remaining seconds, formatted with either the 24-hour or
        // the 12-hour pattern.
        return DateFormat.format(is24Hour ? "HH:mm" : "h:mm a", arrival) + "到达";
    }

    /** 距离的数字用大字、单位用小字（字号单位 dp）。 */
    public static SpannableStringBuilder distanceSpan(int meters, int largeSize, int smallSize) {
        String text = formatDistance(meters);
        // The unit is two characters for 公里 and one for 米: 1.5公里 has length 5, so the number spans
        // 0 to 3, and 850米 also splits at 3.
        int unitStart = text.endsWith("公里") ? text.length() - 2 : text.length() - 1;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The true flag makes both sizes dip values rather than raw pixels.
        builder.setSpan(new AbsoluteSizeSpan(largeSize, true), 0, unitStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(smallSize, true), unitStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** 时长文字里的数字用大字、其余用小字。 */
    public static SpannableStringBuilder timeSpan(int largeSize, int smallSize, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // One span is set per character, so digits anywhere in the text, such as the 1 and 2 in
        // 1小时2分钟, get the large size.
        for (int i = 0; i < text.length(); i++) {
            int size = Character.isDigit(text.charAt(i)) ? largeSize : smallSize;
            builder.setSpan(new AbsoluteSizeSpan(size, true), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** 红绿灯个数用 countSize 字号，其后接单位文字（unitSize 为 0 时不改其字号）。 */
    public static SpannableStringBuilder trafficLightSpan(int countSize, int unitSize, String count, String unit) {
        SpannableStringBuilder builder = new SpannableStringBuilder(count + unit);
        builder.setSpan(new AbsoluteSizeSpan(countSize, true), 0, count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With unitSize 0 or an empty unit, the unit keeps the surrounding text size.
        if (unitSize > 0 && !unit.isEmpty()) {
            builder.setSpan(new AbsoluteSizeSpan(unitSize, true), count.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    // endregion
}
