/*
 * Decides whether to explain permissions in a dialog before they are requested, builds that
 * explanation from resource tables, and owns the dialog and delayed task so release() can tear
 * them down. loadAds() must run first: it sets permissionState, then shows a non-cancelable dialog
 * when the state is 0 or runs the callback at once when it is 1. showAds() acts only on state 1,
 * posting a task 350 ms later on the shared main-thread handler, tagged with this instance's lock.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.permission.base.IPermission;
import com.njxh.gjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PermissionDialogManager implements AdRequestCallback {
    /**
     * Shared by every instance; each instance tags its posts with its own lock, so removing by
     * that token in release() cancels only this instance's pending task.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Dialog dialog;
    public PopupWindow popupWindow;
    public int permissionState = 0;  // 1: no description dialog is shown before the request

    public final Object lock = new Object();

    @Override
    public final void release() {
        mainHandler.removeCallbacksAndMessages(this.lock);

        // A popup or dialog that is no longer showing keeps its reference; only visible ones are
        // dismissed and cleared.
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
            this.popupWindow = null;
        }

        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    @Override
    public final void loadAds(Activity activity, List permissionList, Runnable callback) {
        // Stays 0 when the default display is null, which makes a landscape screen count as small
        // below.
        double sizeInInches = 0.0;
        boolean smallLandscape = false;
        // 检查屏幕尺寸和方向
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                defaultDisplay.getMetrics(metrics);
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                // Physical diagonal in inches from real pixel size and per-axis density: 2400 by
                // 1080 pixels at 400 dpi gives 6 and 2.7 inches, a diagonal of about 6.58, so
                // smallLandscape is true.
                sizeInInches = Math.sqrt(Math.pow(point.x / metrics.xdpi, 2.0) + Math.pow(point.y / metrics.ydpi, 2.0));
            }
            smallLandscape = sizeInInches < 8.5;
        }

        // State 1 needs a non-landscape orientation or a landscape screen of at least 8.5 inches,
        // plus no permission whose s(activity) returns 2; any such permission forces 0.
        if (smallLandscape) {
            this.permissionState = 0;
        } else {
            // 检查权限列表中的每个权限
            this.permissionState = 1;

            for (int i = 0; i < permissionList.size(); ++i) {
                if (((IPermission) permissionList.get(i)).s(activity) == 2) {
                    this.permissionState = 0;
                }
            }
        }

        if (this.permissionState == 1) {
            callback.run();
            return;
        }

        // 显示权限说明对话框
        String title = activity.getString(R.string.common_permission_description_title);
        String message = buildPermissionMessage(activity, permissionList);
        String confirmText = activity.getString(R.string.common_permission_confirm);

        DialogClickListener listener = new DialogClickListener(callback);

        if (this.dialog != null && this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }

        // If the activity is finishing or destroyed, nothing is shown and the callback is not run
        // from here.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // 构建权限对话框
        if (activity instanceof AppCompatActivity) {
            // The AppCompat builder is used for AppCompat activities and the framework builder
            // otherwise; both block dismissal by the back key and by touches outside the dialog.
            this.dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(confirmText, listener)
                    .create();
        } else {
            this.dialog = new android.app.AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(confirmText, listener)
                    .create();
        }

        this.dialog.show();

        // 注册生命周期回调，监听Activity销毁
        DialogLifecycleCallbacks lifecycleCallbacks = new DialogLifecycleCallbacks(this.dialog, 0, activity);

        // From API 29 the callbacks register on the activity itself; earlier levels only offer
        // registration on the Application, which delivers events for every activity.
        if (Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } else {
            Application app = activity.getApplication();
            app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    @Override
    public final void showAds(Activity activity, List permissionList) {
        // 仅在 permissionState 为 1 时延迟投递任务
        if (this.permissionState != 1) {
            return;
        }

        TaskRunnable2 task = new TaskRunnable2(8, this, activity, permissionList);
        // postAtTime takes an uptime-based timestamp, so the task runs 350 ms after this call
        // unless release() removes it first.
        long delayMillis = SystemClock.uptimeMillis() + 350L;
        mainHandler.postAtTime(task, this.lock, delayMillis);
    }

    // 构建权限说明消息
    public static String buildPermissionMessage(Activity activity, List permissions) {
        HashMap permissionLabelIds = PermissionResources.permissionLabelIds;
        List<String> permissionDescriptions = new ArrayList<>();

        for (IPermission permission : (List<IPermission>) permissions) {
            String permissionQ = permission.q();
            String permissionP = permission.p();
            // The label id is looked up by q(), falling back to p() when that entry is absent or
            // not positive.
            Integer labelResId = (Integer) permissionLabelIds.get(permissionQ);
            if (labelResId == null || labelResId <= 0) {
                Integer fallbackResId = (Integer) permissionLabelIds.get(permissionP);
                if (fallbackResId != null && fallbackResId > 0) {
                    labelResId = fallbackResId;
                }
            }

            String permissionDescription = "";
            if (labelResId != null && labelResId != 0) {
                String label = activity.getString(labelResId);
                // Descriptions are keyed by the label resource id, so permissions sharing a label
                // also share its description.
                Integer descResId = (Integer) PermissionResources.permissionDescriptionIds.get(labelResId);
                String description = "";
                if (descResId != null && descResId != 0) {
                    description = activity.getString(descResId);
                }
                // Gives label, colon string, then description; a missing description leaves just
                // the label and colon.
                permissionDescription = StringFormatter.newBuilder(label).append(activity.getString(R.string.common_permission_colon)).append(description).toString();
            }

            // 避免重复描述
            if (!TextUtils.isEmpty(permissionDescription) && !permissionDescriptions.contains(permissionDescription)) {
                permissionDescriptions.add(permissionDescription);
            }
        }

        // Lines are joined with newlines, so entries A and B give A, a newline, then B; an empty
        // list yields an empty string.
        StringBuilder finalMessage = new StringBuilder();
        for (String description : permissionDescriptions) {
            if (!TextUtils.isEmpty(description)) {
                if (finalMessage.length() == 0) {
                    finalMessage.append(description);
                } else {
                    finalMessage.append("\n");
                    finalMessage.append(description);
                }
            }
        }

        return finalMessage.toString();
    }
}
