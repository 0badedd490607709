/*
 * Runs one of four static methods, chosen by the type code and looked up by name through
 * MemberAccess, with the stored context as the only argument. The first two belong to
 * AppCompatDelegate and the last two to ProfileInstallerInitializer.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;

public final class InitTask implements Runnable {
    public final Context context;
    public final int type;

    public InitTask(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void run() {
        // Only 0, 1 and 2 are matched explicitly; any other value, including negatives, runs the
        // installAfterDelay lambda.
        switch (type) {
            case 0:
                MemberAccess.call(null, AppCompatDelegate.class, "lambda$asyncExecuteSyncRequestedAndStoredLocales$0", new Class[]{Context.class}, context);
                break;
            case 1:
                MemberAccess.call(null, AppCompatDelegate.class, "lambda$syncRequestedAndStoredLocales$1", new Class[]{Context.class}, context);
                break;
            case 2:
                MemberAccess.call(null, ProfileInstallerInitializer.class, "lambda$writeInBackground$2", new Class[]{Context.class}, context);
                break;
            default:
                MemberAccess.call(null, ProfileInstallerInitializer.class, "lambda$installAfterDelay$1", new Class[]{Context.class}, context);
                break;
        }
    }
}
