/*
 * Routes view clicks to one of several actions, chosen by the type code given at construction;
 * target is the object that action works on. Code 0 submits the feedback form and 1 toggles a
 * calendar picker's selector. Codes 2 and 3 run a navigation menu item's action and update the
 * checked item, 4 dismisses a dialog, and any other code resets an input bar. The target must be
 * of the type its code casts to, otherwise the click fails with a ClassCastException.
 */
package unnamed;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.njxh.gjdt.R;
import com.fenrizo.ads.gromore.GroMoreManager;
import com.fenrizo.project.feedback.FeedbackActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.navigation.NavigationBarMenuBuilder;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = 1;
        switch (this.type) {
            case 0:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                // Ignores taps while a submission is in flight, so repeated taps do not send the
                // feedback twice.
                if (feedbackActivity.submitting) {
                    return;
                }
                String content = feedbackActivity.contentInput.getText().toString().trim();
                String contact = feedbackActivity.phoneInput.getText().toString().trim();
                // Content is checked before contact, so when both are empty only the content
                // message is shown.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(feedbackActivity, R.string.feedback_content_empty, Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(contact)) {
                    Toast.makeText(feedbackActivity, R.string.feedback_contact_empty, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The submitting flag is raised before the request is sent, so the guard above
                    // blocks further taps during the call.
                    FeedbackActivity.setSubmitting(feedbackActivity, true);
                    ListenerAdapter listener = new ListenerAdapter(4, this);
                    FeedbackInput data = new FeedbackInput();
                    data.content = content;
                    data.contact = contact;
                    // adIssue repeats the content text.
                    data.adIssue = content;
                    // The submitted request is a copy of the collected data
                    FeedbackInput request = new FeedbackInput();
                    request.content = data.content;
                    request.contact = data.contact;
                    request.adIssue = data.adIssue;
                    GroMoreManager.submitFeedback(feedbackActivity, request, listener);
                    return;
                }
            case 1:
                MaterialCalendar picker = (MaterialCalendar) this.target;
                // Toggles between the year and day selectors and announces the new selection for
                // accessibility. Any other selector is left as it is.
                MemberAccess.call(picker, MaterialCalendar.class, "toggleVisibleSelector", new Class[0]);
                return;
            case 2:
                MenuItem itemData = ((NavigationBarItemView) view).getItemData();
                NavigationBarMenuView navigationBarMenuView = (NavigationBarMenuView) this.target;
                // menu and presenter are read by field name through MemberAccess. i drops to 0
                // only when the action was not handled and the item exists.
                if (!((NavigationBarMenuBuilder) MemberAccess.get(navigationBarMenuView, NavigationBarMenuView.class, "menu")).performItemAction(itemData, (MenuPresenter) MemberAccess.get(navigationBarMenuView, NavigationBarMenuView.class, "presenter"), 0) && itemData != null) {
                    i = 0;
                }
                // The item becomes checked when it is checkable and either the action was not
                // handled or the item is already checked. For example, a handled action on an
                // unchecked item leaves the selection as it is, while an unhandled action on a
                // checkable item selects it.
                if (itemData != null && itemData.isCheckable() && (i == 0 || itemData.isChecked())) {
                    navigationBarMenuView.setCheckedItem(itemData);
                    return;
                }
                return;
            case 3:
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                NavigationMenuPresenter navigationMenuPresenter = (NavigationMenuPresenter) this.target;
                // The adapter's update flag is suspended only while the action runs and the checked
                // item is updated. It is reset below.
                navigationMenuPresenter.setUpdateSuspended(true);
                MenuItemImpl itemData2 = navigationMenuItemView.getItemData();
                boolean performItemAction = ((MenuBuilder) MemberAccess.get(navigationMenuPresenter, NavigationMenuPresenter.class, "menu")).performItemAction(itemData2, navigationMenuPresenter, 0);
                // i stays 1 only for a non-null, checkable item whose action was performed.
                // Otherwise the checked item and the menu view are left as they are.
                if (itemData2 == null || !itemData2.isCheckable() || !performItemAction) {
                    i = 0;
                }
                if (i != 0) {
                    navigationMenuPresenter.setCheckedItem(itemData2);
                }
                navigationMenuPresenter.setUpdateSuspended(false);
                if (i != 0) {
                    // The menu view is refreshed once, after the update flag is cleared, and only
                    // when the checked item changed.
                    navigationMenuPresenter.updateMenuView(false);
                    return;
                }
                return;
            case 4:
                ((android.app.Dialog) this.target).dismiss();
                return;
            default:
                // Returns the input bar to its idle layout: empty text, clear button gone, not
                // editing, hint 95dp from the left and text starting at 105dp.
                InputBar inputBar = (InputBar) this.target;
                try {
                    inputBar.inputView.setText("");
                    inputBar.clearView.setVisibility(View.GONE);
                    inputBar.setEditing(false);
                    // The cast assumes the hint sits in a RelativeLayout. Any exception here is
                    // printed and the rest of the reset is skipped.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) inputBar.hintView.getLayoutParams();
                    layoutParams.leftMargin = inputBar.dpToPx(95.0f);
                    inputBar.hintView.setLayoutParams(layoutParams);
                    inputBar.inputView.setPadding(inputBar.dpToPx(105.0f), 0, 0, 0);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
