/*
 * Single click listener for WebViewActivity, with the action chosen by the mode passed at
 * construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;

/**
 * WebViewActivity 的 UI 点击监听器。
 *
 *   - mode 0: 交由页面内部对象处理
 *   - 其他: 打开系统设置
 */
public final class WebViewClickListener implements View.OnClickListener
{
    public final int mode;
    public final WebViewActivity activity;

    public WebViewClickListener(WebViewActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        int mode = this.mode;
        WebViewActivity host = this.activity;
        switch (mode)
        {
            case 0:
                host.c.f();
                break;
            default:
                // The action string opens the platform's general settings screen, launched from
                // the activity with a fixed set of intent flags.
                Intent intent = new Intent("android.settings.SETTINGS");
                intent.setFlags(270532608);
                host.startActivity(intent);
                break;
        }
    }
}
