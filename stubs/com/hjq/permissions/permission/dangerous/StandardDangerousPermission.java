package com.hjq.permissions.permission.dangerous;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.hjq.permissions.permission.base.IPermission;

/**
 * 替身（stand-in）：代替XXPermissions 权限库的 {@code com.hjq.permissions.permission.dangerous.StandardDangerousPermission}，只含本项目调用的成员；不联网。
 * 危险权限（运行时权限）。
 */
public class StandardDangerousPermission implements IPermission {
    private final String name;
    private final String group;
    private final int fromAndroidVersion;

    /**
     * @param name 权限名
     * @param group 权限组名，可为 null
     * @param fromAndroidVersion 从哪个系统版本起需要运行时申请（例如 23）
     */
    public StandardDangerousPermission(String name, String group, int fromAndroidVersion) {
        this.name = name;
        this.group = group;
        this.fromAndroidVersion = fromAndroidVersion;
    }

    @Override
    public String q() {
        return name;
    }

    @Override
    public String p() {
        return group;
    }

    /** 危险权限都经 requestPermissions 申请。 */
    @Override
    public int s(Activity activity) {
        return CHANNEL_REQUEST_PERMISSIONS;
    }

    /** 当前系统版本是否需要运行时申请；更早的系统安装即授予。 */
    public boolean isRuntime() {
        return Build.VERSION.SDK_INT >= fromAndroidVersion;
    }

    /** 同名即同一权限，申请列表据此去重。 */
    @Override
    public boolean equals(Object other) {
        return other instanceof StandardDangerousPermission
                && TextUtils.equals(name, ((StandardDangerousPermission) other).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
