/*
 * Home tab fragment that inflates its layout and wires each entry row to open one activity.
 * onCreateView calls bindEntry once per row. bindEntry attaches a click listener that builds an
 * explicit intent for the given activity class, and it adds the category string as an extra only
 * for the nearby ranking rows.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.njxh.gjdt.R;
import com.fenrizo.project.settings.SettingsActivity;
import com.fenrizo.project.ui.navigation.CommonPlacesActivity;
import com.fenrizo.project.ui.nearby.NearbyRankingActivity;
import com.fenrizo.project.ui.ridecode.RideCodeActivity;
import com.fenrizo.project.ui.route.BusInfoActivity;
import com.fenrizo.project.ui.route.RoutePlanActivity;
import com.fenrizo.project.ui.search.NearbyStationsActivity;
import com.fenrizo.project.ui.search.SearchActivity;
import com.fenrizo.project.ui.tools.AreaConvertActivity;
import com.fenrizo.project.ui.tools.BmiActivity;
import com.fenrizo.project.ui.tools.BubbleLevelActivity;
import com.fenrizo.project.ui.tools.CompassActivity;
import com.fenrizo.project.ui.tools.DecibelActivity;
import com.fenrizo.project.ui.tools.SpeedConvertActivity;

/**
 * 主页“出行”标签：各功能页的入口列表，每行打开一个页面。
 */
public class TripFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_trip, container, false);
        // Every id passed here must exist in fragment_trip; otherwise findViewById returns null
        // and setOnClickListener throws.
        bindEntry(root, R.id.tripStationSearch, SearchActivity.class, null);
        bindEntry(root, R.id.tripRoutePlan, RoutePlanActivity.class, null);
        bindEntry(root, R.id.tripBusInfo, BusInfoActivity.class, null);
        // 附近排行按 PlaceCategory 的常量名区分类别
        bindEntry(root, R.id.tripNearbyHotel, NearbyRankingActivity.class, "HOTEL");
        bindEntry(root, R.id.tripNearbyFood, NearbyRankingActivity.class, "FOOD");
        bindEntry(root, R.id.tripNearbyScenic, NearbyRankingActivity.class, "SCENIC");
        bindEntry(root, R.id.tripNearbyStations, NearbyStationsActivity.class, null);
        bindEntry(root, R.id.tripCommonPlaces, CommonPlacesActivity.class, null);
        bindEntry(root, R.id.tripDecibel, DecibelActivity.class, null);
        bindEntry(root, R.id.tripBubbleLevel, BubbleLevelActivity.class, null);
        bindEntry(root, R.id.tripCompass, CompassActivity.class, null);
        bindEntry(root, R.id.tripSpeedConvert, SpeedConvertActivity.class, null);
        bindEntry(root, R.id.tripAreaConvert, AreaConvertActivity.class, null);
        bindEntry(root, R.id.tripBmi, BmiActivity.class, null);
        bindEntry(root, R.id.tripRideCode, RideCodeActivity.class, null);
        bindEntry(root, R.id.tripSettings, SettingsActivity.class, null);
        return root;
    }

    /**
     * 入口行点击时打开对应页面；category 不为空时作为附近排行的类别传入
     */
    public final void bindEntry(View root, int viewId, Class<?> page, String category) {
        root.findViewById(viewId).setOnClickListener(v -> {
            // requireContext is called at click time and throws if a click arrives after the
            // fragment has detached.
            Intent intent = new Intent(requireContext(), page);
            if (category != null) {
                // Rows that pass null add no extra, so the opened page sees the extra as absent.
                intent.putExtra("extra_category", category);
            }
            startActivity(intent);
        });
    }
}
