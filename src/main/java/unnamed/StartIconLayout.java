/*
 * Builds and manages the leading part of a Material TextInputLayout: a checkable start icon
 * followed by a prefix text view, in a horizontal LinearLayout. The constructor reads its settings
 * from styled attribute indices. Several steps call package-private Material members by name
 * through MemberAccess reflection. updateVisibility shows the container whenever the icon is
 * visible or a prefix exists that is not hidden. Prefix padding is recomputed from the EditText's
 * current padding after each measure pass.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;
import com.njxh.gjdt.R;

public final class StartIconLayout extends LinearLayout {
    /** Material 文本框包内可见的图标辅助类（IconHelper）。 */
    private static final Class ICON_HELPER = MemberAccess.type("com.google.android.material.textfield.IconHelper");

    public final TextInputLayout inputLayout;
    public final AppCompatTextView prefixTextView;
    public final CheckableImageButton startIconView;
    /**
     * The last icon size applied, in pixels. It starts at 0, so a requested size of 0 is never
     * applied, while any positive size is.
     */
    public int iconSize;
    public ImageView.ScaleType iconScaleType;
    /**
     * Cleared in the constructor and whenever the drawable is removed. Nothing here sets a
     * non-null listener.
     */
    public View.OnLongClickListener longClickListener;
    public ColorStateList iconTint;
    public PorterDuff.Mode iconTintMode;
    /**
     * Null when the attribute text is empty, so updateVisibility treats an empty prefix as absent.
     */
    public CharSequence prefixText;
    public boolean prefixHidden;

    public StartIconLayout(TextInputLayout parent, TintTypedArray attrs) {
        super(parent.getContext());
        this.inputLayout = parent;

        // Starts hidden. updateVisibility at the end of the constructor sets the real state.
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        // Inflated without attaching, and added to this layout only at the end of the constructor.
        this.startIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, this, false);
        this.prefixTextView = new AppCompatTextView(getContext());

        // At a font scale of 1.3 or more, the icon's end margin is set to 0.
        if (MaterialResources.isFontScaleAtLeast1_3(getContext())) {
            ((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams()).setMarginEnd(0);
        }

        // Clears the click and long-click listeners. The helper then updates the icon's clickable
        // state twice, first with the previous long-click listener and then with null. The same
        // steps run when the drawable is removed.
        View.OnLongClickListener oldLongClick = longClickListener;
        startIconView.setOnClickListener(null);
        MemberAccess.call(null, ICON_HELPER, "setIconClickable", new Class[]{CheckableImageButton.class, View.OnLongClickListener.class}, startIconView, oldLongClick);
        longClickListener = null;
        startIconView.setOnLongClickListener(null);
        MemberAccess.call(null, ICON_HELPER, "setIconClickable", new Class[]{CheckableImageButton.class, View.OnLongClickListener.class}, startIconView, null);

        // Tint (70) and tint mode (71) are read before the drawable (67), because
        // setStartIconDrawable applies the stored tint right away.
        if (attrs.hasValue(70)) {
            iconTint = MaterialResources.getColorStateList(getContext(), attrs, 70);
        }
        if (attrs.hasValue(71)) {
            int mode = attrs.getInt(71, -1);
            // With null as the default, an unrecognised mode value leaves iconTintMode null.
            PorterDuff.Mode pdmMode = ViewUtils.parseTintMode(mode, null);
            iconTintMode = pdmMode;
        }
        if (attrs.hasValue(67)) {
            Drawable iconDrawable = attrs.getDrawable(67);
            setStartIconDrawable(iconDrawable);
            // The content description (66) and the checkable flag (65, default true) are applied
            // only when attribute 67 is present.
            if (attrs.hasValue(66)) {
                CharSequence contentDesc = attrs.getText(66);
                // This is a reference comparison, so only the very same CharSequence object skips
                // the call.
                if (startIconView.getContentDescription() != contentDesc) {
                    startIconView.setContentDescription(contentDesc);
                }
            }
            boolean checkable = attrs.getBoolean(65, true);
            startIconView.setCheckable(checkable);
        }

        int defaultSize = getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size);
        // When attribute 68 is absent, the size defaults to the Material minimum touch target
        // size.
        int requestedSize = attrs.getDimensionPixelSize(68, defaultSize);
        // A negative size is rejected through FailureHelper. If that call returns, throw null
        // raises a NullPointerException.
        if (requestedSize < 0) {
            FailureHelper.throwIllegalArgument("startIconSize cannot be less than 0");
            throw null;
        } else if (requestedSize != iconSize) {
            // Both minimums are set, so a 48 px size makes the icon at least 48×48 pixels.
            iconSize = requestedSize;
            startIconView.setMinimumWidth(requestedSize);
            startIconView.setMinimumHeight(requestedSize);
        }

        if (attrs.hasValue(69)) {
            int scaleTypeInt = attrs.getInt(69, -1);
            // The helper, called by reflection, maps the integer attribute to an
            // ImageView.ScaleType.
            ImageView.ScaleType scaleType = (ImageView.ScaleType) MemberAccess.call(null, ICON_HELPER, "convertScaleType", new Class[]{int.class}, scaleTypeInt);
            iconScaleType = scaleType;
            startIconView.setScaleType(scaleType);
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Live region mode 1 is polite, so accessibility services announce prefix changes.
        prefixTextView.setAccessibilityLiveRegion(1);

        // When attribute 61 is absent, resource id 0 is passed.
        int appearance = attrs.getResourceId(61, 0);
        TextViewCompat.setTextAppearance(prefixTextView, appearance);

        if (attrs.hasValue(62)) {
            prefixTextView.setTextColor(attrs.getColorStateList(62));
        }

        // The raw text is still set on the view when it is empty. Only the field stores null.
        CharSequence prefixText = attrs.getText(60);
        this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);

        // Visibility is computed before the children are added. It reads only the icon's
        // visibility and the prefix field.
        updateVisibility();
        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * Width taken before the input text: this layout's start padding plus the prefix's start
     * padding, plus the icon's measured width and end margin when the icon is visible. For
     * example, paddings of 4 and 0 with a visible 48 px icon and an 8 px margin give 60. The
     * result depends on a previous measure pass.
     */
    public final int getOffsetWidth() {
        int w = getPaddingStart() + prefixTextView.getPaddingStart();

        View icon = startIconView;
        if (icon.getVisibility() == VISIBLE) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
            int iconW = icon.getMeasuredWidth();
            w += iconW + lp.getMarginEnd();
        }

        return w;
    }

    /**
     * A drawable is tinted and the icon is shown. Null hides the icon, clears its listeners and
     * drops its content description.
     */
    public final void setStartIconDrawable(Drawable drawable) {
        CheckableImageButton icon = startIconView;
        icon.setImageDrawable(drawable);
        if (drawable != null) {
            ColorStateList iconTint = this.iconTint;
            PorterDuff.Mode iconTintMode = this.iconTintMode;
            TextInputLayout parent = this.inputLayout;
            // Tint is applied before the icon becomes visible, and the drawable state is refreshed
            // afterwards with the same tint list.
            MemberAccess.call(null, ICON_HELPER, "applyIconTint", new Class[]{TextInputLayout.class, CheckableImageButton.class, ColorStateList.class, PorterDuff.Mode.class}, parent, icon, iconTint, iconTintMode);

            setStartIconVisible(true);
            ColorStateList colors = this.iconTint;
            MemberAccess.call(null, ICON_HELPER, "refreshIconDrawableState", new Class[]{TextInputLayout.class, CheckableImageButton.class, ColorStateList.class}, parent, icon, colors);
        } else {
            setStartIconVisible(false);

            View.OnLongClickListener oldLongClick = longClickListener;
            icon.setOnClickListener(null);
            MemberAccess.call(null, ICON_HELPER, "setIconClickable", new Class[]{CheckableImageButton.class, View.OnLongClickListener.class}, icon, oldLongClick);
            longClickListener = null;
            icon.setOnLongClickListener(null);
            MemberAccess.call(null, ICON_HELPER, "setIconClickable", new Class[]{CheckableImageButton.class, View.OnLongClickListener.class}, icon, null);

            if (icon.getContentDescription() != null) {
                icon.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        int newState = visible ? VISIBLE : GONE;
        // Acts only on a real change, so repeated calls with the same value skip the padding and
        // visibility updates.
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(newState);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        EditText editText = inputLayout.getEditText();
        // Without an EditText, the prefix padding stays unchanged.
        if (editText == null) {
            return;
        }

        int start;
        // A visible icon leaves the prefix no start padding. Otherwise the prefix takes the
        // EditText's start padding.
        if (startIconView.getVisibility() == VISIBLE) {
            start = 0;
        } else {
            start = editText.getPaddingStart();
        }

        // Top and bottom follow the EditText's compound padding, and end uses the fixed
        // prefix-to-text dimension.
        int top = editText.getCompoundPaddingTop();
        int end = getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int bottom = editText.getCompoundPaddingBottom();
        prefixTextView.setPaddingRelative(start, top, end, bottom);
    }

    public final void updateVisibility() {
        CharSequence prefixText = this.prefixText;
        // A prefix "USD" with prefixHidden true and a hidden icon makes the whole layout GONE. A
        // visible icon alone keeps it VISIBLE.
        boolean hasPrefix = prefixText != null && !prefixHidden;
        boolean iconVisible = startIconView.getVisibility() == VISIBLE;
        boolean shouldShow = hasPrefix || iconVisible;
        int newVisibility = shouldShow ? VISIBLE : GONE;
        setVisibility(newVisibility);
        prefixTextView.setVisibility(hasPrefix ? VISIBLE : GONE);
        // After each update, the TextInputLayout's updateDummyDrawables is called by reflection.
        MemberAccess.call(inputLayout, TextInputLayout.class, "updateDummyDrawables", new Class[0]);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on every measure, so the prefix padding follows the EditText's current
        // padding.
        updatePrefixPadding();
    }
}
