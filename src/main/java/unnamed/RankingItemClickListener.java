/*
 * Click handler for a ranking row, with which choosing the action. Value 0 opens the detail screen
 * with the place id as extra_place_id. Any other value builds a GeoPoint from the place, stores it
 * as the active destination and in the destination history, and then starts route planning.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.fenrizo.project.ui.navigation.NavigationPlanActivity;
import com.fenrizo.project.ui.nearby.NearbyPlaceDetailActivity;
import com.fenrizo.project.ui.nearby.NearbyRankingActivity;

/**
 * 榜单行的点击：which 为 0 时打开地点详情，为 1 时把地点设为目的地并打开路线规划。
 */
public final class RankingItemClickListener implements View.OnClickListener {
    public final NearbyRankingActivity activity;
    public final PoiRankingItem place;
    public final int which;

    public RankingItemClickListener(NearbyRankingActivity activity, PoiRankingItem place, int which) {
        this.activity = activity;
        this.place = place;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 0) {
            Intent intent = new Intent(activity, NearbyPlaceDetailActivity.class);
            intent.putExtra("extra_place_id", place.id);
            activity.startActivity(intent);
            return;
        }
        // 与详情页“去这里”相同：写入目的地与历史后进入路线规划
        PlaceRepository repo = activity.config;
        // The repository is loaded before the destination and history writes that follow.
        repo.load(activity);
        GeoPoint target = new GeoPoint(place.id, place.name, place.address, place.distance,
                place.category.label, place.latitude, place.longitude);
        repo.setActiveDestination(target);
        repo.addDestinationHistory(target);
        activity.startActivity(NavigationPlanActivity.createIntent(activity));
    }
}
