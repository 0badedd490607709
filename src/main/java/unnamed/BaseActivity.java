/*
 * A base activity whose subclasses choose window behaviour by overriding five boolean hooks, which
 * onCreate reads only once. If any hook returns true, the window draws behind transparent system
 * bars. Back presses go through the back dispatcher to handleBackPressed, which finishes the
 * activity by default. setupTitleBar finds the bar by id, so it must be called after the content
 * view is set, and it does nothing if the bar is missing.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.njxh.gjdt.R;

/**
 * 页面基类：窗口样式、返回键、系统栏内边距与顶部标题栏
 */
public class BaseActivity extends AppCompatActivity {

    // region 生命周期
    /**
     * 创建页面，按子类的开关设置窗口
     * @param savedInstanceState 恢复状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Only these three hooks, and not translucency or fullscreen, decide the status icon
        // appearance below.
        boolean drawsUnderBars = isEdgeToEdge() || hasTitleBar() || usesBackNavigation();
        if (drawsUnderBars || isTranslucent() || isFullscreenAllowed()) {
            // Content is laid out under the bars; the insets helper pads the views that need it.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // Light pages get dark status icons; translucent headers keep the light ones.
            WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(drawsUnderBars);
        }
        // The short-edges cutout mode needs API 28. On older versions the fullscreen hook only
        // affects the bar setup above.
        if (isFullscreenAllowed() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // The callback is tied to this activity's lifecycle, so subclasses change back behaviour
        // by overriding handleBackPressed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
    }
    // endregion

    // region 子类开关
    public boolean isEdgeToEdge() {
        return false;
    }

    public boolean isTranslucent() {
        return false;
    }

    public boolean isFullscreenAllowed() {
        return false;
    }

    public boolean hasTitleBar() {
        return false;
    }

    public boolean usesBackNavigation() {
        return false;
    }

    /**
     * 返回键，默认关闭页面
     */
    public void handleBackPressed() {
        finish();
    }
    // endregion

    // region 工具方法
    /**
     * 在选定的边上把系统栏高度加到视图原有内边距上
     */
    public final void applyWindowInsets(View view, boolean left, boolean top, boolean right, boolean bottom) {
        // A null view is ignored without error.
        if (view == null) {
            return;
        }
        // The current padding on each side is read once here and given to the listener as the base
        // it adds bar sizes to.
        ViewCompat.setOnApplyWindowInsetsListener(view, new WindowInsetsPaddingListener(view.getPaddingLeft(), left,
                view.getPaddingTop(), top, view.getPaddingRight(), right, view.getPaddingBottom(), bottom));
        // This asks for a new insets pass, so the new listener runs even if insets were already
        // sent out.
        ViewCompat.requestApplyInsets(view);
    }

    /**
     * 设置顶部标题栏的标题，返回按钮关闭页面
     */
    public final void setupTitleBar(int barId, int titleRes) {
        // Passes a null action, so the back button closes the page.
        setupTitleBar(barId, getString(titleRes), null);
    }

    /**
     * 设置顶部标题栏的标题与返回动作；未给动作时关闭页面
     */
    public final void setupTitleBar(int barId, String title, View.OnClickListener onBack) {
        View bar = findViewById(barId);
        if (bar == null) {
            return;
        }
        TextView titleView = bar.findViewById(R.id.topBarTitle);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = bar.findViewById(R.id.topBarBack);
        if (back != null) {
            // Without a custom action the back view calls finish() directly and skips
            // handleBackPressed.
            back.setOnClickListener(onBack != null ? onBack : v -> finish());
        }
    }
    // endregion
}
