package unnamed;

/**
 * 权限申请拦截器，挂在 PermissionRequest.interceptor 上（定位、录音申请共用）。
 * 申请前的说明弹窗由 PermissionDialogManager 负责；当前的申请入口直接走系统运行时权限，不回调拦截器。
 */
public final class LocationPermissionInterceptor {
}
