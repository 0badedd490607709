/*
 * Shows nearby bus lines as rows, with an optional footer row after the last line. addLines drops
 * lines whose id has been seen and announces only the new range. setFooterState inserts, removes
 * or refreshes the footer at index items.size(). Counting, view types and binding all treat any
 * position at or past the line count as the footer, so items and footerState should change only
 * through these methods to keep the notifications right.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrizo.project.ui.route.RouteDetailActivity;
import com.njxh.gjdt.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 附近公交线路列表。footerState：1 无底部行，2 加载中，3 加载失败（点击重试），4 没有更多
 */
public final class BusInfoAdapter extends RecyclerView.Adapter<BusInfoHolder> {
    private static final int TYPE_LINE = 0;
    private static final int TYPE_FOOTER = 1;

    public final ListenerAdapter owner;
    public final ArrayList<BusLine> items = new ArrayList<>();
    /**
     * Ids already added. No method here removes them, so a line id is skipped for the adapter's
     * lifetime.
     */
    public final HashSet<String> itemKeys = new HashSet<>();
    public int footerState = 1;

    public BusInfoAdapter(ListenerAdapter owner) {
        this.owner = owner;
    }

    /**
     * 追加未出现过的线路，返回新增条数
     */
    public final int addLines(List lines) {
        int start = items.size();
        for (Object line : lines) {
            BusLine busLine = (BusLine) line;
            if (itemKeys.add(busLine.id)) {
                items.add(busLine);
            }
        }
        int added = items.size() - start;
        if (added > 0) {
            // With 3 lines and 2 new ones, start is 3 and positions 3 to 4 are inserted. A footer
            // that was at index 3 moves to 5.
            notifyItemRangeInserted(start, added);
        }
        return added;
    }

    public final void setFooterState(int state) {
        boolean hadFooter = footerState != 1;
        footerState = state;
        boolean hasFooter = state != 1;
        // The lines don't change here, so the footer index is the same before and after. Going
        // from 1 to 2 inserts it, 2 to 3 updates it in place, 4 to 1 removes it, and 1 to 1 does
        // nothing.
        if (hadFooter && hasFooter) {
            notifyItemChanged(items.size());
        } else if (hadFooter) {
            notifyItemRemoved(items.size());
        } else if (hasFooter) {
            notifyItemInserted(items.size());
        }
    }

    @Override
    public final int getItemCount() {
        return items.size() + (footerState != 1 ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        return position < items.size() ? TYPE_LINE : TYPE_FOOTER;
    }

    @Override
    public final BusInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_LINE ? R.layout.item_bus_info : R.layout.item_bus_info_footer;
        return new BusInfoHolder(this, LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(BusInfoHolder holder, int position) {
        if (position >= items.size()) {
            holder.footerView.setText(footerState == 2 ? R.string.route_bus_info_loading_more
                    : footerState == 3 ? R.string.route_bus_info_retry : R.string.route_bus_info_no_more);
            // Only the retry state can be clicked. Other states clear any listener left on a
            // reused holder.
            holder.itemView.setOnClickListener(footerState == 3 ? new ClickDispatcher2(5, holder) : null);
            return;
        }
        BusLine line = items.get(position);
        holder.lineView.setText(line.name);
        holder.directionView.setText(line.direction);
        BusStop stop = line.stops.isEmpty() ? null : line.stops.get(0);
        holder.stopView.setText(stop == null ? "" : stop.name + "  " + stop.directionText);
        holder.arrivalView.setText(stop == null ? "" : stop.statusText);
        // 点击线路打开线路详情，带上最近的上车站
        holder.itemView.setOnClickListener(v -> {
            // owner.target must be an Activity when the row is clicked, or this cast throws.
            Activity activity = (Activity) owner.target;
            activity.startActivity(RouteDetailActivity.createIntent(activity, line.name,
                    stop == null ? "" : stop.name, "",
                    stop == null ? Double.NaN : stop.latitude, stop == null ? Double.NaN : stop.longitude));
        });
    }
}
