/*
 * Click listener that calls zoomIn on the stored AbstractNaviView when mode is 0 and zoomOut for
 * any other mode; the clicked view passed to onClick is ignored.
 */
package unnamed;

import android.view.View;

import com.amap.api.col._3nl.he;
import com.amap.api.navi.view.AbstractNaviView;

public final class ZoomClickListener2 implements View.OnClickListener {
    public final int mode;
    public final he view;

    public ZoomClickListener2(he viewx, int mode) {
        this.mode = mode;
        this.view = viewx;
    }

    @Override
    public final void onClick(View view) {
        AbstractNaviView naviView = this.view;
        switch (this.mode) {
            case 0:
                naviView.zoomIn();
                return;
            default:
                naviView.zoomOut();
                return;
        }
    }
}
