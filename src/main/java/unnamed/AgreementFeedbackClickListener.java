/*
 * Routes a click on one of the fragment's rows to a screen chosen by the fixed kind value. Kind 0
 * delegates to AgreementActivity.start, kind 1 builds its own intent carrying a title and the user
 * agreement URL, and any other value opens FeedbackActivity. Every branch calls requireContext, so
 * a click must arrive while the fragment is attached.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.njxh.gjdt.R;
import com.fenrizo.project.activity.AgreementActivity;
import com.fenrizo.project.feedback.FeedbackActivity;

/**
 * {@link MineFragment} 中各行的点击监听。{@code kind} 0 交给 {@link AgreementActivity#start}，
 * 1 打开用户协议页，其余打开意见反馈页。
 */
public final class AgreementFeedbackClickListener implements View.OnClickListener {
    public final int kind;
    public final MineFragment fragment;

    public AgreementFeedbackClickListener(MineFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The branch is fixed at construction; for example kind 5 falls through to default and
        // opens feedback.
        switch (kind) {
            case 0:
                AgreementActivity.start(fragment.requireContext());
                break;
            case 1: {
                Context ctx = fragment.requireContext();
                int pageMode = AgreementActivity.pageMode;
                String title = ctx.getString(R.string.agreement_user_title);
                Intent intent = new Intent(ctx, AgreementActivity.class);
                // The extra keys are literal strings here, not shared constants, so renaming one
                // requires the same change wherever these extras are read.
                intent.putExtra("extra_page_title", title);
                intent.putExtra(
                        "extra_page_url",
                        AgreementActivity.USER_AGREEMENT_URL);
                ctx.startActivity(intent);
                break;
            }
            default: {
                Context ctx = fragment.requireContext();
                // Started through the fragment rather than through the context as in case 1.
                fragment.startActivity(new Intent(ctx, FeedbackActivity.class));
                break;
            }
        }
    }
}
