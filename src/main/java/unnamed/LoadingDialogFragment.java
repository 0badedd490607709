/*
 * Shows a cancelable, untitled loading dialog on a transparent background, filled with the loading
 * layout and one image that spins without end. When delayMillis is positive at dialog creation,
 * the shared dismissAction runnable is posted on the content view after that delay. onDismiss
 * removes that same runnable and, while the activity is alive, cancels the spin. show and
 * onSaveInstanceState call the superclass and only print any Throwable.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.amap.api.navi.R;

public final class LoadingDialogFragment extends DialogFragment {
    public RotateAnimation spinAnimation;
    public View loadingView;
    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created; 0 or less posts
     * nothing.
     */
    public long delayMillis;
    /**
     * One instance for the fragment's whole life: removeCallbacks in onDismiss only removes posts
     * of this exact object.
     */
    public final TaskRunnable dismissAction;

    public LoadingDialogFragment() {
        this.delayMillis = 0L;
        this.dismissAction = new TaskRunnable(18, this);
    }

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        final Activity activity = this.getActivity();
        try {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            this.loadingView = ViewInflater.inflate(this.getActivity(), R.layout.amap_navi_lbs_loading, null);
            final ImageView imageView = (ImageView) this.loadingView.findViewById(R.id.navi_sdk_route_select_loading);
            (this.spinAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f)).setRepeatCount(-1);
            this.spinAnimation.setInterpolator(new LinearInterpolator());
            this.spinAnimation.setDuration(2000L);
            this.spinAnimation.setRepeatCount(-1);
            imageView.startAnimation(this.spinAnimation);
            dialog.setContentView(this.loadingView);
            dialog.setCancelable(true);
            if (this.delayMillis > 0L) {
                this.loadingView.postDelayed((Runnable) this.dismissAction, this.delayMillis);
            }
            return dialog;
        }
        catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        try {
            super.onDismiss(dialogInterface);
            if (this.spinAnimation != null && this.getActivity() != null && !this.getActivity().isFinishing()) {
                this.spinAnimation.cancel();
            }
            if (this.loadingView != null) {
                this.loadingView.removeCallbacks((Runnable) this.dismissAction);
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        try {
            super.onSaveInstanceState(bundle);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void show(final FragmentManager fragmentManager, final String s) {
        try {
            super.show(fragmentManager, s);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
