/*
 * Handles the keyboard search action for three search screens, with kind choosing both the cast of
 * target and the branch. Only IME_ACTION_SEARCH is consumed by returning true; other actions
 * return false so the editor keeps its default handling. Kinds 0 and 1 trim the text, then either
 * refresh the content for an empty query or clear the result area, show a loading state and start
 * a search. The fragment hands its PlaceSearchTask to a permission request callback, while the
 * activity calls its place store directly. Other kinds pass the untrimmed text to
 * SearchActivity.startSearch.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.hjq.permissions.permission.base.IPermission;
import com.njxh.gjdt.R;
import com.fenrizo.project.ui.navigation.PlaceSearchActivity;
import com.fenrizo.project.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索输入框的键盘搜索动作监听。{@code kind} 0={@link PlaceSearchFragment}、1={@link PlaceSearchActivity}、
 * 其余={@link SearchActivity}。
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public SearchEditorActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The target must match kind; a mismatched pair throws ClassCastException at the first
        // cast.
        switch (kind) {
            case 0: {
                PlaceSearchFragment fragment = (PlaceSearchFragment) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String q = fragment.destinationInput.getText().toString();
                    // Trimming means input made only of spaces counts as empty and refreshes the
                    // content instead of searching.
                    String query = q == null ? "" : q.trim();
                    if (query.isEmpty()) {
                        fragment.refreshContent();
                    } else {
                        // Old results are removed before the loading view is added, so the
                        // container holds only the loading state while the search runs.
                        fragment.commonPlacesScroll.setVisibility(View.GONE);
                        fragment.contentLayout.removeAllViews();
                        fragment.addStateView(
                                R.drawable.ic_home_search,
                                fragment.getString(R.string.place_search_loading),
                                "");
                        PermissionSet helper = fragment.placeSearchHelper;
                        PlaceSearchTask task = new PlaceSearchTask(fragment, query);
                        PermissionRequest request = new PermissionRequest(fragment);
                        // For example, a request list [A, B] combined with required [B] ends as
                        // [A, B], with B moved to the end and present once.
                        List<IPermission> required = PermissionSet.REQUIRED_PERMISSIONS;
                        if (!required.isEmpty()) {
                            for (int i = 0; i < required.size(); i++) {
                                IPermission permission = required.get(i);
                                // 先移除再追加，避免重复申请同一权限
                                ArrayList<IPermission> requested =
                                        (ArrayList<IPermission>) request.permissions;
                                // The cast above requires request.permissions to be an ArrayList;
                                // any other list type throws ClassCastException.
                                requested.remove(permission);
                                requested.add(permission);
                            }
                        }
                        // Set before request() is called so that the interceptor applies to this
                        // request.
                        request.interceptor = new LocationPermissionInterceptor();
                        // The search task is not run here; it is handed to the callback together
                        // with the helper and the fragment.
                        request.request(new PermissionCallbackAdapter(4, helper, fragment, task));
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                PlaceSearchActivity act = (PlaceSearchActivity) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String q = act.searchInput.getText().toString();
                    String query = q == null ? "" : q.trim();
                    if (query.isEmpty()) {
                        act.refreshContent();
                    } else {
                        act.commonScroll.setVisibility(View.GONE);
                        act.resultsContainer.removeAllViews();
                        act.showStateView(
                                R.drawable.ic_home_search,
                                act.getString(R.string.place_search_loading),
                                "");
                        // The result callback receives the activity and the same trimmed query
                        // that was sent to the store.
                        act.placeStore.search(
                                act,
                                query,
                                null,
                                "",
                                new PlaceSearchResultCallback(act, query));
                    }
                    return true;
                }
                return false;
            }
            default: {
                SearchActivity act = (SearchActivity) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Unlike kinds 0 and 1, the text goes through untrimmed and empty input is not
                    // intercepted here.
                    act.startSearch(act.inputField.getText().toString());
                    return true;
                }
                int initFlag = SearchActivity.SEARCH_NONE;
                return false;
            }
        }
    }
}
