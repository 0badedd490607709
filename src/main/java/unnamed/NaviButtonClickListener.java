/*
 * Maps the clicked view's id to a button index and hands it to
 * NaviPanelController.onButtonSelected.
 */
package unnamed;

import android.view.View;

import com.amap.api.navi.R;

/**
 * 导航面板左、中、右按钮的点击监听，把按钮序号（未知按钮为 -1）交给面板控制器。
 */
public final class NaviButtonClickListener implements View.OnClickListener {
    public final NaviPanelController owner;

    public NaviButtonClickListener(NaviPanelController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Stays -1 for a view whose id matches none of the three buttons, and the controller is
        // still called with it.
        int index = -1;
        int id = v.getId();
        if (id == R.id.navi_sdk_rly_btn_left) {
            // The indices are not positional: left maps to 2, center to 1 and right to 3.
            index = 2;
        } else if (id == R.id.navi_sdk_rly_btn_center) {
            index = 1;
        } else if (id == R.id.navi_sdk_rly_btn_right) {
            index = 3;
        }
        owner.onButtonSelected(index);
    }
}
