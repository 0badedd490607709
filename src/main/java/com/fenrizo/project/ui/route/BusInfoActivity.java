/*
 * Shows nearby stations as a paged list: loadData resets the adapter and paging state, shows the
 * loading text and asks for location through PermissionSet. loadNextPage then runs one AMap POI
 * search for the current page, centred on the stored query point and sorted by distance. Results
 * and failures both come back through a BusInfoCallback built for that page. The fields loading,
 * hasMore, pageNumber, keyword and query are the paging state these methods share. loadNextPage
 * does nothing until query has been set.
 */
package com.fenrizo.project.ui.route;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.njxh.gjdt.R;

import java.util.Collections;

import unnamed.BaseActivity;
import unnamed.BusInfoAdapter;
import unnamed.BusInfoCallback;
import unnamed.FailureHelper;
import unnamed.GeoPoint;
import unnamed.ListenerAdapter;
import unnamed.PermissionSet;
import unnamed.PoiResultListener;
import unnamed.PrivacyInitializer;
import unnamed.ScrollLoadListener;
import unnamed.TransitRepository;
import unnamed.UiCallback;

public class BusInfoActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;
    private static final String POI_TYPE_BUS_STATION = "公交站";
    private static final String POI_CITY_AREA_CODE = "150700";

    public final PermissionSet requestHelper = new PermissionSet();

    public final TransitRepository busRepository = TransitRepository.INSTANCE;

    public RecyclerView resultList;
    public BusInfoAdapter resultAdapter;
    public TextView stateView;

    /**
     * Paging state shared by loadData and loadNextPage: the keyword trimmed per request, the
     * 1-based page to request next, an in-flight flag, whether more pages exist, and the search
     * centre.
     */
    public String keyword = "";
    public int pageNumber = 1;
    public boolean loading;
    public boolean hasMore = true;
    public GeoPoint query;

    @Override
    public final boolean isEdgeToEdge() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_info);
        applyWindowInsets(findViewById(R.id.busInfoRoot), true, true, true, false);
        setupTitleBar(R.id.busInfoTopBar, R.string.route_bus_info_title);
        busRepository.loadFavorites(this);
        bindViews();
        setupListener();
        loadData();
    }

    private void bindViews() {
        resultList = findViewById(R.id.busInfoList);
        stateView = findViewById(R.id.busInfoState);
    }

    private void setupListener() {
        LinearLayoutManager resultLayoutManager = new LinearLayoutManager(this);
        resultList.setLayoutManager(resultLayoutManager);
        resultAdapter = new BusInfoAdapter(new ListenerAdapter(2, this));
        resultList.setAdapter(resultAdapter);
        resultList.addOnScrollListener(new ScrollLoadListener(this, resultLayoutManager));
    }

    public final void loadData() {
        // The count is read before the lists are cleared, so the removal notice covers exactly the
        // rows that were shown. An empty list skips the notice.
        int itemCount = resultAdapter.getItemCount();
        resultAdapter.items.clear();
        resultAdapter.itemKeys.clear();
        // The footer field is written directly, without setFooterState, because the removal notice
        // below already refreshes the list.
        resultAdapter.footerState = 1;
        if (itemCount > 0) {
            resultAdapter.notifyItemRangeRemoved(0, itemCount);
        }
        pageNumber = 1;
        loading = false;
        hasMore = true;
        showLoadingState();
        // The location request only starts the flow; nothing is fetched here until query is
        // non-null.
        UiCallback startCallback = new UiCallback(1, this);
        requestHelper.requestLocation(this, startCallback);
    }

    public final void loadNextPage() {
        // Stops overlapping requests, requests past the last page, and requests made before a
        // location has been set.
        if (loading || !hasMore || query == null) {
            return;
        }

        // The page, centre and keyword are copied, so a reset or keyword change during the async
        // search cannot change the request being sent.
        int requestPage = pageNumber;
        loading = true;
        if (resultAdapter.items.isEmpty()) {
            showLoadingState();
        } else {
            resultAdapter.setFooterState(2);
        }

        GeoPoint startPoint = query;
        String requestKeyword = keyword;
        BusInfoCallback load = new BusInfoCallback(requestPage, this);
        if (requestPage > 0) {
            busRepository.loadFavorites(this);
            LatLonPoint center = TransitRepository.toLatLonPoint(startPoint);
            // If the point cannot be turned into an AMap coordinate, the callback gets an error
            // message and an empty list instead of a search.
            if (center == null) {
                busRepository.postLineResult(load, "\u65e0\u6cd5\u52a0\u8f7d\u516c\u4ea4\u4fe1\u606f\uff1a\u9ad8\u5fb7 Key \u672a\u914d\u7f6e\u6216\u5f53\u524d\u4f4d\u7f6e\u5750\u6807\u65e0\u6548",
                        Collections.EMPTY_LIST, false, false);
                return;
            }
            try {
                PrivacyInitializer.initPrivacy(this);
                String trimmedKeyword = requestKeyword == null ? "" : requestKeyword.trim();
                PoiSearchV2.Query poiQuery = new PoiSearchV2.Query(POI_TYPE_BUS_STATION, POI_CITY_AREA_CODE, trimmedKeyword);
                poiQuery.setCityLimit(false);
                poiQuery.setDistanceSort(true);
                // Pages hold 20 results each, and the page number comes straight from pageNumber,
                // which is 1 after a reset.
                poiQuery.setPageSize(20);
                poiQuery.setPageNum(requestPage);
                poiQuery.setLocation(center);
                poiQuery.setShowFields(new PoiSearchV2.ShowFields(-1));
                PoiSearchV2 search = new PoiSearchV2(getApplicationContext(), poiQuery);
                // Results are limited to a radius of 5000 around the centre, matching the distance
                // sort set on the query.
                search.setBound(new PoiSearchV2.SearchBound(center, 5000, true));
                search.setOnPoiSearchListener(new PoiResultListener(busRepository, load, requestPage, center, this, trimmedKeyword));
                search.searchPOIAsyn();
                return;
            } catch (AMapException | RuntimeException e) {
                busRepository.postLineResult(load, "\u516c\u4ea4\u4fe1\u606f\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u3001Key \u6743\u9650\u6216\u914d\u989d",
                        Collections.EMPTY_LIST, true, false);
                return;
            }
        }
        // Reached only when the page number is zero or negative.
        FailureHelper.throwIllegalArgument("pageNumber must be greater than 0");
    }

    public final void showEmptyState() {
        resultList.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);
        stateView.setClickable(false);
        stateView.setOnClickListener(null);
        stateView.setText(R.string.route_bus_info_empty);
    }

    public final void showLoadingState() {
        resultList.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);
        stateView.setClickable(false);
        stateView.setOnClickListener(null);
        stateView.setText(R.string.route_bus_info_loading);
    }
}
