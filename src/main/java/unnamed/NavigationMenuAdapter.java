/*
 * Flattens the presenter's menu into a list of entries for a RecyclerView and binds each entry
 * with styling read from the presenter on every bind. prepareMenuItems builds the list in order: a
 * leading separator entry, shown with the presenter's header view, then for each visible item
 * either a subheader row followed by its visible children or a plain item row. Spacing rows go
 * between groups and before submenus. The same pass picks the single checked item, and the view
 * types from getItemViewType select both the layout and the binding.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;
import com.njxh.gjdt.R;

import java.util.ArrayList;
import com.google.android.material.internal.NavigationMenuPresenter;

public final class NavigationMenuAdapter extends RecyclerView.Adapter {
    public final NavigationMenuPresenter presenter;
    /**
     * Holds NavigationEntry subclasses; a position here is both the adapter position and the item
     * id.
     */
    public final ArrayList items = new ArrayList();
    /**
     * The one checkable item kept checked; setCheckedItem unchecks it before switching.
     */
    public MenuItemImpl checkedItem;
    /**
     * Set while prepareMenuItems runs, so a nested call during a rebuild returns without touching
     * the list.
     */
    public boolean updateSuspended;

    public NavigationMenuAdapter(NavigationMenuPresenter presenter) {
        this.presenter = presenter;
        prepareMenuItems();
    }

    /**
     * Rebuilds items from scratch. The list changes only here, so it reflects the menu as of the
     * last call.
     */
    public final void prepareMenuItems() {
        if (!this.updateSuspended) {
            this.updateSuspended = true;
            this.items.clear();
            this.items.add(new SeparatorEntry());
            // i is the group id of the last plain item, starting at -1 so the first plain item
            // opens a group unless its id is -1. z records whether the open group has an icon, and
            // i3 is the list index where that group's item rows begin.
            int i = -1;
            int i2 = 0;
            boolean z = false;
            int i3 = 0;
            int visibleCount = ((MenuBuilder) presenterField("menu")).getVisibleItems().size();
            for (i2 = 0; i2 < visibleCount; i2++) {
                MenuItemImpl item = (MenuItemImpl) ((MenuBuilder) presenterField("menu")).getVisibleItems().get(i2);
                // When several items are checked, the last one visited stays checked.
                if (item.isChecked()) {
                    setCheckedItem(item);
                }
                // Exclusive checking is turned off because setCheckedItem enforces a single
                // checked item across the whole list.
                if (item.isCheckable()) {
                    item.setExclusiveCheckable(false);
                }
                if (item.hasSubMenu()) {
                    Menu subMenu = item.getSubMenu();
                    if (subMenu.hasVisibleItems()) {
                        // A spacing row with only top padding separates a submenu from what
                        // precedes it, except at the very top.
                        if (i2 != 0) {
                            this.items.add(new SpacingEntry(((Integer) presenterField("paddingSeparator")), 0));
                        }
                        this.items.add(new MenuItemEntry(item));
                        // size is the index of the first child row, used for the icon back-fill
                        // below.
                        int size = this.items.size();
                        int size2 = subMenu.size();
                        // obj becomes non-null once any visible child has an icon.
                        Object obj = null;
                        for (int i4 = 0; i4 < size2; i4++) {
                            MenuItemImpl item2 = (MenuItemImpl) subMenu.getItem(i4);
                            if (item2.isVisible()) {
                                if (obj == null && item2.getIcon() != null) {
                                    obj = 1;
                                }
                                if (item2.isCheckable()) {
                                    item2.setExclusiveCheckable(false);
                                }
                                if (item2.isChecked()) {
                                    setCheckedItem(item2);
                                }
                                this.items.add(new MenuItemEntry(item2));
                            }
                        }
                        // If any child has an icon, every child row of this submenu gets
                        // needsEmptyIcon; e.g. child A without an icon and child B with one are
                        // both marked.
                        if (obj != null) {
                            int size3 = this.items.size();
                            for (int i5 = size; i5 < size3; i5++) {
                                ((MenuItemEntry) this.items.get(i5)).needsEmptyIcon = true;
                            }
                        }
                    }

                } else {
                    int groupId = item.getGroupId();
                    // A new group records where its rows start. After the first item it also adds
                    // a spacing row and moves i3 past it: with 5 entries, i3 becomes 6 and the
                    // item lands at index 6.
                    if (groupId != i) {
                        i3 = this.items.size();
                        z = item.getIcon() != null;
                        if (i2 != 0) {
                            i3++;
                            this.items.add(new SpacingEntry(((Integer) presenterField("paddingSeparator")), ((Integer) presenterField("paddingSeparator"))));
                        }
                    } else if (!z && item.getIcon() != null) {
                        int size4 = this.items.size();
                        for (int i6 = i3; i6 < size4; i6++) {
                            ((MenuItemEntry) this.items.get(i6)).needsEmptyIcon = true;
                        }
                        z = true;
                    }
                    MenuItemEntry menuItemEntry = new MenuItemEntry(item);
                    // Each row takes the group's flag as it stands when added; earlier rows are
                    // fixed up by the back-fill above.
                    menuItemEntry.needsEmptyIcon = z;
                    this.items.add(menuItemEntry);
                    i = groupId;
                }
            }
            this.updateSuspended = false;
        }
    }

    /**
     * Ignores non-checkable items and the item already checked; otherwise it unchecks the previous
     * item before checking the new one.
     */
    public final void setCheckedItem(MenuItemImpl menuItem) {
        if (this.checkedItem != menuItem && menuItem.isCheckable()) {
            MenuItemImpl menuItem2 = this.checkedItem;
            if (menuItem2 != null) {
                menuItem2.setChecked(false);
            }
            this.checkedItem = menuItem;
            menuItem.setChecked(true);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Types are 0 for a plain item, 1 for a submenu header, 2 for spacing and 3 for the
        // leading separator; onCreateViewHolder and onBindViewHolder switch on these values.
        NavigationEntry navigationEntry = (NavigationEntry) this.items.get(position);
        if (navigationEntry instanceof SpacingEntry) {
            return 2;
        }
        if (navigationEntry instanceof SeparatorEntry) {
            return 3;
        }
        if (navigationEntry instanceof MenuItemEntry) {
            return ((MenuItemEntry) navigationEntry).menuItem.hasSubMenu() ? 1 : 0;
        } else {
            // An unrecognized entry type is an error.
            ErrorLogger.throwRuntime("Unknown item type.");
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        BaseViewHolder baseViewHolder2 = (BaseViewHolder) viewHolder;
        int itemViewType = getItemViewType(position);
        // Type 3 falls through every branch and gets no binding.
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType == 2) {
                    SpacingEntry spacingEntry = (SpacingEntry) this.items.get(position);
                    View view = baseViewHolder2.itemView;
                    NavigationMenuPresenter navigationMenuPresenter = this.presenter;
                    // Spacing rows take horizontal insets from the presenter and vertical padding
                    // from the entry.
                    view.setPaddingRelative(((Integer) presenterField("dividerInsetStart")), spacingEntry.paddingTop, ((Integer) presenterField("dividerInsetEnd")), spacingEntry.paddingBottom);
                }
            } else {
                TextView textView = (TextView) baseViewHolder2.itemView;
                textView.setText(((MenuItemEntry) this.items.get(position)).menuItem.getTitle());
                TextViewCompat.setTextAppearance(textView, ((Integer) presenterField("subheaderTextAppearance")));
                NavigationMenuPresenter navigationMenuPresenter2 = this.presenter;
                // Horizontal insets come from the presenter, while the view's own top and bottom
                // padding are kept.
                textView.setPaddingRelative(((Integer) presenterField("subheaderInsetStart")), textView.getPaddingTop(), ((Integer) presenterField("subheaderInsetEnd")), textView.getPaddingBottom());
                ColorStateList colorStateList = ((ColorStateList) presenterField("subheaderColor"));
                // A null subheader color leaves the color set by the text appearance.
                if (colorStateList != null) {
                    textView.setTextColor(colorStateList);
                }
                ViewCompat.setAccessibilityDelegate(textView, new ItemAccessibilityDelegate(this, position, true));
            }
        } else {
            NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) baseViewHolder2.itemView;
            MemberAccess.call(navigationMenuItemView, NavigationMenuItemView.class, "setIconTintList", new Class[]{ColorStateList.class}, ((ColorStateList) presenterField("iconTintList")));
            navigationMenuItemView.setTextAppearance(((Integer) presenterField("textAppearance")));
            ColorStateList colorStateList2 = ((ColorStateList) presenterField("textColor"));
            if (colorStateList2 != null) {
                navigationMenuItemView.setTextColor(colorStateList2);
            }
            Drawable drawable2 = ((Drawable) presenterField("itemBackground"));
            // Each row gets its own copy made from the drawable's constant state, since one
            // Drawable instance cannot be shared by several views.
            navigationMenuItemView.setBackground(drawable2 != null ? drawable2.getConstantState().newDrawable() : null);
            RippleDrawable rippleDrawable = ((RippleDrawable) presenterField("itemForeground"));
            if (rippleDrawable != null) {
                navigationMenuItemView.setForeground(rippleDrawable.getConstantState().newDrawable());
            }
            MenuItemEntry menuItemEntry = (MenuItemEntry) this.items.get(position);
            navigationMenuItemView.setNeedsEmptyIcon(menuItemEntry.needsEmptyIcon);
            navigationMenuItemView.setPadding(((Integer) presenterField("itemHorizontalPadding")), ((Integer) presenterField("itemVerticalPadding")), ((Integer) presenterField("itemHorizontalPadding")), ((Integer) presenterField("itemVerticalPadding")));
            navigationMenuItemView.setIconPadding(((Integer) presenterField("itemIconPadding")));
            // Icon size is set only when the presenter has a custom size; otherwise the view keeps
            // its own.
            if (((Boolean) presenterField("hasCustomItemIconSize"))) {
                navigationMenuItemView.setIconSize(((Integer) presenterField("itemIconSize")));
            }
            navigationMenuItemView.setMaxLines(((Integer) presenterField("itemMaxLines")));
            MenuItemImpl menuItem = menuItemEntry.menuItem;
            MemberAccess.set(navigationMenuItemView, NavigationMenuItemView.class, "isBold", ((Boolean) presenterField("textAppearanceActiveBoldEnabled")));
            navigationMenuItemView.initialize(menuItem, 0);
            ViewCompat.setAccessibilityDelegate(navigationMenuItemView, new ItemAccessibilityDelegate(this, position, false));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Type 0 rows get the presenter's click listener. Types 1 and 2 are plain inflated views,
        // and type 2 uses the separator layout for spacing rows.
        switch (i) {
            case 0:
                View view = ((LayoutInflater) presenterField("layoutInflater")).inflate(R.layout.design_navigation_item, parent, false);
                RecyclerView.ViewHolder viewHolder = new MenuItemViewHolder(view);
                viewHolder.itemView.setOnClickListener(((View.OnClickListener) presenterField("onClickListener")));
                return viewHolder;
            case 1:
                return new SimpleViewHolder(((LayoutInflater) presenterField("layoutInflater")).inflate(R.layout.design_navigation_item_subheader, parent, false));
            case 2:
                return new SimpleViewHolder(((LayoutInflater) presenterField("layoutInflater")).inflate(R.layout.design_navigation_item_separator, parent, false));
            case 3:
                return new SimpleViewHolder(((View) presenterField("headerLayout")));
            default:
                return null;
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Only item rows are cleaned. The action area's children and the text's compound drawables
        // are cleared, so a reused row shows none of the previous item's action view or icon.
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        if (baseViewHolder instanceof MenuItemViewHolder) {
            NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) baseViewHolder.itemView;
            FrameLayout actionArea = (FrameLayout) MemberAccess.get(navigationMenuItemView, NavigationMenuItemView.class, "actionArea");
            if (actionArea != null) {
                actionArea.removeAllViews();
            }
            ((CheckedTextView) MemberAccess.get(navigationMenuItemView, NavigationMenuItemView.class, "textView")).setCompoundDrawables(null, null, null, null);
        }
    }

    /** 读取 presenter 中包内可见的字段（Material 的 NavigationMenuPresenter 不公开它们）。 */
    private Object presenterField(String name) {
        // Returns an untyped value; each caller casts it, so a field of another type throws
        // ClassCastException at the call site.
        return MemberAccess.get(this.presenter, NavigationMenuPresenter.class, name);
    }
}
