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
        // Types 0, 1 and 2 select their own call; every other value, negative included, runs the
        // default branch.
        switch (type) {
            case 0:
                AppCompatDelegate.a(context);
                break;
            case 1:
                AppCompatDelegate.b(context);
                break;
            case 2:
                ProfileInstallerInitializer.b(context);
                break;
            default:
                ProfileInstallerInitializer.a(context);
                break;
        }
    }
}
