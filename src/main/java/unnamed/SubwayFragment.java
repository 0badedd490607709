/*
 * Hosts an AmapSubwayView subway map with a generated line menu, a location control and a route
 * panel. onViewCreated binds every view, wires the listeners, builds the menu and loads the
 * default city's map. onResume and onHiddenChanged then call refreshIfVisible, which starts one
 * location request per visible period, since loadRequested is cleared only when the fragment is
 * hidden. requestLocation goes through a PermissionRequest whose result reaches a
 * CityLocationCallback. onDestroyView detaches the map's listeners, releases the map and nulls
 * every view field. Static helpers pull cleaned text and numbers out of loosely shaped JSON.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.permission.base.IPermission;
import com.njxh.gjdt.R;
import com.fenrizo.project.core.map.AmapSubwayView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubwayFragment extends Fragment {
    private static final String DEFAULT_CITY_CODE = "1100";
    private static final String DEFAULT_CITY_NAME = "北京";
    /**
     * Indexed by line position modulo the array length, so a sixth line reuses the first color.
     */
    public static final int[] LINE_COLORS = new int[]
            {
                    Color.rgb(238, 43, 52),
                    Color.rgb(0, 114, 206),
                    Color.rgb(0, 166, 81),
                    Color.rgb(249, 126, 31),
                    Color.rgb(139, 198, 23)
            };
    /**
     * Captures digits with an optional fractional part but no sign, so "-3" yields 3 and ".5"
     * yields 5.
     */
    public static final Pattern NUMBER_PATTERN = Pattern.compile("(\\d+(?:\\.\\d+)?)");

    public final PermissionSet permissions = new PermissionSet();

    public AmapSubwayView subwayMap;

    public LinearLayout lineMenu;

    public View lineControl;
    public View locationControl;
    public View routeClear;
    public View routeSheet;
    public View titleView;
    public View routeHeader;
    public TextView routeHeaderStart;
    public TextView routeHeaderEnd;
    public TextView routeHeaderCity;
    public LinearLayout routeSteps;
    public TextView routeTotals;
    public View emptyState;
    public TextView emptyTitle;

    public NearbyStationSearch routeLoader;
    /**
     * onViewCreated resets both city fields to the defaults before the first load, and
     * loadSubwayMap passes them to the map.
     */
    public String cityName = DEFAULT_CITY_NAME;

    public String cityCode = DEFAULT_CITY_CODE;

    public boolean dataLoaded;
    /**
     * Set by refreshIfVisible and cleared only in onHiddenChanged, so resuming alone does not
     * repeat the location request.
     */
    public boolean loadRequested;
    /**
     * While true, requestLocation returns at once, so overlapping requests are dropped.
     */
    public boolean locating;

    /**
     * TextUtils.isEmpty covers both null and "", so whitespace-only text is returned unchanged.
     */
    public static String firstNonEmpty(String value, String fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        return value;
    }

    // Depth-first search (at most 10 levels) for the first non-empty scalar stored under one of the keys.
    public static String searchJsonText(Object node, int depth, List<String> keys) {
        // Depths 0 to 9 are searched, and deeper nodes or null return "". At each object every key
        // is tried in list order before any child is entered, so a direct match beats anything
        // nested under that object.
        if (node != null && depth <= 9) {
            if (node instanceof JSONObject) {
                JSONObject object = (JSONObject) node;
                for (String key : keys) {
                    Object value = object.opt(key);
                    String text;
                    // Nested objects, arrays and JSON null never count as text here, but objects
                    // and arrays are still searched below.
                    if (value != null && value != JSONObject.NULL && !(value instanceof JSONObject) && !(value instanceof JSONArray)) {
                        text = cleanText(String.valueOf(value));
                    } else {
                        text = "";
                    }
                    if (!TextUtils.isEmpty(text)) {
                        return text;
                    }
                }
                JSONArray names = object.names();
                if (names != null) {
                    for (int i = 0; i < names.length(); i++) {
                        // Example: keys [name] on {"a":{"name":" X "}} find nothing at the top, so
                        // the search descends into a at depth + 1 and returns "X" after cleanText.
                        String found = searchJsonText(object.opt(names.optString(i)), depth + 1, keys);
                        if (!TextUtils.isEmpty(found)) {
                            return found;
                        }
                    }
                }
            } else if (node instanceof JSONArray) {
                JSONArray array = (JSONArray) node;
                for (int i = 0; i < array.length(); i++) {
                    String found = searchJsonText(array.opt(i), depth + 1, keys);
                    if (!TextUtils.isEmpty(found)) {
                        return found;
                    }
                }
            }
        }
        return "";
    }

    // Returns the first number found in the text, or -1 if there is none.
    public static double parseNumber(String text) {
        // Only the first match counts: "3 stops, 12.5 km" gives 3.0. Because the pattern has no
        // sign, a negative result always means no number was found.
        if (!TextUtils.isEmpty(text)) {
            Matcher matcher = NUMBER_PATTERN.matcher(text);
            if (matcher.find()) {
                try {
                    return Double.parseDouble(matcher.group(1));
                } catch (NumberFormatException e) {
                    return -1.0;
                }
            }
        }
        return -1.0;
    }

    public static String formatNumber(double value) {
        // Values within 0.01 of a whole number print without decimals: 2.996 gives "3", 12.34
        // gives "12.3". The fixed locale keeps the format independent of device settings.
        if (Math.abs(value - Math.rint(value)) < 0.01d) {
            return String.format(Locale.CHINA, "%.0f", value);
        } else {
            return String.format(Locale.CHINA, "%.1f", value);
        }
    }

    // Trims the text and treats "null", "{}" and "[]" as empty.
    public static String cleanText(String text) {
        // Null and whitespace-only input also end as "", and "NULL" matches case-insensitively.
        if (!TextUtils.isEmpty(text)) {
            String trimmed = text.trim();
            if (!"null".equalsIgnoreCase(trimmed) && !"{}".equals(trimmed) && !"[]".equals(trimmed)) {
                return trimmed;
            }
        }
        return "";
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_subway, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        routeLoader = new NearbyStationSearch(requireContext());
        subwayMap = view.findViewById(R.id.subwayMap);
        // UiCallback and MapStateAdapter are both built with this fragment; onDestroyView removes
        // both from the map before releasing it.
        subwayMap.setOnRouteCompleteListener(new UiCallback(13, this));
        lineMenu = view.findViewById(R.id.subwayLineMenu);
        lineControl = view.findViewById(R.id.subwayLineControl);
        locationControl = view.findViewById(R.id.subwayLocationControl);
        routeClear = view.findViewById(R.id.subwayRouteClear);
        routeSheet = view.findViewById(R.id.subwayRouteSheet);
        titleView = view.findViewById(R.id.subwayTitle);
        routeHeader = view.findViewById(R.id.subwayRouteHeader);
        routeHeaderStart = view.findViewById(R.id.subwayRouteHeaderStart);
        routeHeaderEnd = view.findViewById(R.id.subwayRouteHeaderEnd);
        routeHeaderCity = view.findViewById(R.id.subwayRouteHeaderCity);
        routeSteps = view.findViewById(R.id.subwayRouteSteps);
        routeTotals = view.findViewById(R.id.subwayRouteTotals);
        emptyState = view.findViewById(R.id.subwayEmptyState);
        emptyTitle = view.findViewById(R.id.subwayEmptyTitle);
        subwayMap.setOnMapStateListener(new MapStateAdapter(8, this));
        // The controls share PanelClickListener with a distinct index each: 0 and 1 for the line
        // and location controls, and 2 to 5 for the labelled ones below.
        lineControl.setOnClickListener(new PanelClickListener(this, 0));
        locationControl.setOnClickListener(new PanelClickListener(this, 1));
        // 清空路线点击事件
        routeClear.setOnClickListener(new PanelClickListener(this, 2));
        // 返回图标点击事件
        view.findViewById(R.id.subwayRouteHeaderBack).setOnClickListener(new PanelClickListener(this, 3));
        // 开始终点点击事件
        routeHeaderStart.setOnClickListener(new PanelClickListener(this, 4));
        // 结束终点点击事件
        routeHeaderEnd.setOnClickListener(new PanelClickListener(this, 5));
        // buildLineMenu needs lineMenu bound and loadSubwayMap needs emptyState and lineControl,
        // so both run after the lookups above; the city fields are reset between them so the first
        // load uses the default city.
        buildLineMenu(DEFAULT_CITY_NAME);
        cityName = DEFAULT_CITY_NAME;
        cityCode = DEFAULT_CITY_CODE;
        dataLoaded = false;
        loadSubwayMap();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The map's WebView is resumed here and paused in onPause, following the fragment
        // lifecycle; both skip a released map or a missing WebView.
        AmapSubwayView subwayMap = this.subwayMap;
        if (subwayMap != null) {
            WebView webView = subwayMap.webView;
            if (webView != null) {
                webView.onResume();
            }
        }
        // This does nothing if a request was already made during the current visible period.
        refreshIfVisible();
    }

    @Override
    public final void onPause() {
        AmapSubwayView subwayMap = this.subwayMap;
        if (subwayMap != null) {
            WebView webView = subwayMap.webView;
            if (webView != null) {
                webView.onPause();
            }
        }
        super.onPause();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding clears loadRequested so the next show makes a fresh location request through
        // refreshIfVisible.
        if (hidden) {
            loadRequested = false;
        } else {
            refreshIfVisible();
        }
    }

    @Override
    public final void onDestroyView() {
        AmapSubwayView subwayMap = this.subwayMap;
        if (subwayMap != null) {
            // Listeners are detached before release, and the fields are nulled because the
            // fragment can outlive its view. refreshIfVisible and loadSubwayMap test subwayMap to
            // see whether the view still exists.
            subwayMap.setOnRouteCompleteListener(null);
            this.subwayMap.setOnMapStateListener(null);
            this.subwayMap.release();
            this.subwayMap = null;
        }
        lineMenu = null;
        lineControl = null;
        locationControl = null;
        routeClear = null;
        routeSheet = null;
        titleView = null;
        routeHeader = null;
        routeHeaderStart = null;
        routeHeaderEnd = null;
        routeHeaderCity = null;
        routeSteps = null;
        routeTotals = null;
        emptyState = null;
        emptyTitle = null;
        super.onDestroyView();
    }

    public final void refreshIfVisible() {
        // All five checks must pass: the fragment is added, resumed and not hidden, the map is
        // present, and no request has been made yet in this visible period.
        if (!isAdded() || !isResumed() || isHidden() || subwayMap == null || loadRequested) {
            return;
        }

        loadRequested = true;
        requestLocation(false);
    }

    public final void requestLocation(boolean userRequested) {
        // A request already running, or a destroyed view, makes this a no-op.
        if (locating || locationControl == null) {
            return;
        }
        locating = true;
        // The control is disabled and dimmed to 0.55 alpha when the request starts; only a
        // user-started request shows the toast.
        locationControl.setEnabled(false);
        locationControl.setAlpha(0.55f);
        if (userRequested) {
            Toast.makeText(requireContext(), R.string.subway_locating, Toast.LENGTH_SHORT).show();
        }
        CityLocationCallback cityLocationCallback = new CityLocationCallback(this, userRequested);
        PermissionSet permissions = this.permissions;
        PermissionRequest request = new PermissionRequest(this);
        List requiredPermissions = PermissionSet.REQUIRED_PERMISSIONS;
        if (!requiredPermissions.isEmpty()) {
            // Remove-then-add keeps each required permission exactly once, moved to the end:
            // requested [A] with required [A, B] becomes [A, B].
            for (int i = 0; i < requiredPermissions.size(); i++) {
                IPermission permission = (IPermission) requiredPermissions.get(i);
                ArrayList requested = (ArrayList) request.permissions;
                requested.remove(permission);
                requested.add(permission);
            }
        }
        // The interceptor is set before request runs. The adapter receives the permission set,
        // this fragment and the location callback built with userRequested.
        request.interceptor = new LocationPermissionInterceptor();
        request.request(new PermissionCallbackAdapter(4, permissions, this, cityLocationCallback));
    }

    public final void loadSubwayMap() {
        // Only the map is null-checked; emptyState and lineControl are assumed to be bound along
        // with it.
        if (subwayMap == null)
        {
            return;
        }

        emptyState.setVisibility(View.GONE);
        lineControl.setVisibility(View.VISIBLE);
        subwayMap.loadSubwayMap(cityCode, cityName, 0.58f);
    }

    public final int dp(int value) {
        // Math.round on the float product rounds half up: at density 2.75, dp(30) is 82.5 and
        // becomes 83.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final void buildLineMenu(String cityName) {
        lineMenu.removeAllViews();
        // Cities whose name contains 合肥 get five numbered lines and all others get six, numbered
        // from 1 upward.
        int count = cityName.contains("合肥") ? 5 : 6;
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            names.add("轨道交通" + i + "号线");
        }
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            int color = LINE_COLORS[i % LINE_COLORS.length];
            // Each item is a pill 30 dp tall, with 8 dp side padding, 4 dp corners and a 6 dp
            // bottom margin. removeAllViews above stops repeated calls from stacking menus.
            TextView item = new TextView(requireContext());
            item.setGravity(Gravity.CENTER);
            item.setMinHeight(dp(30));
            item.setPadding(dp(8), 0, dp(8), 0);
            item.setText(name);
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(dp(4));
            item.setBackground(drawable);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(30));
            params.bottomMargin = dp(6);
            item.setLayoutParams(params);
            // The click listener is built with the line's name, so each item carries its own
            // label.
            item.setOnClickListener(new ClickActionListener(9, this, name));
            lineMenu.addView(item);
        }
    }

    public final void clearRoute() {
        AmapSubwayView subwayMap = this.subwayMap;
        // Map-side route state is cleared only when the map exists. The JavaScript runs only once
        // the page is ready, and it checks that the clear function is defined before calling it.
        if (subwayMap != null) {
            subwayMap.routeOrigin = null;
            subwayMap.routeDestination = null;
            SubwayMapView overlay = subwayMap.routeOverlay;
            if (overlay != null) {
                overlay.startStationName = null;
                overlay.endStationName = null;
                overlay.routeStationNames.clear();
                overlay.invalidate();
            }
            WebView webView = subwayMap.webView;
            if (webView != null && subwayMap.pageReady) {
                webView.evaluateJavascript("window.clearAmapSubwayRoute&&window.clearAmapSubwayRoute();", null);
            }
        }
        // The route views below are used without null checks, so clearRoute must run only while
        // the view exists. It returns the screen to the title state, with the route header, sheet
        // and clear button hidden and the location control shown.
        routeHeaderStart.setText("");
        routeHeaderEnd.setText("");
        routeHeaderCity.setText("");
        routeSteps.removeAllViews();
        routeTotals.setText("");
        titleView.setVisibility(View.VISIBLE);
        routeHeader.setVisibility(View.GONE);
        routeSheet.setVisibility(View.GONE);
        routeClear.setVisibility(View.GONE);
        locationControl.setVisibility(View.VISIBLE);
    }
}
