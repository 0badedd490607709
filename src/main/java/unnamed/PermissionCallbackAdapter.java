/*
 * Handles the outcome of a location permission request for a fragment. A detached fragment gets
 * nothing, and no granted permission produces an error result with no location. Otherwise
 * PermissionSet.requestLocation runs on the fragment's activity with the same callback.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * 定位权限申请结果（kind 4：地铁页与目的地页）：授予后开始定位，结果交给 callback；
 * 全部被拒时直接把失败交给 callback。
 */
public final class PermissionCallbackAdapter implements ResultCallback {
    public final int kind;
    public final PermissionSet permissions;
    public final Object target;
    public final SearchErrorCallback callback;

    public PermissionCallbackAdapter(int kind, PermissionSet permissions, Object target, SearchErrorCallback callback) {
        this.kind = kind;
        this.permissions = permissions;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onResult(ArrayList granted, ArrayList denied) {
        switch (kind) {
            default: {
                Fragment fragment = (Fragment) target;
                // Results that arrive after the fragment is detached are dropped, since
                // requireActivity would throw.
                if (!fragment.isAdded()) {
                    return;
                }
                if (granted == null || granted.isEmpty()) {
                    callback.onResult(new SearchError(0, "未获得定位权限，无法获取当前位置", null));
                    return;
                }
                // requestLocation checks the permission again before locating.
                permissions.requestLocation(fragment.requireActivity(), callback);
                return;
            }
        }
    }
}
