/*
 * Handles clicks on settings entries by opening a screen chosen by the type code. Type 0 goes
 * through AgreementActivity.start, and type 1 opens AgreementActivity for the user agreement with
 * an explicit title and page URL. Any other type opens FeedbackActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.njxh.gjdt.R;
import com.fenrizo.project.activity.AgreementActivity;
import com.fenrizo.project.feedback.FeedbackActivity;
import com.fenrizo.project.settings.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public final int type;


    public SettingsClickListener(SettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AgreementActivity.start(activity);
                break;
            case 1:
                String title = activity.getString(R.string.agreement_user_title);
                String url = AgreementActivity.USER_AGREEMENT_URL;
                Context context = activity;
                Intent intent = new Intent(context, AgreementActivity.class);
                // The extras use plain string keys, so they must match the names AgreementActivity
                // reads.
                intent.putExtra("extra_page_title", title);
                intent.putExtra("extra_page_url", url);
                context.startActivity(intent);
                break;
            default:
                // The activity itself serves as the context for starting the next screen.
                Context feedbackContext = activity;
                feedbackContext.startActivity(new Intent(feedbackContext, FeedbackActivity.class));
        }
    }
}
