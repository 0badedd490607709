package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 替身（stand-in）：代替 XXPermissions 权限库的申请入口（在本包中名为 PermissionRequest），只含本项目调用的成员。
 * 申请交给 Android 的运行时权限 API（见 {@link PermissionFragment}），结果按“已授予、被拒绝”两张表交给回调。
 */
public final class PermissionRequest {
    /** 要申请的权限；调用方直接增删。 */
    public final List<IPermission> permissions = new ArrayList<>();
    /** 调用方设置的拦截器；替身不调用它。 */
    public Object interceptor;

    private final FragmentActivity activity;

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest(Fragment fragment) {
        this(fragment.requireActivity());
    }

    /** 发起申请；callback 收到 (已授予, 被拒绝) 两张 ArrayList。 */
    public void request(final ResultCallback callback) {
        PermissionFragment.request(activity, new ArrayList<>(permissions), new PermissionFragment.Listener() {
            @Override
            public void onResult(List<IPermission> granted, List<IPermission> denied) {
                callback.onResult(new ArrayList<>(granted), new ArrayList<>(denied));
            }
        });
    }
}
