/*
 * Shows a paged, pull-to-refresh list of moments for one integer type read from the fragment
 * arguments; for type 2 it can show a list of followed users with follow buttons instead.
 * refresh() reads the current location and resets pageNum to 1, and fetchData() builds the request
 * and sends it through the presenter. The presenter answers through getSuccess, onRandDynamic,
 * onError or focusSuccess. Each first page rebuilds the moment adapter, and later pages from
 * load-more are appended to it. A location event re-runs refresh for type 3 when the city changes,
 * and a tap on a follow button updates that row once the server call succeeds.
 */
package com.fenmetia.onlinept.ui.moment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.LazyLoadBaseFragment;
import com.fenmetia.onlinept.contract.moment.MomentListContract;
import com.fenmetia.onlinept.event.LocationEvent;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.moment.MomentListData;
import com.fenmetia.onlinept.model.http.body.FocusBody;
import com.fenmetia.onlinept.model.http.body.MomentListBody;
import com.fenmetia.onlinept.presenter.moment.MomentListPresenter;
import com.fenmetia.onlinept.ui.moment.adapter.MomentAdapter;
import com.fenmetia.onlinept.widget.MyStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MomentFragment extends LazyLoadBaseFragment<MomentListPresenter> implements MomentListContract.View {

    private static final String TAG = "MomentFragment";
    @BindView(R.id.rv_moment)
    RecyclerView rvMoment;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_focus)
    RecyclerView rvFocus;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;

    /**
     * One-based page to request next; refresh sets it back to 1 and load-more raises it by one.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Latest response; the load-more listener and the avatar click handler read it, and every
     * success, random batches included, replaces it.
     */
    private MomentListData momentListData;
    private MomentAdapter momentAdapter;
    private FocusAdapter focusAdapter;
    /**
     * "longitude,latitude" text sent only for type 3; it keeps its old value when no location is
     * known at refresh time.
     */
    private String location;
    /**
     * Chooses the request kind; it stays 0 when the fragment has no arguments.
     */
    private int type;
    private String city;


    /**
     * Puts type under the same key that onCreate reads, so the value is kept in the fragment
     * arguments and restored when the fragment is recreated.
     */
    public static Fragment newInstance(int type) {
        MomentFragment momentFragment = new MomentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_moment_type", type);
        momentFragment.setArguments(bundle);
        return momentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("intent_moment_type", 0);
        } else {
            Log.e(TAG, "onCreate: type == null");
        }
        // Paired with the unregister call in onDestroy, so location events reach this fragment
        // from creation to destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected MomentListPresenter createPresenter() {
        return new MomentListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moment;
    }

    @Override
    protected void initEventAndData() {
        Log.d(TAG, "initEventAndData: ");
        // Only the refresh listener is wired here; the first request waits for
        // onFragmentFirstVisible.
        initRefresh();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        Log.d(TAG, "onFragmentFirstVisible: type = " + type);
        refresh();
    }

    @Override
    public void getSuccess(MomentListData momentListData) {
        refresh.setRefreshing(false);
        this.momentListData = momentListData;
        // For type 2 a non-empty followed list takes priority and the moment list is hidden, yet
        // the page's moments are still added to the adapter below, when an earlier page built it.
        if (momentListData.getFocusStar().size() > 0 && type == 2) {
            initFollwerRecycleView();
            if (momentAdapter == null) {
                return;
            }
        } else {
            // Only a response flagged as the first page rebuilds the adapter and clears its data;
            // later pages append to the adapter that already exists.
            if (momentListData.getDynamicState() != null && momentListData.getDynamicState().isIsFirstPage()) {
                initMomentRecycleView();
                momentAdapter.setEnableLoadMore(true);
                momentAdapter.getData().clear();
            }
        }
        // Example: a first page of 20 items with hasNextPage true adds all 20 and keeps load-more
        // on; once hasNextPage is false the footer stops asking.
        momentAdapter.addData(momentListData.getDynamicState().getList());
        if (momentListData.getDynamicState() != null && momentListData.getDynamicState().isHasNextPage()) {
            momentAdapter.setEnableLoadMore(true);
            momentAdapter.loadMoreComplete();
        } else {
            momentAdapter.setEnableLoadMore(false);
        }
        // Type 1 keeps load-more on whatever the response says, because its next batch comes from
        // getRandDynamic and not from page numbers.
        if (type == 1) {
            momentAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void onRandDynamic(MomentListData momentListData) {
        this.momentListData = momentListData;
        momentAdapter.addData(momentListData.getDynamicState().getList());
        momentAdapter.loadMoreComplete();
    }

    @Override
    public void onError() {
        // Only stops the spinner; the adapter and pageNum are left as they are.
        refresh.setRefreshing(false);
    }


    private void initMomentRecycleView() {
        rvMoment.setVisibility(View.VISIBLE);
        llFocus.setVisibility(View.GONE);
        // Each call makes a new adapter over an empty list, so the clear in getSuccess acts on
        // this fresh list.
        momentAdapter = new MomentAdapter(getActivity(), new ArrayList<>(), 9, SpManager.getInstance().getUserInfo().getUserId());
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the two-column grid from moving items between columns to fill
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvMoment.setLayoutManager(layoutManager);
        rvMoment.setAdapter(momentAdapter);
        rvMoment.setHasFixedSize(true);
        rvMoment.setItemAnimator(null);
        momentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Type 1 asks for 10 random moments on every load-more and leaves pageNum
                // unchanged.
                if (type == 1) {
                    mPresenter.getRandDynamic("10");
                    return;
                }
                // Other types raise pageNum only when the last response reported a next page, so
                // after page 1 fetchData asks for page 2.
                if (momentListData.getDynamicState().isHasNextPage()) {
                    pageNum++;
                    fetchData();
                }
            }
        }, rvMoment);
        // The adapter shows this view while its list is empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_view, null);
        momentAdapter.setEmptyView(emptyView);
    }

    private void initFollwerRecycleView() {
        // Shows the followed-user list and hides the moment grid, the reverse of
        // initMomentRecycleView.
        llFocus.setVisibility(View.VISIBLE);
        rvMoment.setVisibility(View.GONE);
        focusAdapter = new FocusAdapter(momentListData.getFocusStar());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFocus.setLayoutManager(linearLayoutManager);
        rvFocus.setAdapter(focusAdapter);
        rvFocus.setNestedScrollingEnabled(false);
        focusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The avatar opens that user's home page, using the row position to index
                // momentListData.getFocusStar(); the follow button starts postFocus with the same
                // position.
                if (view.getId() == R.id.iv_avatar) {
                    HomePageActivity.start(getActivity(), momentListData.getFocusStar().get(position).getUserId());
                } else if (view.getId() == R.id.ll_focus) {
                    postFocus(position);
                }
            }
        });
        rvFocus.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //子部件的顶部为0，刚好可以看见子部件就为-10，子部件高度为10，
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh works only while the first child's top is at 0 or below the
                // list's top edge; a top of -10 turns it off, so dragging scrolls the list instead
                // of refreshing.
                refresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    private void initRefresh() {
        refresh.setColorSchemeResources(R.color.colorPrimary);
        refresh.setOnRefreshListener(() -> {
            refresh();
        });
    }

    private void refresh() {
        // With no known location, city and location keep their previous values.
        if (App.getInstance().getUserLocation() != null) {
            Log.d(TAG, "refresh: " + App.getInstance().getUserLocation().toString());
            // Example: longitude 116.4 and latitude 39.9 give "116.4,39.9".
            location = App.getInstance().getUserLocation().getLongitude() + "," + App.getInstance().getUserLocation().getLatitude();
            city = App.getInstance().getUserLocation().getCity();
        }
        pageNum = 1;
        fetchData();

    }

    private void fetchData() {
        Log.d(TAG, "fetchData: type = " + type + " city = " + city + " location = " + location);
        // Type 3 without a city sends nothing and shows no spinner; a later location event can
        // start refresh again.
        if (type == 3 && TextUtils.isEmpty(city)) {
            return;
        }
        // Posting runs the spinner change and the request from the view's message queue rather
        // than right away.
        refresh.post(() -> {
            // Only the first page shows the pull spinner; later pages use the adapter's load-more
            // footer.
            if (pageNum == 1) {
                refresh.setRefreshing(true);
            }
            if (type == 2) {
                requestFocusMoment();
            } else {
                MomentListBody momentListBody = new MomentListBody();
                momentListBody.setPageNum(pageNum);
                momentListBody.setPageSize(pageSize);
                MomentListBody.ParamsBean paramsBean = new MomentListBody.ParamsBean();
                paramsBean.setType(type);
                // City and location go only into type 3 requests; other non-2 types send just
                // type, pageNum and pageSize.
                if (type == 3) {
                    paramsBean.setCity(city);
                    paramsBean.setLocation(location);
                }
                momentListBody.setParams(paramsBean);
                mPresenter.getMomentList(momentListBody);
            }
        });
    }

    private void requestFocusMoment() {
        mPresenter.getFocusMomentList(pageNum, pageSize);
    }

    private void postFocus(int position) {
        // Relationship 1 or 3 sends focus 0 and relationship 2 sends focus 1; any other value
        // keeps the 1 passed to the constructor.
        MomentListData.FocusStarBean focusStarBean = focusAdapter.getData().get(position);
        FocusBody focusBody = new FocusBody(focusStarBean.getUserId(), 1);
        if (focusStarBean.getRelationshipType() == 1 || focusStarBean.getRelationshipType() == 3) {
            focusBody.setFocus(0);
        } else if (focusStarBean.getRelationshipType() == 2) {
            focusBody.setFocus(1);
        }
        // The position travels with the request so that focusSuccess updates the same row.
        mPresenter.postFocus(focusBody, position);
    }

    @Override
    public void focusSuccess(int position) {
        // Relation after success: 1 becomes 2, 2 becomes 1, 3 becomes 2.
        MomentListData.FocusStarBean focusStarBean = focusAdapter.getData().get(position);
        if (focusStarBean.getRelationshipType() == 1) {
            focusStarBean.setRelationshipType(2);
        } else if (focusStarBean.getRelationshipType() == 2) {
            focusStarBean.setRelationshipType(1);
        } else if (focusStarBean.getRelationshipType() == 3) {
            focusStarBean.setRelationshipType(2);
        }
        // Redraws only the changed row, which convert then binds with the new button look.
        focusAdapter.notifyItemChanged(position);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent locationEvent) {
        // The city field changes only in refresh, so here the event is compared with the city from
        // the last refresh; with city still null any event city counts as a change, and only type
        // 3 reacts.
        if (!locationEvent.getLocation().getCity().equals(city)) {
            if (type == 3) {
                Log.d(TAG, "onLocationEvent: 定位发生改变 重新刷新数据");
                refresh();
            }

        }
    }

    /**
     * Binds each followed user into an item_friend row: circular avatar, name, gender icon and
     * follow button.
     */
    public class FocusAdapter extends BaseQuickAdapter<MomentListData.FocusStarBean, BaseViewHolder> {

        public FocusAdapter(List<MomentListData.FocusStarBean> friendBeanList) {
            super(R.layout.item_friend, friendBeanList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, MomentListData.FocusStarBean friendBean) {

            Glide.with(mContext).load(friendBean.getUserAvatar()).apply(RequestOptions.circleCropTransform()).into((ImageView) baseViewHolder.getView(R.id.iv_avatar));
            // Registers the follow button and avatar as child click targets, which reach the
            // listener set in initFollwerRecycleView.
            baseViewHolder.setText(R.id.tv_name, friendBean.getUserName()).addOnClickListener(R.id.ll_focus, R.id.iv_avatar);
            ImageView iv_gender = baseViewHolder.getView(R.id.iv_gender);
            // The gender icon is shown as selected only when sex is 1.
            iv_gender.setSelected(friendBean.getUserSex() == 1);
            baseViewHolder.setGone(R.id.iv_message, false);
            // Relationship 0 hides the follow button, and 1, 2 and 3 each show it with their own
            // icon, background and label; other values leave the button as it was last bound in
            // the recycled row.
            if (friendBean.getRelationshipType() == 0) {
                baseViewHolder.setGone(R.id.ll_focus, false);
            } else if (friendBean.getRelationshipType() == 1) {
                baseViewHolder.setGone(R.id.ll_focus, true);
                baseViewHolder.setImageResource(R.id.iv_focus, R.drawable.ic_focused).setBackgroundRes(R.id.ll_focus, R.drawable.shape_grey_big_corner).setText(R.id.tv_focus, R.string.focused);
            } else if (friendBean.getRelationshipType() == 2) {
                baseViewHolder.setGone(R.id.ll_focus, true);
                baseViewHolder.setImageResource(R.id.iv_focus, R.drawable.ic_add_white).setBackgroundRes(R.id.ll_focus, R.drawable.shape_red_big_corner).setText(R.id.tv_focus, R.string.add_focus);
            } else if (friendBean.getRelationshipType() == 3) {
                baseViewHolder.setGone(R.id.ll_focus, true);
                baseViewHolder.setImageResource(R.id.iv_focus, R.drawable.ic_mutual).setBackgroundRes(R.id.ll_focus, R.drawable.shape_red_big_corner).setText(R.id.tv_focus, R.string.focus_each_other);
            }
        }
    }
}
