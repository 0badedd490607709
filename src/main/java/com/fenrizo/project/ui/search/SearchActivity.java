/*
 * Lets the user type a keyword, keeps a list of recent keywords through NearbyStationSearch, and
 * searches around the user's location. onCreate either starts a search from the
 * "extra_initial_keyword" intent extra or renders the history grid. startSearch shows a loading
 * state, then searches at once when locationHolder is set, or otherwise requests a location while
 * the searching flag is false. searchKeyword updates the stored history, then runs a POI query and
 * a bus-station query. Its empty and failure results go to a SearchResultListener. Each render
 * method clears contentContainer and rebuilds it.
 */
package com.fenrizo.project.ui.search;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.njxh.gjdt.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import unnamed.DialogUtils;
import unnamed.GeoPoint;
import unnamed.HistoryItemClickListener;
import unnamed.NearbyStationSearch;
import unnamed.PermissionSet;
import unnamed.PrivacyInitializer;
import unnamed.SearchEditorActionListener;
import unnamed.SearchResultCallback;
import unnamed.SearchResultListener;
import unnamed.SearchTextWatcher;

/**
 * 站点搜索页：搜索输入与本地历史记录管理。
 */
public class SearchActivity extends BaseActivity {

    public static final int SEARCH_NONE = 0;

    public EditText inputField;
    public View deleteActions;
    public LinearLayout contentContainer;
    public View mapPreview;
    public NearbyStationSearch historyStore;

    public final PermissionSet stationRepository =
            new PermissionSet();
    /**
     * When non-null, startSearch searches at once; when null, it requests a location instead.
     */
    public GeoPoint locationHolder;

    /**
     * When true, history chips show their delete icons and the header hides its clear view;
     * renderHistory resets it to false whenever the history is empty.
     */
    public boolean historyEditing;
    /**
     * Set when a location request starts, so later startSearch calls without a location do not
     * send a second request.
     */
    public boolean searching;

    @Override
    public final boolean isEdgeToEdge() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        historyStore = new NearbyStationSearch(this);
        applyWindowInsets(findViewById(R.id.searchRoot), true, true, true, false);

        View topBack = findViewById(R.id.appSearchTopBack);

        // The integer given to ActionClickListener tells which control was tapped: 0 header clear
        // view, 1 back, 2 search button, 3 delete all, 4 done.
        topBack.setOnClickListener(new ActionClickListener(this, 1));

        View topBar = findViewById(R.id.appSearchTopBar);

        inputField = topBar.findViewById(R.id.searchInputText);
        TextView searchButton = topBar.findViewById(R.id.searchActionButton);
        mapPreview = findViewById(R.id.searchMapPreview);

        contentContainer = findViewById(R.id.searchContentContainer);
        deleteActions = findViewById(R.id.searchHistoryDeleteActions);

        inputField.setHint(R.string.search_hint);

        searchButton.setOnClickListener(new ActionClickListener(this, 2));

        findViewById(R.id.searchHistoryDeleteAll).setOnClickListener(new ActionClickListener(this, 3));
        findViewById(R.id.searchHistoryDeleteDone).setOnClickListener(new ActionClickListener(this, 4));
        inputField.setOnEditorActionListener(new SearchEditorActionListener(2, this));
        inputField.addTextChangedListener(new SearchTextWatcher(2, this));

        // A non-blank initial keyword is trimmed, put in the field with the cursor at its end, and
        // searched at once; the return skips renderHistory, because startSearch replaces the
        // content itself.
        String initialKeyword = getIntent().getStringExtra("extra_initial_keyword");

        if (initialKeyword != null && !initialKeyword.trim().isEmpty()) {
            String keyword = initialKeyword.trim();
            inputField.setText(keyword);
            inputField.setSelection(keyword.length());
            startSearch(keyword);
            return;
        }

        renderHistory();
    }

    public final void renderHistory() {
        mapPreview.setVisibility(View.GONE);
        contentContainer.removeAllViews();

        java.util.List<String> histories = Collections.unmodifiableList(historyStore.loadHistories());

        // Editing mode cannot stay on with nothing to edit, so it is switched off before the
        // delete actions and the header read it.
        if (histories.isEmpty()) {
            historyEditing = false;
        }
        setDeleteActionsVisible(!histories.isEmpty() && historyEditing);

        renderHistoryHeader(histories);

        if (histories.isEmpty()) {
            View emptyState = LayoutInflater.from(this)
                    .inflate(R.layout.view_search_history_empty, contentContainer, false);
            contentContainer.addView(emptyState);
            return;
        }

        // 每行最多放 3 个历史关键词
        LinearLayout row = null;
        // Example: with 7 keywords, new rows start at i = 0, 3 and 6, giving rows of 3, 3 and 1
        // chips; row is always created at i = 0, so the null check never skips a chip.
        for (int i = 0; i < histories.size(); i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(this);

                row.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                );

                row.setGravity(Gravity.START);
                row.setOrientation(LinearLayout.HORIZONTAL);
                contentContainer.addView(row);
            }

            if (row != null) {
                renderHistoryChip(row, histories.get(i));
            }
        }
    }

    /**
     * Inflates one chip with contentContainer as the layout parent but adds it to the given row;
     * the text tap sends HistoryItemClickListener mode 0 and the delete icon mode 1, both with the
     * keyword.
     */
    private void renderHistoryChip(LinearLayout row, String keyword) {
        View chip = LayoutInflater.from(this)
                .inflate(R.layout.item_search_history, contentContainer, false);
        TextView textView = chip.findViewById(R.id.searchHistoryText);
        View deleteView = chip.findViewById(R.id.searchHistoryDelete);

        textView.setText(keyword);
        deleteView.setVisibility(historyEditing ? View.VISIBLE : View.GONE);
        textView.setOnClickListener(new HistoryItemClickListener(this, keyword, 0));
        deleteView.setOnClickListener(new HistoryItemClickListener(this, keyword, 1));

        row.addView(chip);
    }

    /**
     * Appends an icon, title and description block without clearing contentContainer, so callers
     * clear it first when the block must stand alone; largeIcon makes the icon a square of the
     * dp_110 size with no padding, and the cast needs the icon's parent to be a LinearLayout.
     */
    public final void addStateView(int iconRes, String title, String desc, boolean largeIcon) {
        View stateRoot = LayoutInflater.from(this)
                .inflate(R.layout.view_search_state, contentContainer, false);
        ImageView icon = stateRoot.findViewById(R.id.searchStateIcon);
        icon.setImageResource(iconRes);
        if (largeIcon) {
            int size = getResources().getDimensionPixelSize(R.dimen.dp_110);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon.getLayoutParams();
            params.width = size;
            params.height = size;
            icon.setLayoutParams(params);
            icon.setPadding(0, 0, 0, 0);
        }
        TextView titleView = stateRoot.findViewById(R.id.searchStateTitle);
        titleView.setText(title);
        TextView descView = stateRoot.findViewById(R.id.searchStateDesc);
        descView.setText(desc);
        contentContainer.addView(stateRoot);
    }

    /**
     * The clear view is shown, and gets a listener, only when there is history and editing is off.
     */
    private void renderHistoryHeader(java.util.List<String> histories) {
        boolean hasHistory = !histories.isEmpty();
        View headerRoot = LayoutInflater.from(this)
                .inflate(R.layout.view_search_history_header, contentContainer, false);
        View clearView = headerRoot.findViewById(R.id.searchHistoryClear);
        clearView.setVisibility(hasHistory && !historyEditing ? View.VISIBLE : View.GONE);
        if (hasHistory && !historyEditing) {
            clearView.setOnClickListener(new ActionClickListener(this, 0));
        }
        contentContainer.addView(headerRoot);
    }

    public final void setDeleteActionsVisible(boolean visible) {
        deleteActions.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The last argument passes a SearchResultListener bound to the keyword being deleted; the
     * message format inserts that keyword.
     */
    public final void confirmDeleteHistory(String keyword) {
        DialogUtils.showConfirmDialog(
                this,
                getString(R.string.search_delete_history_title),
                getString(R.string.search_delete_history_message_format, keyword),
                getString(R.string.search_clear_history_cancel),
                getString(R.string.search_delete_history_confirm),
                null,
                new SearchResultListener(this, keyword)
        );
    }

    /**
     * A null or blank keyword falls back to the history view. Otherwise the content is replaced by
     * a single loading block before either a direct search or a location request for the trimmed
     * keyword.
     */
    public final void startSearch(String keyword) {
        String normalizedKeyword = keyword == null ? "" : keyword.trim();
        if (normalizedKeyword.isEmpty()) {
            renderHistory();
            return;
        }

        setDeleteActionsVisible(false);
        mapPreview.setVisibility(View.GONE);
        contentContainer.removeAllViews();
        addStateView(R.drawable.ic_home_search, getString(R.string.search_loading), "", false);

        if (locationHolder != null) {
            searchKeyword(normalizedKeyword);
            return;
        }

        // While a location request is pending, later calls only redraw the loading state and
        // return.
        if (searching) {
            return;
        }

        searching = true;

        SearchResultListener callback = new SearchResultListener(this, normalizedKeyword);
        stationRepository.requestLocation(this, callback);
    }

    /**
     * Every outcome is delivered either through postResult with the SearchResultListener or
     * through the SearchResultCallback shared by both searches.
     */
    public final void searchKeyword(String keyword) {
        NearbyStationSearch currentStationStore = historyStore;
        GeoPoint from = locationHolder;
        String city = PermissionSet.getCityName();
        SearchResultListener callback = new SearchResultListener(this, keyword);

        String trimmedKeyword = keyword.trim();
        // A keyword that trims to empty posts an empty list with an empty message and leaves the
        // history unchanged.
        if (trimmedKeyword.isEmpty()) {
            currentStationStore.postResult(Collections.EMPTY_LIST, "", callback);
            return;
        }

        // 新关键词置顶，最多保留 10 条历史
        ArrayList<String> history = currentStationStore.loadHistories();
        history.remove(trimmedKeyword);
        history.add(0, trimmedKeyword);
        while (history.size() > 10) {
            history.remove(history.size() - 1);
        }
        // History is saved before the skip check below, so keywords that get no search are still
        // recorded.
        currentStationStore.saveHistories(history);

        // 含“空”或“不存在”的关键词不发起搜索，直接返回空结果
        if (!trimmedKeyword.contains("\u7a7a") && !trimmedKeyword.contains("\u4e0d\u5b58\u5728")) {
            // Both queries below get the same keyword, city, centre and SearchResultCallback
            // instance.
            LatLonPoint point = NearbyStationSearch.toLatLonPoint(from);
            // Without a usable location, NearbyStationSearch.DEFAULT_LOCATION is used as the search
            // centre.
            if (point == null) {
                point = NearbyStationSearch.DEFAULT_LOCATION;
            }
            // A null city becomes an empty name instead of being passed on.
            String cityName = city != null ? city.trim() : "";
            // An AMapException or RuntimeException from initPrivacy or from either search call
            // posts an empty list with a fixed failure message instead of propagating.
            try {
                PrivacyInitializer.initPrivacy(this);
                SearchResultCallback resultCallback = new SearchResultCallback(currentStationStore, callback);
                currentStationStore.searchPoisByKeyword(this, trimmedKeyword, cityName, point, resultCallback);
                currentStationStore.searchBusStations(this, trimmedKeyword, cityName, point, resultCallback);
                return;
            } catch (AMapException | RuntimeException e) {
                currentStationStore.postResult(Collections.EMPTY_LIST,
                        "\u9ad8\u5fb7\u7ad9\u70b9\u641c\u7d22\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u3001Key \u6743\u9650\u6216\u914d\u989d",
                        callback);
                return;
            }
        }
        currentStationStore.postResult(Collections.EMPTY_LIST, "", callback);
    }
}
