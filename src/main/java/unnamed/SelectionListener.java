package unnamed;

import java.util.ArrayList;

/**
 * Callbacks for a list of SelectableItem entries, plus access to the backing items.
 */
public interface SelectionListener {
    ArrayList getItems();

    void onItemChanged(SelectableItem item, int position);

    void onItemClicked(SelectableItem item);

    void onItemDeleted(SelectableItem item);

    void onItemSelected(SelectableItem item);
}
