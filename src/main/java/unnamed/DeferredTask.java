/*
 * Runnable holding a target and an int that, when run, reaches non-public members of the target's
 * library class through MemberAccess reflection, so such calls can be posted for later.
 */
package unnamed;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Kind 0 reports a failed font load with reason `arg` to the ResourcesCompat.FontCallback. Any other kind treats `target` as a
 * SideSheetBehavior.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;

    public DeferredTask(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.arg;
        Object obj = this.target;
        switch (i) {
            case 0:
                MemberAccess.call(obj, ResourcesCompat.FontCallback.class, "lambda$callbackFailAsync$1", new Class[]{int.class}, i2);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                // viewRef is a weak reference. If its view has been collected, nothing is done.
                // Otherwise startSettling receives the view, arg and false.
                View view = (View) ((java.lang.ref.WeakReference) MemberAccess.get(sideSheetBehavior, SideSheetBehavior.class, "viewRef")).get();
                if (view != null) {
                    MemberAccess.call(sideSheetBehavior, SideSheetBehavior.class, "startSettling", new Class[]{View.class, int.class, boolean.class}, view, i2, false);
                    return;
                }
                return;
        }
    }
}
