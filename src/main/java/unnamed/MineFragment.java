/*
 * Builds the profile screen. It inflates the layout, applies window insets to the root view, then
 * fills two menu lists with rows made by addMenuRow. Each row gets an icon, a title, an optional
 * arrow and an optional click listener. The privacy, agreement and feedback rows share one
 * listener class, told apart by an index from 0 to 2, while the version and contact rows get no
 * listener. Both lists are emptied first, so a repeated onCreateView call does not stack duplicate
 * rows.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.njxh.gjdt.R;

public class MineFragment extends InsetsFragment {
    public final void addMenuRow(
            LinearLayout menuList,
            int iconResId,
            int titleResId,
            boolean showArrow,
            View.OnClickListener onClickListener
    ) {
        // Inflated with attachToRoot false, so the row takes menuList's layout params but is added
        // only once, by the addView call at the end.
        View rowView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_mine_menu_row, menuList, false);
        ImageView iconView = rowView.findViewById(R.id.mineRowIcon);
        TextView titleView = rowView.findViewById(R.id.mineRowTitle);
        TextView valueView = rowView.findViewById(R.id.mineRowValue);
        ImageView arrowView = rowView.findViewById(R.id.mineRowArrow);

        iconView.setImageResource(iconResId);
        titleView.setText(titleResId);
        // valueText is always null here, so every row clears its value text and hides the value
        // view.
        String valueText = null;
        valueView.setText(TextUtils.isEmpty(valueText) ? "" : valueText);
        valueView.setVisibility(TextUtils.isEmpty(valueText) ? View.GONE : View.VISIBLE);
        // Only the privacy and agreement rows pass true, so they are the only ones that show the
        // arrow.
        arrowView.setVisibility(showArrow ? View.VISIBLE : View.GONE);

        // With a null listener the row is neither clickable nor focusable, so the version and
        // contact rows do not react to taps.
        rowView.setClickable(onClickListener != null);
        rowView.setFocusable(onClickListener != null);
        rowView.setOnClickListener(onClickListener);

        menuList.addView(rowView);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        applyWindowInsets(rootView.findViewById(R.id.mineRoot), true, false, true, false);
        LinearLayout primaryMenuList = rootView.findViewById(R.id.minePrimaryMenuList);
        LinearLayout secondaryMenuList = rootView.findViewById(R.id.mineSecondaryMenuList);

        primaryMenuList.removeAllViews();
        secondaryMenuList.removeAllViews();
        addMenuRow(
                primaryMenuList,
                R.drawable.mine_design_privacy,
                R.string.settings_privacy,
                true,
                new AgreementFeedbackClickListener(this, 0)
        );
        addMenuRow(
                primaryMenuList,
                R.drawable.mine_design_agreement,
                R.string.settings_user_agreement,
                true,
                new AgreementFeedbackClickListener(this, 1)
        );
        addMenuRow(
                secondaryMenuList,
                R.drawable.mine_design_feedback,
                R.string.settings_feedback,
                false,
                new AgreementFeedbackClickListener(this, 2)
        );
        addMenuRow(
                secondaryMenuList,
                R.drawable.mine_design_version,
                R.string.settings_current_version,
                false,
                null
        );
        addMenuRow(
                secondaryMenuList,
                R.drawable.mine_design_contact,
                R.string.settings_contact,
                false,
                null
        );
        return rootView;
    }
}
