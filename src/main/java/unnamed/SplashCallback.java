/*
 * Relays ad lifecycle events for one of two splash screens to StartActivity, with splashIndex 0
 * meaning the first splash and any other value the second. Each event is logged under the
 * StartSplash tag. Shown, rendered, closed and error events also hand a task to runOnUiThread, so
 * the activity's reaction runs on the UI thread whatever thread delivers the callback. The first
 * splash uses StartActivityTask and the second StartActivityRunnable, each with its own code per
 * event, while close events use SplashRunnable codes 7 and 8. Loaded and clicked events only log.
 */
package unnamed;

import android.util.Log;

import com.fenrizo.project.activity.StartActivity;

public final class SplashCallback implements AdListener{
    public final StartActivity activity;
    public final int splashIndex;

    public SplashCallback(StartActivity activity,int splashIndex) {
        this.splashIndex = splashIndex;
        this.activity = activity;
    }

    @Override
    public final void onShown() {
        switch (splashIndex){
            case 0:
                Log.d("StartSplash", "first splash onShown");
                // StartActivityTask codes used here are 0 for error, 1 for shown and 2 for
                // rendered; the second splash uses StartActivityRunnable with 0 for shown, 1 for
                // rendered and 2 for error.
                this.activity.runOnUiThread(new StartActivityTask(this,  1));
                break;
            default:
                Log.d("StartSplash", "second splash onShown");
                this.activity.runOnUiThread(new StartActivityRunnable(this, 0));
                break;
        }
    }

    @Override
    public final void onClicked() {
        switch (splashIndex){
            case 0:
                Log.d("StartSplash", "first splash onClicked");
                break;
            default:
                Log.d("StartSplash", "second splash onClicked");
                break;
        }
    }

    @Override
    public final void onRendered() {
        switch (splashIndex){
            case 0:
                Log.d("StartSplash", "first splash onRendered");
                this.activity.runOnUiThread(new StartActivityTask(this, 2));
                break;
            default:
                Log.d("StartSplash", "second splash onRendered");
                this.activity.runOnUiThread(new StartActivityRunnable(this, 1));
                break;
        }
    }

    @Override
    public final void onClosed() {
        StartActivity startActivity;
        SplashRunnable runnable;
        switch (splashIndex){
            case 0:
                Log.d("StartSplash", "first splash onClosed");
                startActivity = this.activity;
                runnable = new SplashRunnable(startActivity, 7);
                startActivity.runOnUiThread(runnable);
                break;
            default:
                Log.d("StartSplash", "second splash onClosed");
                startActivity = this.activity;
                runnable = new SplashRunnable(startActivity, 8);
                startActivity.runOnUiThread(runnable);
                break;
        }
    }

    @Override
    public final void onError(int varient,String msg) {
        // A null message is logged as an empty string instead of the text null that StringBuilder
        // would append.
        String message = msg == null?"":msg;
        switch (splashIndex){
            case 0:
                Log.e("StartSplash", (new StringBuilder()).append("first splash onError code=").append(varient).append(", message=").append(message).toString());
                this.activity.runOnUiThread(new StartActivityTask(this,  0));
                break;
            default:
                Log.e("StartSplash", (new StringBuilder()).append("second splash onError code=").append(varient).append(", message=").append(message).toString());
                this.activity.runOnUiThread(new StartActivityRunnable(this, 2));
                break;
        }
    }

    @Override
    public final void onLoaded() {
        switch (splashIndex){
            case 0:
                Log.d("StartSplash", "first splash onLoaded");
                break;
            default:
                Log.d("StartSplash", "second splash onLoaded");
                break;
        }
    }
}
