package com.hjq.permissions.permission.base;

import android.app.Activity;

/**
 * 替身（stand-in）：代替XXPermissions 权限库的 {@code com.hjq.permissions.permission.base.IPermission}，只含本项目调用的成员；不联网。
 * 一项权限的描述。
 */
public interface IPermission {
    /** 申请渠道：经 requestPermissions 申请。 */
    int CHANNEL_REQUEST_PERMISSIONS = 1;
    /** 申请渠道：需跳到设置页授权。 */
    int CHANNEL_START_ACTIVITY = 2;

    /** 权限名，例如 android.permission.RECORD_AUDIO。 */
    String q();

    /** 权限组名；没有组时为 null。 */
    String p();

    /** 在该界面上的申请渠道：{@link #CHANNEL_REQUEST_PERMISSIONS} 或 {@link #CHANNEL_START_ACTIVITY}。 */
    int s(Activity activity);
}
