/*
 * Handles the result list of a nearby-station lookup for a subway fragment. It turns the location
 * control back on and takes the first type-1 station. It trims the station name and asks the
 * subway map to focus on it. Results are ignored if the fragment is no longer added or has no map.
 * When showToast is set, a toast names either the city, when no station was found, or the focused
 * station.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.njxh.gjdt.R;
import com.fenrizo.project.core.map.AmapSubwayView;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class SubwayLocationCallback implements ListCallback {
    public final SubwayFragment fragment;
    public final String cityName;
    public final boolean showToast;

    public SubwayLocationCallback(SubwayFragment fragment, String cityName, boolean showToast) {
        this.fragment = fragment;
        this.cityName = cityName;
        this.showToast = showToast;
    }

    @Override
    public final void onListResult(List results, String debugInfo) {
        Pattern numberPattern = SubwayFragment.NUMBER_PATTERN;
        SubwayFragment frag = fragment;
        // On this early return, the locating flag and the control are left as they were.
        if (!frag.isAdded() || frag.subwayMap == null) {
            return;
        }
        frag.locating = false;
        frag.locationControl.setEnabled(true);
        frag.locationControl.setAlpha(1.0f);

        unnamed.StationItem nearest = null;
        Iterator iterator = results.iterator();
        while (iterator.hasNext()) {
            unnamed.StationItem item = (unnamed.StationItem) iterator.next();
            // Only the first type-1 item is used, whatever follows it.
            if (item.type == 1) {
                nearest = item;
                break;
            }
        }

        boolean toast = showToast;
        if (nearest == null) {
            if (toast) {
                Context ctx = frag.requireContext();
                String msg = frag.getString(R.string.subway_located_city_format, cityName);
                Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        String stationName = nearest.name;
        String cleanedName;
        // An empty name falls back to the current-location string.
        if (TextUtils.isEmpty(stationName)) {
            cleanedName = frag.getString(R.string.navigation_current_location);
        } else {
            String cleaned = stationName.replaceAll("\uff08[^\uff09]*\uff09", "");
            String cleaned2 = cleaned.replaceAll("\\([^)]*\\)", "");
            String cleaned3 = cleaned2.replaceAll("(?i)\u5730\u94c1\u7ad9.*$", "");
            String cleaned4 = cleaned3.replaceAll("[-\uff0d].*$", "");
            cleanedName = cleaned4.trim();
        }

        AmapSubwayView map = frag.subwayMap;
        // The name is stored as the pending focus and then applied, so the map's focus step reads
        // it from that field.
        map.pendingFocusStation = cleanedName;
        map.applyPendingFocus();

        if (toast) {
            Context ctx2 = frag.requireContext();
            String msg2 = frag.getString(R.string.subway_located_station_format, cleanedName);
            Toast.makeText(ctx2, msg2, Toast.LENGTH_SHORT).show();
        }
    }
}
