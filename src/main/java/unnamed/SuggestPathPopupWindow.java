/*
 * Popup that inflates a layout containing a SuggestPathPopView, gives that view a white tip
 * background and shows it at full width with a fixed height. A transparent background plus outside
 * touchability lets a touch outside close the popup. Because it is not focusable, input focus
 * stays on the window behind it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.amap.api.navi.R;
import com.amap.api.navi.view.SuggestPathPopView;

public final class SuggestPathPopupWindow extends PopupWindow {
    public final SuggestPathPopView tipView;

    public SuggestPathPopupWindow(Context context) {
        View v = ViewInflater.inflate(context, R.layout.amap_navi_lbs_route_foot_layout_suggestpath, null);
        tipView = v.findViewById(R.id.navi_sdk_lbs_suggestpath_tip);
        tipView.setBackgroundResource(R.drawable.amap_navi_tip_bg_white);
        setContentView(v);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // TIP_HEIGHT is in dp and is converted to pixels for this context's density.
        setHeight(NaviUtils.dpToPx(context, SuggestPathPopView.TIP_HEIGHT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
    }
}
