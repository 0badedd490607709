/*
 * Handles clicks for many views with one View.OnClickListener type: the kind fixed at construction
 * picks one of ten behaviours, and each behaviour casts target and payload to the types it
 * expects. Kinds 0, 1 and 5 set a place as the active destination in a PlaceRepository, add it to
 * destination history and open NavigationPlanActivity. Kinds 0 and 1 first check for edit mode,
 * where a click only toggles a selection, and send the user to place search when no address is
 * stored. Kinds 6 and 8 open route details for a bus line, and kind 2 dismisses a dialog and may
 * show an ad before continuing. The other kinds forward to a callback, a plan selection or the
 * subway map. If kind and the types of target and payload don't match, the click fails with
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.njxh.gjdt.R;
import com.fenrizo.project.core.map.AmapSubwayView;
import com.fenrizo.project.ui.navigation.CommonPlacesActivity;
import com.fenrizo.project.ui.navigation.NavigationPlanActivity;
import com.fenrizo.project.ui.navigation.PlaceSearchActivity;
import com.fenrizo.project.ui.nearby.NearbyPlaceDetailActivity;
import com.fenrizo.project.ui.route.RouteDetailActivity;
import com.fenrizo.project.ui.search.NearbyStationsActivity;
import com.fenrizo.project.ui.search.SearchDestinationActivity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All three fields are final, so a listener's behaviour and data are fixed when it is built and
 * stay the same for every click.
 */
public final class ClickActionListener implements View.OnClickListener {

    // Selects which click behaviour is applied to target and payload
    public final int kind;
    /**
     * The object the behaviour acts on: an activity, dialog, callback, listener or fragment
     * depending on kind, cast without any type check in onClick.
     */
    public final Object target;
    /**
     * Per-click data such as a PlaceKind, PlaceRecord, RoutePlan, bus line String or StationItem;
     * kinds 2 and 3 read it as a BusStationListener or Dialog instead.
     */
    public final Object payload;

    public ClickActionListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 8 have explicit branches; any other value, negatives included, reaches the
        // subway-line branch at default.
        switch (kind) {
            case 0: {
                CommonPlacesActivity activity = (CommonPlacesActivity) target;
                PlaceKind kindVal = (PlaceKind) payload;
                PlaceRepository store = activity.placeStore;
                // In edit mode the click only toggles the slot in selectedSlots and redraws, with
                // no navigation. Clicking the same slot twice adds it and then removes it again.
                if (activity.editMode) {
                    if (activity.selectedSlots.contains(kindVal)) {
                        activity.selectedSlots.remove(kindVal);
                    } else {
                        activity.selectedSlots.add(kindVal);
                    }
                    activity.refreshPlaces();
                    return;
                }
                // A slot with no saved place, or with a null or empty address, counts as unset, so
                // search opens to fill it; extra_slot carries the enum constant's name so search
                // knows which slot.
                GeoPoint place = store.getPlaceOf(kindVal);
                if (place == null || TextUtils.isEmpty(place.address)) {
                    Intent searchIntent = new Intent(activity, PlaceSearchActivity.class);
                    searchIntent.putExtra("extra_mode", "common_place");
                    searchIntent.putExtra("extra_slot", kindVal.name());
                    activity.startActivity(searchIntent);
                    return;
                }
                // The active destination is set and recorded in history before the navigation
                // screen starts.
                store.setActiveDestination(place);
                store.addDestinationHistory(place);
                activity.startActivity(NavigationPlanActivity.createIntent(activity));
                return;
            }
            case 1: {
                // Same flow as kind 0, but for user-defined places identified by record id instead
                // of a fixed PlaceKind slot.
                CommonPlacesActivity activity = (CommonPlacesActivity) target;
                PlaceRecord record = (PlaceRecord) payload;
                String recordId = record.id;
                PlaceRepository store = activity.placeStore;
                if (activity.editMode) {
                    if (activity.selectedIds.contains(recordId)) {
                        activity.selectedIds.remove(recordId);
                    } else {
                        activity.selectedIds.add(recordId);
                    }
                    activity.refreshPlaces();
                    return;
                }
                // Linear scan of commonPlaces for the first record with this id; if none matches,
                // place stays null and the record is treated as unset.
                GeoPoint place = null;
                for (PlaceRecord r : store.commonPlaces) {
                    if (r.id.equals(recordId)) {
                        place = r.place;
                        break;
                    }
                }
                if (place == null || TextUtils.isEmpty(place.address)) {
                    Intent searchIntent = new Intent(activity, PlaceSearchActivity.class);
                    searchIntent.putExtra("extra_mode", "common_place");
                    // Search is told which record to fill by its id, where kind 0 passes a slot
                    // name.
                    searchIntent.putExtra("extra_common_record_id", recordId);
                    activity.startActivity(searchIntent);
                    return;
                }
                store.setActiveDestination(place);
                store.addDestinationHistory(place);
                activity.startActivity(NavigationPlanActivity.createIntent(activity));
                return;
            }
            case 2: {
                // The dialog is dismissed before anything else happens; with a null payload the
                // click ends there.
                Dialog dialog = (Dialog) target;
                BusStationListener settings = (BusStationListener) payload;
                dialog.dismiss();
                if (settings != null) {
                    Activity host = (Activity) settings.activity;
                    Runnable callback = (Runnable) settings.callback;
                    AdConfig slot = new AdConfig(3, 1, "104201320");
                    // Without a showable ad the flow continues directly
                    if (!AdFacade.canShow(host, slot, null)) {
                        AdFacade.runIfAlive(host, callback);
                    } else {
                        // The mode-1 step is passed to SingleFireCallback before the mode-0 step,
                        // so the argument order below matters if the callback's parameters change.
                        ActivityRunnable primaryStep = new ActivityRunnable(host, callback, 0);
                        ActivityRunnable secondaryStep = new ActivityRunnable(host, callback, 1);
                        // The flag starts false and goes to SingleFireCallback together with both flow
                        // steps, which differ only in their last argument.
                        AtomicBoolean handled = new AtomicBoolean(false);
                        AdFacade.showAd(host, slot, "ad_half_system_back_cancel",
                                new SingleFireCallback(handled, secondaryStep, primaryStep));
                    }
                }
                return;
            }
            case 3: {
                SearchCallback callback = (SearchCallback) target;
                Dialog dialog = (Dialog) payload;
                // onConfirm runs before dismiss, so if onConfirm throws, dismiss is never reached.
                callback.onConfirm();
                dialog.dismiss();
                return;
            }
            case 4: {
                NavigationPlanActivity activity = (NavigationPlanActivity) target;
                // updateCardSelection takes no argument, so the chosen plan is stored in the field
                // first.
                activity.selectedScheme = (RoutePlan) payload;
                activity.updateCardSelection();
                return;
            }
            case 5: {
                NearbyPlaceDetailActivity activity = (NearbyPlaceDetailActivity) target;
                PoiRankingItem rankingItem = (PoiRankingItem) payload;
                PlaceRepository repo = activity.config;
                // The repository is loaded from the activity before any write. The ranking item's
                // fields are then copied into a new GeoPoint, with the category's label in the
                // fifth position.
                repo.load(activity);
                GeoPoint place = new GeoPoint(
                    rankingItem.id,
                    rankingItem.name,
                    rankingItem.address,
                    rankingItem.distance,
                    rankingItem.category.label,
                    rankingItem.latitude,
                    rankingItem.longitude
                );
                repo.setActiveDestination(place);
                repo.addDestinationHistory(place);
                activity.startActivity(NavigationPlanActivity.createIntent(activity));
                return;
            }
            case 6: {
                SearchDestinationActivity activity = (SearchDestinationActivity) target;
                String busLine = (String) payload;
                StationItem station = activity.stationInfo;
                String stationName = station.name;
                // The value from tagFor is passed to the route screen as the city name.
                String cityName = activity.tagFor(station);
                StationItem station2 = activity.stationInfo;
                // NaN marks a missing coordinate and is replaced by a fixed fallback (latitude
                // 31.8206, longitude 117.2272), so the route screen always gets finite coordinates
                // here. A station at NaN, 118.0 yields 31.8206, 118.0.
                double latitude = Double.isNaN(station2.latitude) ? 31.8206 : station2.latitude;
                StationItem station3 = activity.stationInfo;
                double longitude = Double.isNaN(station3.longitude) ? 117.2272 : station3.longitude;
                activity.startActivity(RouteDetailActivity.createIntent(activity, busLine, stationName, cityName, latitude, longitude));
                return;
            }
            // Hands the tapped StationItem straight to the ConfirmCallback in target.
            case 7: {
                ((ConfirmCallback) target).confirm((StationItem) payload);
                return;
            }
            case 8: {
                LineClickListener clickListener = (LineClickListener) target;
                String busLine = (String) payload;
                Context ctx = clickListener.context;
                int i = NearbyStationsActivity.SEARCH_NONE;
                // Only the line is known here, so the station name and city are empty and both
                // coordinates are NaN.
                ctx.startActivity(RouteDetailActivity.createIntent(ctx, busLine, "", "", Double.NaN, Double.NaN));
                return;
            }
            default: {
                // Hides the line menu and gives the line to the subway map if there is one; the
                // toast shows either way.
                SubwayFragment fragment = (SubwayFragment) target;
                String line = (String) payload;
                fragment.lineMenu.setVisibility(View.GONE);
                AmapSubwayView subwayMap = fragment.subwayMap;
                if (subwayMap != null) {
                    // applyPendingLine takes no argument, so pendingLine must be assigned before
                    // the call.
                    subwayMap.pendingLine = line;
                    subwayMap.applyPendingLine();
                }
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.subway_line_selected_format, line), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
