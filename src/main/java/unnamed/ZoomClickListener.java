/*
 * Click handler that zooms the navigation view in when mode is 0 and out for any other mode.
 */
package unnamed;

import android.view.View;

import com.amap.api.col._3nl.ii;
import com.amap.api.navi.view.AbstractNaviView;

public final class ZoomClickListener implements View.OnClickListener {
    /**
     * Cast to AbstractNaviView on every click, so it must be one.
     */
    public final ii view;
    public final int mode;

    public ZoomClickListener(ii view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode == 0) {
            ((AbstractNaviView) this.view).zoomIn();
        } else {
            ((AbstractNaviView) this.view).zoomOut();
        }
    }
}
