/*
 * Shows one user's profile page. The page has a header with the avatar, name, badges and follow
 * and message controls, then counts and a hot league card, then a two-column grid of that user's
 * moments loaded page by page. initEventAndData reads the user id from the intent and calls
 * initEvent, which wires the back button, builds the grid and calls request. The presenter answers
 * through getSuccess and getHotSuccess, which store homePageData and fill the views. Scrolling to
 * the bottom of the NestedScrollView raises pageNum and requests again while the server reports a
 * next page. A delete event or a new intent resets pageNum to 1 and empties the shared
 * momentDataList before reloading.
 */
package com.fenmetia.onlinept.ui.moment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.moment.HomePageContract;
import com.fenmetia.onlinept.event.DeleteMomentEvent;
import com.fenmetia.onlinept.model.bean.moment.HomePageData;
import com.fenmetia.onlinept.model.bean.moment.HotLeagueData;
import com.fenmetia.onlinept.model.bean.moment.MomentData;
import com.fenmetia.onlinept.model.http.body.FocusBody;
import com.fenmetia.onlinept.model.http.body.HomePageBody;
import com.fenmetia.onlinept.presenter.moment.HomePagePresenter;
import com.fenmetia.onlinept.ui.league.template.LeagueHotAndPastActivity;
import com.fenmetia.onlinept.ui.moment.adapter.MomentAdapter;
import com.fenmetia.onlinept.widget.MyStaggeredGridLayoutManager;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageActivity extends BaseActivity<HomePagePresenter> implements HomePageContract.View {

    private static final String TAG = "HomePageActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_agency)
    ImageView ivAgency;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_join_time)
    TextView tvJoinTime;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;

    @BindView(R.id.rv_home_page)
    RecyclerView rvHomePage;
    @BindView(R.id.tv_moment)
    TextView tvMoment;
    @BindView(R.id.ll_moment)
    LinearLayout llMoment;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.ll_focus_num)
    LinearLayout llFocusNum;
    @BindView(R.id.iv_hot_league)
    ImageView ivHotLeague;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.fl_hot_league)
    FrameLayout flHotLeague;
    @BindView(R.id.tv_total_moment_num)
    TextView tvTotalMomentNum;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.nesView)
    NestedScrollView nesView;

    private String userId;
    /**
     * Starts as an empty bean so the scroll listener and focus() have an object to read before the
     * first response. getSuccess replaces it on every page.
     */
    private HomePageData homePageData=new HomePageData();
    private MomentAdapter adapter;
    /**
     * The same list instance is handed to the adapter, and it is cleared in place when paging
     * restarts.
     */
    private List<MomentData> momentDataList=new ArrayList<>();
    /**
     * Paging is 1-based. The scroll listener raises it by one per further page, and resets set it
     * back to 1.
     */
    private int pageNum=1;
    private int pageSize=20;

    /**
     * The user id travels under the key "intent_user_id", which both initEventAndData and
     * onNewIntent read back.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("intent_user_id", userId);
        context.startActivity(intent);
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page;
    }


    @Override
    protected void initEventAndData() {

        tvTitle.setText(R.string.home_page);
        Intent intent = getIntent();
        // A missing extra leaves userId null, and it is passed on to the adapter and the requests
        // as is.
        userId = intent.getStringExtra("intent_user_id");
        initEvent();

    }

    private void initEvent() {


        // throttleFirst keeps the first tap and drops any further taps within one second. The
        // filter ignores taps while no presenter exists, and the subscription is tied to the
        // lifecycle binding that BaseActivity supplies.
        RxView.clicks(ivBack)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(this.bindAutoDispose())
                .subscribe(o -> finish());

        // The grid and adapter must exist before request, because getSuccess appends straight into
        // the adapter.
        initRecycleView();
        request();


    }

    /**
     * Both calls use the current pageNum and userId; a reload after a delete resets pageNum to 1
     * first.
     */
    private void request() {
        // Both requests are independent, so their answers may arrive in either order. Each
        // scroll-triggered page also asks for the hot league card again.
        mPresenter.getHomePageData(new HomePageBody(pageNum, pageSize, new HomePageBody.ParamsBean(userId)));
        mPresenter.getHotLeagueData(userId);
    }

    @Override
    public void getSuccess(HomePageData homePageData) {
        // Keeping the latest page's object means the scroll listener checks that page's
        // hasNextPage, and the header is redrawn on every page.
        this.homePageData = homePageData;
        updateUI();

        // Pages accumulate: with pageSize 20, page 2's items are appended after the first 20.
        adapter.addData(homePageData.getHomeDynamicBOList().getList());
        // Load-more stays enabled only while the server says another page exists. Otherwise it is
        // switched off so the adapter stops offering more.
        if (homePageData.getHomeDynamicBOList().isHasNextPage()) {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        }else{
            adapter.setEnableLoadMore(false);
        }

    }

    /**
     * Rebuilds the whole header from homePageData. It runs after each page arrives and again after
     * a follow toggle changes the relationship type locally.
     */
    public void updateUI() {
        nesView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(homePageData.getUserAvarta()))
            Glide.with(this).load(homePageData.getUserAvarta()).apply(RequestOptions.circleCropTransform()).into(ivAvatar);
        tvName.setText(homePageData.getUserName());
        // The selected state chooses which gender drawable shows, with userSex 1 selected and
        // anything else not.
        ivGender.setSelected(homePageData.getUserSex() == 1);
        ivGender.setVisibility(homePageData.getIsOrganization() == 1 ? View.GONE : View.VISIBLE);
        tvJoinTime.setText(homePageData.getJoinTime()+getString(R.string.join_time));

        // The gender icon hides only when isOrganization is 1, and the agency badge hides only
        // when it is 0, so a value of 2 would show both.
        ivAgency.setVisibility(homePageData.getIsOrganization() == 0 ? View.GONE : View.VISIBLE);
        // Relationship 0 hides both follow and message. Type 1 shows a grey followed button, 2 a
        // red add button, and 3 a red mutual button. Any other value leaves these views as they
        // were.
        if (homePageData.getRelationshipType() == 0) {
            llFocus.setVisibility(View.GONE);
            ivMessage.setVisibility(View.GONE);
        } else if (homePageData.getRelationshipType() == 1) {
            llFocus.setVisibility(View.VISIBLE);
            ivMessage.setVisibility(View.VISIBLE);
            ivFocus.setImageResource(R.drawable.ic_focused);
            tvFocus.setText(R.string.focused);
            llFocus.setBackgroundResource(R.drawable.shape_grey_big_corner);
        } else if (homePageData.getRelationshipType() == 2) {
            llFocus.setVisibility(View.VISIBLE);
            ivMessage.setVisibility(View.VISIBLE);
            ivFocus.setImageResource(R.drawable.ic_add_white);
            tvFocus.setText(R.string.add_focus);
            llFocus.setBackgroundResource(R.drawable.shape_red_big_corner);
        } else if (homePageData.getRelationshipType() == 3) {
            llFocus.setVisibility(View.VISIBLE);
            ivMessage.setVisibility(View.VISIBLE);
            ivFocus.setImageResource(R.drawable.ic_mutual);
            tvFocus.setText(R.string.focus_each_other);
            llFocus.setBackgroundResource(R.drawable.shape_red_big_corner);
        }
        // The listener is set again on each redraw, and it reads homePageData when tapped, so the
        // chat uses the current user's id and name.
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.getInstance().startPrivateChat(HomePageActivity.this, homePageData.getUserId(), homePageData.getUserName());

            }
        });

        // Appending "" hands setText a String, so the count is not taken as a string resource id.
        tvMoment.setText(homePageData.getDynamicNum() + "");
        tvFans.setText(homePageData.getFansNum() + "");
        tvFocusNum.setText(homePageData.getFocusNum() + "");
        // With a dynamicNum of 0 the total line is hidden. With 12 it shows the total_moment_num
        // text followed by 12.
        if (homePageData.getDynamicNum()<=0){
            tvTotalMomentNum.setVisibility(View.GONE);
        }else{
            tvTotalMomentNum.setVisibility(View.VISIBLE);
            tvTotalMomentNum.setText(getResources().getString(R.string.total_moment_num)+homePageData.getDynamicNum());
        }



        //点击关注
        RxView.clicks(llFocus)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(this.bindAutoDispose())
                .subscribe(o -> focus());

        //粉丝
        RxView.clicks(llFans)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(this.bindAutoDispose())
                .subscribe(o -> FriendActivity.start(this,FriendActivity.TYPE_FOLLOWERS,userId));

        //关注
        RxView.clicks(llFocusNum)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(this.bindAutoDispose())
                .subscribe(o -> FriendActivity.start(this,FriendActivity.TYPE_FOLLOWING,userId));

        //点击更多热门联赛
        RxView.clicks(flHotLeague)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(this.bindAutoDispose())
                .subscribe(o -> LeagueHotAndPastActivity.start(this,userId));

    }

    private void initRecycleView() {
        // The adapter shares momentDataList, so clearing that list and calling replaceData empties
        // the grid.
        adapter = new MomentAdapter(this, momentDataList, 1, userId);

        // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items between
        // columns to close gaps as cards load.
        MyStaggeredGridLayoutManager manager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvHomePage.setLayoutManager(manager);

        rvHomePage.setAdapter(adapter);//动态
        rvHomePage.setHasFixedSize(true);

        // Load the next page once the scroll view reaches its bottom
        nesView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. For example, content 3000 px tall in an 1800 px viewport triggers only
                // at scrollY 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()){
                    // Null checks cover the empty starting bean. Once the last page reports no
                    // next page, further bottom scrolls send nothing.
                    if(homePageData!=null&&homePageData.getHomeDynamicBOList()!=null&&homePageData.getHomeDynamicBOList().isHasNextPage()){
                        pageNum++;
                        request();
                    }
                }
            }
        });

        // The adapter shows this view while its data list is empty.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_data_view, null);
        adapter.setEmptyView(emptyView);

    }

    /**
     * Relationship 2 sends 1 to follow, and 1 or 3 send 0 to unfollow. Type 0 and unknown values
     * send no request.
     */
    private void focus() {
        if (homePageData.getRelationshipType() == 2) {
            mPresenter.focus(new FocusBody(homePageData.getUserId(), 1));
        } else if (homePageData.getRelationshipType() == 1 || homePageData.getRelationshipType() == 3) {
            mPresenter.focus(new FocusBody(homePageData.getUserId(), 0));
        }
    }

    @Override
    public void focusSuccess() {

        // Applies the toggle locally after the server confirms. Type 1 becomes 2, 2 becomes 1, and
        // 3 becomes 2. A fresh follow therefore shows as 1 even when the other user follows back,
        // until the data is reloaded.
        if (homePageData.getRelationshipType() == 1) {
            homePageData.setRelationshipType(2);
        } else if (homePageData.getRelationshipType() == 2) {
            homePageData.setRelationshipType(1);
        } else if (homePageData.getRelationshipType() == 3) {
            homePageData.setRelationshipType(2);
        }
        updateUI();

    }

    @Override
    public void getHotSuccess(HotLeagueData data) {
        // The card is hidden first, so a null answer leaves it hidden rather than showing a
        // previous league.
        flHotLeague.setVisibility(View.GONE);
        if (data==null){
            return;
        }
        flHotLeague.setVisibility(View.VISIBLE);
        // The purchase count is prefixed to the buy_num text.
        tvBuyNum.setText(data.getPurchaseCount()+getResources().getString(R.string.buy_num));
        tvTitleName.setText(data.getTmlLeagueName());
        tvType.setText(data.getTmlLeagueType());
        // Only the first image is loaded, and the image view keeps its old content when the list
        // is null or empty.
        if (data.getImgs()!=null&&data.getImgs().size()!=0){
            Glide.with(this)
                    .load(data.getImgs().get(0))
                    .into(ivHotLeague);
        }

    }

    /**
     * Any deleted moment clears the grid and reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DeleteMomentEvent event) {
        pageNum=1;
        momentDataList.clear();
        // The grid empties right away, and the first page from request is then appended by
        // getSuccess.
        adapter.replaceData(momentDataList);
        request();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so the bus holds this
        // activity only while it is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity may be opened for a different user. Paging restarts and initEvent
        // builds a new adapter over the same list, then requests page 1.
        userId = intent.getStringExtra("intent_user_id");
        pageNum=1;
        momentDataList.clear();
        adapter.replaceData(momentDataList);
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
