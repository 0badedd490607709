package unnamed;

import android.view.Window;

/**
 * 需要跟随全局设置加上或去掉 FLAG_SECURE 的窗口宿主（页面、对话框）。
 */
public interface SecureHost {
    Window getWindow();
}
