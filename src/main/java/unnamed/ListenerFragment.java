/*
 * Abstract fragment base that keeps selection-change listeners in an insertion-ordered set, so
 * each listener object is registered at most once and stays in add order.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.OnSelectionChangedListener;

import java.util.LinkedHashSet;

public abstract class ListenerFragment extends Fragment {

    public final LinkedHashSet listeners = new LinkedHashSet();

    public void addListener(OnSelectionChangedListener locationListener) {
        this.listeners.add(locationListener);
    }
}
