/*
 * One class serves many unrelated listener interfaces. Each interface method casts the stored
 * target to the type it expects, so an instance only works when registered through the interface
 * that matches its target; a mismatched target fails with a ClassCastException. The kind field
 * picks a branch only in construct and onConfirm, and the other methods ignore it. The handlers
 * cover bottom-tab switching, reflective object construction for Gson, microphone permission
 * results that start decibel sampling, an OkHttp event-listener factory, bus and route search
 * results, content commits and a drag-handle accessibility action done through MemberAccess,
 * clearing saved places or destination history, and rendering a subway route from a JSON string.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.navigation.NavigationBarView;
import com.njxh.gjdt.R;
import com.fenrizo.project.ui.navigation.CommonPlacesActivity;
import com.fenrizo.project.ui.navigation.PlaceSearchActivity;
import com.fenrizo.project.ui.route.BusInfoActivity;
import com.fenrizo.project.ui.route.RouteDetailActivity;
import com.fenrizo.project.ui.tools.DecibelActivity;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.EventListener;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UiCallback
        implements AccessibilityViewCommand, SearchErrorCallback, SearchCallback, ObjectConstructor, ResultCallback, InputConnectionCompat.OnCommitContentListener, NavigationBarView.OnItemSelectedListener, RouteCallback, StringCallback, EventListener.Factory {
    /**
     * Branch selector for construct (3 means allocation, anything else means the no-arg
     * constructor) and onConfirm (2, 10, or the default history clear).
     */
    public final int kind;
    /**
     * The object each callback acts on; its runtime type must match what the invoked interface
     * method casts it to.
     */
    public final Object target;

    public UiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 8: bottom-navigation tab switch in MainActivity. The selected tab's fragment is found by
     * its tag or created once and added, the current one is hidden, and the selection is stored.
     */
    @Override
    public boolean onNavigationItemSelected(android.view.MenuItem item) {
        com.fenrizo.project.MainActivity activity = (com.fenrizo.project.MainActivity) target;
        // A selection that arrives while a switch is already in progress is refused (returns
        // false), so transactions never nest.
        if (activity.switchingTab) {
            return false;
        }
        int itemId = item.getItemId();
        String tag = com.fenrizo.project.MainActivity.tabTag(itemId);
        androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
        androidx.fragment.app.Fragment fragment = fm.findFragmentByTag(tag);
        activity.switchingTab = true;
        try {
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            // Item ids other than subway, navigation and mine create a TripFragment. A fragment
            // found by its tag is reused and never added twice.
            if (fragment == null) {
                if (itemId == R.id.navSubway) {
                    fragment = new SubwayFragment();
                } else if (itemId == R.id.navNavigation) {
                    fragment = new PlaceSearchFragment();
                } else if (itemId == R.id.navMine) {
                    fragment = new MineFragment();
                } else {
                    fragment = new TripFragment();
                }
                transaction.add(R.id.mainFragmentContainer, fragment, tag);
            }
            // Every other tab fragment is hidden, so a restored one left visible does not overlap.
            for (androidx.fragment.app.Fragment other : fm.getFragments()) {
                if (other != fragment && !other.isHidden()) {
                    transaction.hide(other);
                }
            }
            // commitNow runs synchronously, so currentFragment and selectedTab are updated only
            // after the fragments are really shown or hidden.
            transaction.show(fragment).commitNow();
            activity.currentFragment = fragment;
            activity.selectedTab = itemId;
        } finally {
            // The flag is cleared in finally so a failed transaction does not block every later
            // tab switch.
            activity.switchingTab = false;
        }
        return true;
    }

    @Override
    public Object construct() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            default: {
                // Default kind: target is a Constructor taking no arguments, and each failure is
                // reported with that constructor's description.
                Constructor<?> constructor = (Constructor<?>) target;
                Object obj = null;
                try {
                    obj = constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException(
                            "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // An exception thrown inside the constructor is rethrown unchecked with its cause.
                    ErrorLogger.throwRuntime(
                            "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                            e.getCause());
                } catch (IllegalAccessException e) {
                    // As with the failure above, this path also ends in an unchecked exception.
                    ErrorLogger.throwRuntime(
                            "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
                return obj;
            }
            case 3:
                // Kind 3: target is a Class handed to InstanceAllocator's allocator, and any
                // exception it throws is wrapped with advice on registering a creator or adapter.
                Class clazz = (Class) target;
                try {
                    return InstanceAllocator.allocator.allocateInstance(clazz);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + clazz + ". "
                            + "Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args "
                            + "constructor may fix this problem.", e);
                }
        }
    }

    @Override
    public void onResult(ArrayList arrayList, ArrayList arrayList2) {
        DecibelActivity decibelActivity = (DecibelActivity) target;
        int i = DecibelActivity.defaultValue;
        // The second list holds the denied permissions; if any were denied, a toast is shown and
        // nothing starts.
        if (!arrayList2.isEmpty()) {
            Toast.makeText(decibelActivity, R.string.tool_decibel_permission_denied, Toast.LENGTH_SHORT).show();
            return;
        }
        SoundSampler soundSampler = decibelActivity.soundSampler;
        if (soundSampler != null) {
            Handler handler = soundSampler.handler;
            // A new recorder is created only when the sampler is not already recording, so
            // granting again does not open the microphone twice.
            if (!soundSampler.recording) {
                if (!soundSampler.recording) {
                    try {
                        // Microphone input at 44100 Hz, mono, 16-bit PCM, using the sampler's own
                        // bufferSize.
                        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                                soundSampler.bufferSize);
                        soundSampler.recorder = recorder;
                        // An uninitialised recorder is reported through the sampler's handler
                        // instead of being started.
                        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                            handler.post(new TrackingTask(9, soundSampler, "录音初始化失败"));
                        } else {
                            recorder.startRecording();
                            // recording is set before the reader thread starts, and the thread is
                            // kept on the sampler.
                            soundSampler.recording = true;
                            Thread thread = new Thread(new RunnableAction(19, soundSampler), "decibel-record-thread");
                            soundSampler.thread = thread;
                            thread.start();
                        }
                    } catch (Exception e2) {
                        String message = e2.getMessage();
                        message = "启动录音失败：" + message;
                        handler.post(new TrackingTask(9, soundSampler, message));
                    }
                }
            }
        }
        // These two lines run whenever no permission was denied, whether or not recording actually
        // started.
        decibelActivity.running = true;
        decibelActivity.controlButton.setText(R.string.tool_decibel_stop);
    }

    @Override
    public EventListener create(Call call) {
        EventListener listener = (EventListener) target;
        // The getClass calls throw a NullPointerException if either the listener or the call is
        // null. The same listener is returned for every call.
        listener.getClass();
        call.getClass();
        return listener;
    }

    @Override
    public void onResult(SearchError error) {
        BusInfoActivity busInfoActivity = (BusInfoActivity) target;
        int code = BusInfoActivity.DEFAULT_CODE;
        // Results that arrive after the activity is finishing or destroyed are dropped.
        if (!busInfoActivity.isFinishing() && !busInfoActivity.isDestroyed()) {
            // Code 1 carries a GeoPoint in data. It becomes the query, the current city becomes
            // the keyword, and the next page is loaded; any other code shows the empty state and a
            // toast with the error message.
            if (error.code != 1) {
                busInfoActivity.showEmptyState();
                Toast.makeText(busInfoActivity, error.message, Toast.LENGTH_SHORT).show();
            } else {
                busInfoActivity.query = (GeoPoint) error.data;
                busInfoActivity.keyword = PermissionSet.getCityName();
                busInfoActivity.loadNextPage();
            }
        }
    }

    @Override
    public void onResult(List routes, boolean fallback, String message) {
        Activity routeDetailActivity = (RouteDetailActivity) target;
        int code = RouteDetailActivity.DEFAULT_CODE;
        // The route list, fallback flag and message are handed to a RouteUpdateTask (kind 2) on
        // the UI thread, so this callback may be invoked from any thread.
        routeDetailActivity.runOnUiThread(new RouteUpdateTask(routeDetailActivity, routes, fallback, message, 2));
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat compat, int i, Bundle bundle) {
        // Delegates through MemberAccess to the named static InputConnectionCompat method, with
        // target as the View, and unboxes the Boolean it returns.
        return (Boolean) MemberAccess.call(null, InputConnectionCompat.class, "lambda$createOnCommitContentListenerUsingPerformReceiveContent$0", new Class[]{View.class, InputContentInfoCompat.class, int.class, Bundle.class}, (View) target, compat, i, bundle);
    }

    @Override
    public void onConfirm() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2: {
                CommonPlacesActivity placesActivity = (CommonPlacesActivity) target;
                HashSet selectedIds = placesActivity.selectedIds;
                PlaceRepository repository = placesActivity.placeStore;
                Set selectedSlots = placesActivity.selectedSlots;
                // The selected slots are copied into a list so the set can be iterated while the
                // repository changes.
                ArrayList list = new ArrayList(selectedSlots);
                ArrayList commonPlaces = repository.commonPlaces;
                for (int i = 0; i < list.size(); i++) {
                    PlaceKind slot = (PlaceKind) list.get(i);
                    // HOME and COMPANY clear their single stored place. If prefs is null, only the
                    // in-memory value is cleared.
                    if (slot == PlaceKind.HOME) {
                        repository.homePlace = null;
                        SharedPreferences prefs = repository.prefs;
                        if (prefs != null) {
                            prefs.edit().remove("home_place").apply();
                        }
                    } else if (slot == PlaceKind.COMPANY) {
                        repository.companyPlace = null;
                        SharedPreferences prefs = repository.prefs;
                        if (prefs != null) {
                            prefs.edit().remove("company_place").apply();
                        }
                    } else if (!commonPlaces.isEmpty()) {
                        // Any other selected slot removes the first saved common place
                        commonPlaces.remove(0);
                        repository.refreshCommonHead();
                        repository.saveCommonPlaces();
                    } else {
                        // With no common places left, the single commonPlace field and its
                        // preference are cleared instead.
                        repository.commonPlace = null;
                        SharedPreferences prefs = repository.prefs;
                        if (prefs != null) {
                            prefs.edit().remove("common_place").apply();
                        }
                    }
                }
                ArrayList ids = new ArrayList(selectedIds);
                // Iterating backwards keeps indices of unvisited entries valid while matching ids
                // are removed.
                for (int i = commonPlaces.size() - 1; i >= 0; i--) {
                    if (ids.contains(((PlaceRecord) commonPlaces.get(i)).id)) {
                        commonPlaces.remove(i);
                    }
                }
                // The head is refreshed and the list saved after the id removals, which may have
                // changed the first entry.
                repository.refreshCommonHead();
                repository.saveCommonPlaces();
                // Edit mode and both selections are reset before refreshing, so the refreshed list
                // shows no selected items.
                placesActivity.editMode = false;
                selectedSlots.clear();
                selectedIds.clear();
                placesActivity.refreshPlaces();
                placesActivity.editActions.post(new RunnableAction(9, placesActivity));
                return;
            }
            // Kind 10 clears the fragment's destination history in memory and in preferences, then
            // redraws.
            case 10: {
                PlaceSearchFragment placeSearchFragment = (PlaceSearchFragment) target;
                placeSearchFragment.searchHistory.destinationHistories.clear();
                SharedPreferences sharedPreferences = placeSearchFragment.searchHistory.prefs;
                if (sharedPreferences != null) {
                    sharedPreferences.edit().remove("destination_histories").apply();
                }
                placeSearchFragment.refreshContent();
                return;
            }
            // Any other kind does the same clear for a PlaceSearchActivity through its place
            // store.
            default: {
                PlaceSearchActivity placeSearchActivity = (PlaceSearchActivity) target;
                PlaceRepository repository2 = placeSearchActivity.placeStore;
                repository2.destinationHistories.clear();
                SharedPreferences sharedPreferences = repository2.prefs;
                if (sharedPreferences != null) {
                    sharedPreferences.edit().remove("destination_histories").apply();
                }
                placeSearchActivity.refreshContent();
                return;
            }
        }
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) target;
        // Calls the drag handle's expandOrCollapseBottomSheetIfPossible through MemberAccess with
        // no arguments, and uses its Boolean as the command result.
        return (Boolean) MemberAccess.call(bottomSheetDragHandleView, BottomSheetDragHandleView.class, "expandOrCollapseBottomSheetIfPossible", new Class[0]);
    }

    @Override
    public void onResult(String str) {
        SubwayFragment subwayFragment = (SubwayFragment) this.target;
        Pattern pattern = SubwayFragment.NUMBER_PATTERN;
        // Nothing is drawn unless the fragment is attached and the map exists. Text that is not
        // valid JSON becomes an empty object, which leads to the single fallback segment with hint
        // names.
        if (subwayFragment.isAdded() && subwayFragment.subwayMap != null) {
            JSONObject json;
            try {
                json = new JSONObject(str);
            } catch (Exception e) {
                json = new JSONObject();
            }
            List segmentList = new ArrayList();
            String cleanStart = SubwayFragment.cleanText(json.optString("start", ""));
            String cleanEnd = SubwayFragment.cleanText(json.optString("end", ""));
            String startName = SubwayFragment.firstNonEmpty(cleanStart, subwayFragment.getString(R.string.route_plan_origin_hint));
            String endName = SubwayFragment.firstNonEmpty(cleanEnd, subwayFragment.getString(R.string.route_plan_destination_hint));
            // raw.data is used when present, otherwise raw itself; only the first buslist entry is
            // read as the plan.
            JSONObject raw = json.optJSONObject("raw");
            JSONObject data = raw == null ? null : raw.optJSONObject("data");
            if (data != null) {
                raw = data;
            }
            JSONArray busList = raw == null ? null : raw.optJSONArray("buslist");
            JSONObject plan = busList == null ? null : busList.optJSONObject(0);
            int durationMinutes;
            double distanceKm;
            if (plan != null) {
                JSONObject startPoi = plan.optJSONObject("spoi");
                JSONObject endPoi = plan.optJSONObject("epoi");
                if (startPoi != null) {
                    startName = SubwayFragment.firstNonEmpty(SubwayFragment.cleanText(startPoi.optString("name", "")), startName);
                }
                if (endPoi != null) {
                    endName = SubwayFragment.firstNonEmpty(SubwayFragment.cleanText(endPoi.optString("name", "")), endName);
                }
                double expenseTime = SubwayFragment.parseNumber(plan.optString("expensetime", ""));
                // expensetime is taken as seconds and rounded up: 1830 gives ceil(30.5) = 31
                // minutes. Zero or negative gives 0, which hides the duration.
                durationMinutes = expenseTime <= 0.0 ? 0 : (int) Math.ceil(expenseTime / 60.0);
                double allLength = SubwayFragment.parseNumber(plan.optString("allLength", ""));
                // allLength is taken as metres: 12500 gives 12.5 km. A value of 0 or less gives
                // -1, meaning unknown.
                distanceKm = allLength <= 0.0 ? -1.0 : allLength / 1000.0;
                JSONArray segmentArray = plan.optJSONArray("segmentlist");
                if (segmentArray != null) {
                    int i = 0;
                    for (int i2 = 0; i2 < segmentArray.length(); i2++) {
                        JSONObject segment = segmentArray.optJSONObject(i2);
                        if (segment != null) {
                            String lineName = SubwayFragment.firstNonEmpty(SubwayFragment.cleanText(segment.optString("bus_key_name", "")), SubwayFragment.cleanText(segment.optString("busname", "")));
                            int indexOf = lineName.indexOf(40);
                            if (indexOf > 0) {
                                lineName = lineName.substring(0, indexOf);
                            }
                            double passCount = SubwayFragment.parseNumber(segment.optString("passdepotcount", ""));
                            // A negative parsed count gives 0 (i is always 0 here). The segment's
                            // count is the pass count plus one, at least 1, so 5 becomes 6.
                            int stations = passCount < 0.0 ? i : (int) Math.round(passCount);
                            int footLength = (int) Math.round(Math.max(0.0, SubwayFragment.parseNumber(segment.optString("footlength", ""))));
                            // Only segments after the first can be transfers, marked either by
                            // transfertype "1" or by a positive walking length.
                            boolean transfer = i2 > 0 && ("1".equals(segment.optString("transfertype", "")) || footLength > 0);
                            String directionName = SubwayFragment.cleanText(segment.optString("directionName", ""));
                            String direction = TextUtils.isEmpty(directionName) ? subwayFragment.getString(R.string.navigation_plan_direction) : subwayFragment.getString(R.string.subway_segment_direction_format, directionName);
                            String color = segment.optString("color", "");
                            // Missing or invalid colors fall back to the default blue
                            int lineColor = Color.rgb(23, 120, 255);
                            if (!TextUtils.isEmpty(color)) {
                                try {
                                    if (!color.startsWith("#")) {
                                        // A color without '#' gets one, so "FF0000" becomes
                                        // "#FF0000"; if it still fails to parse, the default
                                        // stays.
                                        color = "#".concat(color);
                                    }
                                    lineColor = Color.parseColor(color);
                                } catch (IllegalArgumentException e) {
                                }
                            }
                            segmentList.add(new SubwaySegment(SubwayFragment.firstNonEmpty(SubwayFragment.cleanText(segment.optString("startname", "")), subwayFragment.getString(R.string.route_plan_origin_hint)), SubwayFragment.firstNonEmpty(SubwayFragment.cleanText(segment.optString("endname", "")), subwayFragment.getString(R.string.route_plan_destination_hint)), SubwayFragment.firstNonEmpty(lineName, subwayFragment.getString(R.string.subway_route_default)), direction, Math.max(1, stations + 1), footLength, transfer, lineColor));
                        }
                        i = 0;
                    }
                }
            } else {
                durationMinutes = 0;
                distanceKm = -1.0;
            }
            // With no parsed segments, one summary segment is built from keys found anywhere in
            // the JSON by searchJsonText.
            if (segmentList.isEmpty()) {
                double stationValue = SubwayFragment.parseNumber(SubwayFragment.searchJsonText(json, 0, Arrays.asList("stationCount", "stationNum", "viaNum", "viaCount")));
                int stationCount = stationValue < 0.0 ? 0 : (int) Math.round(stationValue);
                String fallbackLineName = SubwayFragment.firstNonEmpty(SubwayFragment.searchJsonText(json, 0, Arrays.asList("bus_key_name", "lineName", "lineNameCn", "line")), subwayFragment.getString(R.string.subway_route_default));
                segmentList.add(new SubwaySegment(startName, endName, fallbackLineName, subwayFragment.getString(R.string.navigation_plan_direction), Math.max(1, stationCount), 0, false, Color.rgb(23, 120, 255)));
                String durationText = SubwayFragment.searchJsonText(json, 0, Arrays.asList("durationText", "duration", "time", "totalTime"));
                double durationValue = SubwayFragment.parseNumber(durationText);
                // If the text has the hour marker, the value is hours: 1.5 gives 90. With the
                // minute marker or "min", it is minutes: 25 gives 25. A bare number over 300 is
                // seconds: 1800 gives 30. Otherwise it is minutes: 45 gives 45.
                durationMinutes = durationValue < 0.0 ? 0 : (durationText.contains("小时") ? (int) Math.round(durationValue * 60.0) : (durationText.contains("分钟") || durationText.toLowerCase(Locale.ROOT).contains("min")) ? (int) Math.round(durationValue) : durationValue > 300.0 ? (int) Math.ceil(durationValue / 60.0) : (int) Math.round(durationValue));
                String distanceText = SubwayFragment.searchJsonText(json, 0, Arrays.asList("distanceText", "routeDistance", "distance", "length"));
                double distanceValue = SubwayFragment.parseNumber(distanceText);
                if (distanceValue < 0.0) {
                    distanceKm = -1.0;
                } else {
                    String lowerCase = distanceText.toLowerCase(Locale.ROOT);
                    // Values with a km marker, or at most 100, are kilometres. Larger bare values
                    // are metres: 12500 gives 12.5.
                    distanceKm = (lowerCase.contains("公里") || lowerCase.contains("km") || distanceValue <= 100.0) ? distanceValue : distanceValue / 1000.0;
                }
            }
            Iterator it = segmentList.iterator();
            int totalStations = 0;
            while (it.hasNext()) {
                totalStations += ((SubwaySegment) it.next()).stationCount;
            }
            // A positive fare from the JSON is shown as is; otherwise a fare is estimated or
            // marked unknown.
            double fareValue = SubwayFragment.parseNumber(SubwayFragment.searchJsonText(json, 0, Arrays.asList("expense", "fareText", "fare", "price", "cost")));
            String fareText;
            if (fareValue > 0.0) {
                fareText = subwayFragment.getString(R.string.subway_fare_format, SubwayFragment.formatNumber(fareValue));
            } else {
                // Without a known distance, the station count stands in for it
                double estimateKm = distanceKm <= 0.0 && totalStations > 0 ? totalStations * 1.3 : distanceKm;
                if (estimateKm <= 0.0) {
                    fareText = subwayFragment.getString(R.string.subway_fare_unknown);
                } else {
                    // Tiers: up to 8 km costs 2, 14 costs 3, 21 costs 4, 29 costs 5, then one more
                    // per started 9 km. 40 km gives ceil(11/9) + 5 = 7. Ten stations without a
                    // distance give 13 km, so 3.
                    fareText = subwayFragment.getString(R.string.subway_fare_estimated_format, Integer.valueOf(estimateKm <= 8.0 ? 2 : estimateKm <= 14.0 ? 3 : estimateKm <= 21.0 ? 4 : estimateKm <= 29.0 ? 5 : ((int) Math.ceil((estimateKm - 29.0) / 9.0)) + 5));
                }
            }
            subwayFragment.routeHeaderStart.setText(subwayFragment.getString(R.string.subway_endpoint_value_format, startName));
            subwayFragment.routeHeaderEnd.setText(subwayFragment.getString(R.string.subway_endpoint_value_format, endName));
            subwayFragment.routeHeaderCity.setText(subwayFragment.getString(R.string.subway_city_value_format, subwayFragment.cityName));
            // Old segment views are removed before the new ones are inflated, so repeated results
            // do not pile up.
            subwayFragment.routeSteps.removeAllViews();
            for (int i5 = 0; i5 < segmentList.size(); i5++) {
                ViewGroup container = subwayFragment.routeSteps;
                SubwaySegment subwaySegment = (SubwaySegment) segmentList.get(i5);
                int size = segmentList.size();
                View itemView = LayoutInflater.from(subwayFragment.requireContext()).inflate(R.layout.item_subway_route_segment, subwayFragment.routeSteps, false);
                TextView transferView = (TextView) itemView.findViewById(R.id.subwaySegmentTransfer);
                // Visibility 4 (INVISIBLE) hides the connector above the first segment and below
                // the last while keeping their space.
                itemView.findViewById(R.id.subwaySegmentLineTop).setVisibility(i5 == 0 ? 4 : 0);
                itemView.findViewById(R.id.subwaySegmentLineBottom).setVisibility(i5 == size + -1 ? 4 : 0);
                // The transfer label shows the walking metres when positive, else plain transfer
                // text. It is never hidden here, so it relies on the layout's default for
                // non-transfer rows.
                if (subwaySegment.transfer) {
                    transferView.setVisibility(View.VISIBLE);
                    transferView.setText(subwaySegment.walkDistance > 0 ? subwayFragment.getString(R.string.subway_transfer_format, Integer.valueOf(subwaySegment.walkDistance)) : subwayFragment.getString(R.string.subway_transfer));
                }
                ((TextView) itemView.findViewById(R.id.subwaySegmentSummary)).setText(subwayFragment.getString(R.string.subway_segment_summary_format, Integer.valueOf(subwaySegment.stationCount), subwaySegment.startName, subwaySegment.endName));
                TextView lineNameView = (TextView) itemView.findViewById(R.id.subwaySegmentLineName);
                lineNameView.setText(subwaySegment.lineName);
                GradientDrawable background = new GradientDrawable();
                background.setColor(subwaySegment.color);
                background.setCornerRadius(subwayFragment.dp(4));
                lineNameView.setBackground(background);
                ((TextView) itemView.findViewById(R.id.subwaySegmentDirection)).setText(subwaySegment.direction);
                container.addView(itemView);
            }
            ArrayList totals = new ArrayList();
            // Duration, distance and fare are included only when known, and joined with " · ".
            if (durationMinutes > 0) {
                totals.add(subwayFragment.getString(R.string.subway_total_duration_format, Integer.valueOf(durationMinutes)));
            }
            if (distanceKm > 0.0) {
                totals.add(subwayFragment.getString(R.string.subway_total_distance_format, SubwayFragment.formatNumber(distanceKm)));
            }
            if (!TextUtils.isEmpty(fareText)) {
                totals.add(fareText);
            }
            subwayFragment.routeTotals.setText(TextUtils.join(" · ", totals));
            // Switches the screen into route mode: the line menu, title and location control are
            // hidden, and the route header, sheet and clear button are shown.
            subwayFragment.lineMenu.setVisibility(View.GONE);
            subwayFragment.titleView.setVisibility(View.GONE);
            subwayFragment.routeHeader.setVisibility(View.VISIBLE);
            subwayFragment.routeSheet.setVisibility(View.VISIBLE);
            subwayFragment.routeClear.setVisibility(View.VISIBLE);
            subwayFragment.locationControl.setVisibility(View.GONE);
        }
    }
}
