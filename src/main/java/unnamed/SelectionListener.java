package unnamed;

import java.util.ArrayList;

/**
 * Callbacks for a list of PendingRevenue entries, plus access to the backing items.
 */
public interface SelectionListener {
    ArrayList getItems();

    void onItemChanged(PendingRevenue item, int position);

    void onItemClicked(PendingRevenue item);

    void onItemDeleted(PendingRevenue item);

    void onItemSelected(PendingRevenue item);
}
