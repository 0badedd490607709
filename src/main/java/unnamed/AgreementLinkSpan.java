package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.njxh.gjdt.R;
import com.fenrizo.project.activity.StartActivity;

/**
 * 协议弹窗正文里的协议链接：品牌色、无下划线，点击时执行给定的动作。
 */
public final class AgreementLinkSpan extends ClickableSpan {
    public final StartActivity activity;
    public final Runnable action;

    public AgreementLinkSpan(StartActivity activity, Runnable action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View widget) {
        action.run();
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setColor(ContextCompat.getColor(activity, R.color.brand_primary));
        paint.setUnderlineText(false);
    }
}
