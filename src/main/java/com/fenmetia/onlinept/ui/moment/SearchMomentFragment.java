/*
 * Searches moments by keyword and shows the results in a two-column staggered grid that loads page
 * by page. Text typed into the search box is debounced. Once it settles, it either starts a fresh
 * first-page request through the presenter or clears the grid, and the host is told through
 * OnSearchListener whether a search is active. Responses arrive in getSuccess, which rebuilds the
 * adapter on a first page and appends on later ones. While the last response reports another page,
 * the adapter's load-more callback advances pageNum and requests again.
 */
package com.fenmetia.onlinept.ui.moment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseFragment;
import com.fenmetia.onlinept.contract.moment.SearchMomentContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.moment.MomentData;
import com.fenmetia.onlinept.model.bean.moment.SearchMomentData;
import com.fenmetia.onlinept.model.http.body.SearchMomentBody;
import com.fenmetia.onlinept.presenter.moment.SearchMomentPresenter;
import com.fenmetia.onlinept.ui.moment.adapter.MomentAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchMomentFragment extends BaseFragment<SearchMomentPresenter> implements SearchMomentContract.View {
    private static final String TAG = "SearchMomentFragment";
    private MomentAdapter momentAdapter;
    /**
     * These persist across requests: when the app has no user location, fetchData reuses the last
     * values, which stay null until one is known.
     */
    private String location, city;
    /**
     * Last response, read by the load-more listener to decide whether another page exists.
     */
    private SearchMomentData momentListData;
    /**
     * pageNum starts at 1 and is reset to 1 for each new keyword; every request asks for 10 items.
     */
    private int pageNum = 1, pageSize = 10;
    @BindView(R.id.rv_moment)
    RecyclerView rvMoment;
    @BindView(R.id.et_keyword)
    EditText etSearch;
    /**
     * Keyword of the current search, reused by fetchData when load-more asks for later pages.
     */
    private String key;
    public static SearchMomentFragment newInstance() {
        return new SearchMomentFragment();
    }
    @Override
    protected SearchMomentPresenter createPresenter() {
        return new SearchMomentPresenter();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_moment;
    }
    @Override
    protected void initEventAndData() {
        Log.d(TAG, "initEventAndData: ");
        initMomentRecycleView();
        // Acts only after the text has stopped changing for 600 ms, so typing five letters quickly
        // issues one search rather than five; results are handled on the main thread because they
        // touch views.
        RxTextView.textChanges(etSearch)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .as(bindAutoDispose())
                .subscribe(key -> {
                    // Until a search listener has been set and the adapter exists, typed text does
                    // nothing, not even clearing the grid.
                    if (mSearchListener != null && momentAdapter != null) {
                        // The lambda parameter shadows the field, so this.key is needed to store
                        // it.
                        this.key= key;
                        pageNum = 1;
                        if (!TextUtils.isEmpty(key)) {
                            fetchData();
                        } else {
                            // Clears the backing list and notifies the adapter so old cards are removed.
                            momentAdapter.getData().clear();
                            momentAdapter.notifyDataSetChanged();
                        }
                        // Reports true for a non-empty keyword and false after the box is cleared.
                        mSearchListener.onSearch(!TextUtils.isEmpty(key));
                    }
                });
    }
    @Override
    public void getSuccess(SearchMomentData data) {
        momentListData = data;
        if(momentListData==null)
            return;
        // A first page swaps in a fresh empty adapter, so results from an earlier keyword never
        // mix with the new ones.
        if(momentListData.isFirstPage()) {
            initMomentRecycleView();
            momentAdapter.getData().clear();
        }
        momentAdapter.addData(data.getList());
        // loadMoreComplete ends the current load-more state so the next scroll to the bottom can
        // ask for another page; with no next page, load-more is switched off.
        if (data.isHasNextPage()) {
            momentAdapter.setEnableLoadMore(true);
            momentAdapter.loadMoreComplete();
        } else {
            momentAdapter.setEnableLoadMore(false);
        }
    }
    private void fetchData() {
        if (App.getInstance().getUserLocation() != null) {
            // Location is sent as "longitude,latitude", e.g. "116.4,39.9".
            location = App.getInstance().getUserLocation().getLongitude() + "," + App.getInstance().getUserLocation().getLatitude();
            city = App.getInstance().getUserLocation().getCity();
        }
        Log.d(TAG, "fetchData: city = "+city+" location = "+location);
        SearchMomentBody body=new SearchMomentBody();
        // pageNum is reset to 1 when a new keyword arrives and advanced by load-more.
        body.setPageNum(pageNum);
        body.setPageSize(pageSize);
        SearchMomentBody.ParamsBean paramsBean = new SearchMomentBody.ParamsBean();
        paramsBean.setContent(key);
        paramsBean.setLocation(location);
        body.setParams(paramsBean);
        mPresenter.getSearchMoment(body);
    }
    /**
     * Each call creates a new adapter over a new empty list and reattaches the layout manager and
     * load-more listener; type 9 and the logged-in user's id are passed through to the cards.
     */
    private void initMomentRecycleView() {
        rvMoment.setVisibility(View.VISIBLE);
        List<MomentData> list = new ArrayList<>();
        momentAdapter = new MomentAdapter(getActivity(), list,9,SpManager.getInstance().getUserInfo().getUserId());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling and no item animator, items are not moved between columns or
        // animated while pages are appended.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvMoment.setLayoutManager(layoutManager);
        rvMoment.setAdapter(momentAdapter);
        rvMoment.setHasFixedSize(true);
        rvMoment.setItemAnimator(null);
        momentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // The counter only advances when the last response says there is another
                        // page, e.g. after page 2 with a next page, page 3 is requested.
                        if (momentListData.isHasNextPage()) {
                            pageNum++;
                            fetchData();
                        }
                    }
                }, rvMoment);
    }
    /**
     * 搜索监听
     */
    protected OnSearchListener mSearchListener;
    public interface OnSearchListener {
        void onSearch(boolean isSearh);
    }
    /**
     * The host registers here; until it does, typed keywords are ignored.
     */
    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.mSearchListener = onSearchListener;
    }
}
