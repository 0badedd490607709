/*
 * Reacts to subway map state changes by updating the fragment held in target; every kind takes the
 * one default branch, which casts target to SubwayFragment.
 */
package unnamed;

import android.view.View;

import com.fenrizo.project.core.map.AmapSubwayView;

/**
 * 地铁图状态监听（kind 8：地铁页）：无地图时显示空状态与原因并隐藏线路按钮，地图就绪后恢复。
 */
public final class MapStateAdapter implements AmapSubwayView.OnMapStateListener {
    public final int kind;
    public final Object target;

    public MapStateAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMapState(int state, String message) {
        switch (kind) {
            default: {
                SubwayFragment fragment = (SubwayFragment) target;
                // Skips the update once the fragment is detached or before its map exists, so its
                // views are not touched then.
                if (!fragment.isAdded() || fragment.subwayMap == null) {
                    return;
                }
                // Only STATE_NONE counts as empty; any other state shows the line control and
                // clears the title.
                boolean empty = state == AmapSubwayView.STATE_NONE;
                fragment.emptyState.setVisibility(empty ? View.VISIBLE : View.GONE);
                fragment.emptyTitle.setText(empty ? message : "");
                fragment.lineControl.setVisibility(empty ? View.GONE : View.VISIBLE);
                // The line menu is only ever hidden here, so after recovery it keeps whatever
                // visibility it had.
                if (empty) {
                    fragment.lineMenu.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
