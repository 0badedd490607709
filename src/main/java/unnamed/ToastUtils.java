/*
 * Static toast helper; show uses the short duration and must run on a thread with a Looper, as
 * Toast requires.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * 导航 SDK 内部的提示工具。
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    /** 短时显示一条提示。 */
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
