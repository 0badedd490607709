/*
 * Broadcast receiver that hands each received intent to its ConfigLoader's handleIntent and
 * swallows any throwable, so a delegate failure never escapes onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class IntentForwardReceiver extends BroadcastReceiver {
    public final ConfigLoader delegate;

    public IntentForwardReceiver(ConfigLoader loader) {
        this.delegate = loader;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            this.delegate.handleIntent(intent);
        } catch (Throwable th) {
        }
    }
}
