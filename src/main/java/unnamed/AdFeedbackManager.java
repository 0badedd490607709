/*
 * Shows a single ad feedback dialog and keeps all of its state in static fields that every caller
 * shares. A caller arms a request by setting pendingAd, pendingShow and feedbackCallback.
 * showFeedbackDialog then picks a usable activity through canShowOn, falling back to the one held
 * in activityRef, builds one of two dialog styles and clears the armed fields before showing it.
 * dismissDialog closes the current dialog. runOnMainThread lets other threads reach this code,
 * since Android dialog calls belong on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.njxh.gjdt.R;
import com.fenrizo.project.activity.AgreementActivity;
import com.fenrizo.project.activity.StartActivity;
import com.fenrizo.project.feedback.FeedbackActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/** 反馈弹窗显示管理器 */
public abstract class AdFeedbackManager {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static WeakReference activityRef = new WeakReference(null);
    public static NaviDataHolder pendingAd;
    public static FeedbackCallback feedbackCallback;
    public static Dialog feedbackDialog;
    public static int dialogShowCount;
    public static boolean pendingShow;
    public static boolean dialogShowing;
    public static boolean dismissed;

    /**
     * Returns true only for a live activity; while the holder carries a start slot, the start,
     * agreement and feedback pages are also refused. Example: a FeedbackActivity with a null
     * holder gives true, but the same activity with a non-null startInfo gives false.
     */
    public static boolean canShowOn(Activity activity, NaviDataHolder naviDataHolder) {
        boolean unusable = activity == null || activity.isFinishing() || activity.isDestroyed();
        if (!unusable) {
            AdSlot slot = naviDataHolder != null ? naviDataHolder.startInfo : null;
            // 启动页、协议页和反馈页上不弹出
            if (!(slot != null && (activity instanceof StartActivity || activity instanceof AgreementActivity
                    || activity instanceof FeedbackActivity))) {
                return true;
            }
        }
        return false;
    }

    public static void dismissDialog() {
        // Reads the static once so the checks below work on one dialog. A showing dialog is only
        // dismissed and the fields are not reset in that branch, while a dialog that is no longer
        // showing is dropped and the flag is cleared.
        Dialog dialog = feedbackDialog;
        if (dialog == null) {
            dialogShowing = false;
        } else if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            feedbackDialog = null;
            dialogShowing = false;
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable finishes before this method returns; from any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void showFeedbackDialog(Activity activity) {
        NaviDataHolder holder = pendingAd;
        // Needs an armed request (pendingAd set and pendingShow true) and no dialog already up, so
        // repeated calls while one is showing do nothing.
        if (holder == null || !pendingShow || dialogShowing) {
            return;
        }
        // 当前页面不可用时退回到最近记录的页面
        if (!canShowOn(activity, holder)) {
            activity = (Activity) activityRef.get();
            if (!canShowOn(activity, holder)) {
                activity = null;
            }
        }
        if (activity == null) {
            return;
        }
        FeedbackCallback callback = feedbackCallback;
        // With no callback the request is dropped rather than kept pending, so a later call will
        // not retry it.
        if (callback == null) {
            pendingShow = false;
            return;
        }
        // The click state built here is handed to both button listeners below and carries the
        // activity the dialog is shown on.
        AtomicBoolean handled = new AtomicBoolean(false);
        FeedbackClickState clickState = new FeedbackClickState();
        clickState.handled = handled;
        clickState.activity = activity;
        AdSlot slot = holder.startInfo;
        Dialog dialog;
        // A start slot gets the custom layout with two buttons and a show listener tied to the
        // slot's facade; without a slot a plain AlertDialog is built, and its buttons get no click
        // listeners here.
        if (slot != null) {
            AdFacade facade = slot.facade;
            dialog = new Dialog(activity);
            // FEATURE_NO_TITLE
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_ad_feedback);
            dialog.setCanceledOnTouchOutside(false);
            dialog.findViewById(R.id.adFeedbackCancel).setOnClickListener(new FeedbackButtonListener(clickState, 0));
            dialog.findViewById(R.id.adFeedbackComplain).setOnClickListener(new FeedbackButtonListener(clickState, 1));
            dialog.setOnShowListener(new DialogShowListener(0, facade, dialog));
        } else {
            dialog = new AlertDialog.Builder(activity).setTitle("\u5e7f\u544a\u4f53\u9a8c\u4e0d\u4f73\uff1f")
                    .setMessage("\u4f60\u53ef\u4ee5\u5411\u6211\u4eec\u53cd\u9988\u5e7f\u544a\u95ee\u9898\u3002")
                    .setPositiveButton("\u6295\u8bc9", null).setNegativeButton("\u6682\u4e0d", null).create();
            dialog.setOnShowListener(new DialogShowListener(1, dialog, clickState));
        }
        // State is committed before show() so that a re-entrant call sees dialogShowing and
        // returns; the callback is taken out of the static so only this dialog holds it.
        feedbackDialog = dialog;
        dialogShowing = true;
        pendingShow = false;
        feedbackCallback = null;
        dialog.setOnDismissListener(new DialogDismissListener(dialog));
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // 显示失败时恢复待显示状态
            if (feedbackDialog == dialog) {
                feedbackDialog = null;
            }
            dialogShowing = false;
            // Re-arming with the saved callback lets a later call, possibly on another activity,
            // try again.
            pendingShow = true;
            feedbackCallback = callback;
        }
    }
}
