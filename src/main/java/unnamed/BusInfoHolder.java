/*
 * Holds the views of both row layouts in one type. findViewById gives null for ids the inflated
 * layout lacks, so a line row has a null footerView and a footer row has null line views. The
 * adapter only touches the set that fits the position.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.njxh.gjdt.R;

/**
 * 公交信息列表的行：线路行或底部状态行
 */
public final class BusInfoHolder extends BaseStationViewHolder {
    public final BusInfoAdapter adapter;
    public final TextView lineView;
    public final TextView directionView;
    public final TextView stopView;
    public final TextView arrivalView;
    public final TextView footerView;

    public BusInfoHolder(BusInfoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        lineView = itemView.findViewById(R.id.busInfoLine);
        directionView = itemView.findViewById(R.id.busInfoDirection);
        stopView = itemView.findViewById(R.id.busInfoStop);
        arrivalView = itemView.findViewById(R.id.busInfoArrival);
        footerView = itemView.findViewById(R.id.busInfoFooter);
    }
}
