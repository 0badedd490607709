package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 替身（stand-in）：代替XXPermissions 权限库的 {@code com.hjq.permissions.PermissionFragment}，只含本项目调用的成员；不联网。
 * 无界面的 Fragment，代为调用 Android 的运行时权限 API。
 */
public final class PermissionFragment extends Fragment {
    private static final String TAG = "com.hjq.permissions.PermissionFragment";
    private static final int REQUEST_CODE = 1025;

    /** 申请结果的接收者。 */
    public interface Listener {
        /** granted 为已授予的权限，denied 为被拒绝的权限。 */
        void onResult(List<IPermission> granted, List<IPermission> denied);
    }

    private List<IPermission> permissions;
    private Listener listener;

    /**
     * 申请 permissions：已全部授予的直接回调；否则挂一个无界面的 Fragment 到 activity 上，
     * 经系统的运行时权限对话框申请，结果到 onRequestPermissionsResult 后回调。
     */
    public static void request(FragmentActivity activity, List<IPermission> permissions, Listener listener) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        split(activity, permissions, granted, denied);
        if (denied.isEmpty()) {
            listener.onResult(granted, denied);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** 按当前授予状态把 permissions 分到 granted 与 denied。 */
    static void split(Context context, List<IPermission> permissions, List<IPermission> granted, List<IPermission> denied) {
        for (IPermission permission : permissions) {
            if (isGranted(context, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
    }

    private static boolean isGranted(Context context, IPermission permission) {
        if (permission instanceof StandardDangerousPermission
                && !((StandardDangerousPermission) permission).isRuntime()) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission.q()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 界面重建后回调已丢失，不再申请
        if (permissions == null || listener == null) {
            detach();
            return;
        }
        List<String> names = new ArrayList<>();
        for (IPermission permission : permissions) {
            if (!isGranted(requireContext(), permission) && !names.contains(permission.q())) {
                names.add(permission.q());
            }
        }
        requestPermissions(names.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, names, grantResults);
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        split(requireContext(), permissions, granted, denied);
        Listener result = listener;
        listener = null;
        detach();
        result.onResult(granted, denied);
    }

    private void detach() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
