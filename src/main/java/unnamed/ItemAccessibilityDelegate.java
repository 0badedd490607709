/*
 * Reports one navigation-menu row to accessibility services as a collection item.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * 导航菜单行的无障碍信息：把该行报告为列表中的一项，序号不计间隔行与头部行；isHeader 标记小标题。
 */
public final class ItemAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final NavigationMenuAdapter adapter;
    public final int position;
    public final boolean isHeader;

    public ItemAccessibilityDelegate(NavigationMenuAdapter adapter, int position, boolean isHeader) {
        this.adapter = adapter;
        this.position = position;
        this.isHeader = isHeader;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        int adjusted = position;
        // Runs once per node initialization and costs one getItemViewType call per earlier row.
        for (int i = 0; i < position; i++) {
            int type = adapter.getItemViewType(i);
            // 间隔行（2）和头部行（3）不算列表项
            if (type == 2 || type == 3) {
                // Example: rows 0 to 3 with types 3, 0, 2, 0 and position 4 give 4 - 2 = index 2.
                adjusted--;
            }
        }
        // Arguments are row index, row span, column index, column span, heading flag and selection
        // state.
        info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(adjusted, 1, 1, 1, isHeader, host.isSelected()));
    }
}
