/*
 * Pages through a user's following, followers or friends list, chosen by the intent type, and lets
 * the viewer change follow state on each row. initEventAndData sets the title and empty-state text
 * and image for the type, initEvent sends the request for page 1, and getSuccess appends each page
 * and enables or stops load-more. The adapter is built on dataList, and rows are read back from
 * dataList by adapter position. A follow tap goes postFocus → presenter → focusSuccess, which
 * flips the stored relationship and redraws only that row.
 */
package com.fenmetia.onlinept.ui.moment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.moment.FriendContract;
import com.fenmetia.onlinept.model.bean.moment.FriendData;
import com.fenmetia.onlinept.model.http.body.FocusBody;
import com.fenmetia.onlinept.presenter.moment.FriendPresenter;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FriendActivity extends BaseActivity<FriendPresenter> implements FriendContract.View {

    /**
     * Only the other three types set a title and empty-state text; TYPE_OWN leaves the layout's
     * defaults.
     */
    public static final int TYPE_OWN = 0;
    public static final int TYPE_FOLLOWING = 1;
    public static final int TYPE_FOLLOWERS = 2;
    public static final int TYPE_FRIENDS = 3;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_fault)
    TextView tvFault;
    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;

    private FriendAdapter adapter;

    /**
     * Pages start at 1 and go up only from the load-more listener, and only while the last
     * response reported another page.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private int type = TYPE_OWN;
    private String userId;

    private List<FriendData.ListBean> dataList = new ArrayList<>();
    /**
     * Latest page response; the load-more listener reads its hasNextPage flag.
     */
    private FriendData friendData;

    public static void start(Context context, int type, String userId) {
        Intent intent = new Intent(context, FriendActivity.class);
        intent.putExtra("intent_friend_type", type);
        intent.putExtra("intent_user_id", userId);
        // Started without a result, so nothing is reported back to the caller.
        context.startActivity(intent);
    }

    @Override
    protected FriendPresenter createPresenter() {
        return new FriendPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend;
    }

    @Override
    protected void initEventAndData() {
        // A missing type falls back to TYPE_OWN.
        type = getIntent().getIntExtra("intent_friend_type", TYPE_OWN);
        userId = getIntent().getStringExtra("intent_user_id");
        if (type == TYPE_FOLLOWING) {
            tvTitle.setText(R.string.focus);
            tvFault.setText(getString(R.string.no_followers));
            ivDefault.setImageResource(R.drawable.ic_default_following);
        } else if (type == TYPE_FOLLOWERS) {
            tvTitle.setText(R.string.fans);
            tvFault.setText(getString(R.string.no_fans));
            ivDefault.setImageResource(R.drawable.ic_default_followers);
        } else if (type == TYPE_FRIENDS) {
            tvTitle.setText(R.string.friend);
            tvFault.setText(getString(R.string.no_friends));
            ivDefault.setImageResource(R.drawable.ic_default_friends);
        }

        // initEvent also sends the first page request.
        initEvent();
        initRecycleView();
    }

    private void initEvent() {
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());
        request();
    }

    @Override
    public void getSuccess(FriendData friendData) {
        // A total of 0 shows the empty-state layout and leaves the list and load-more as they are.
        if (friendData.getTotal()==0){
            rlDefault.setVisibility(View.VISIBLE);
            return;
        }
        this.friendData = friendData;
        // Pages are appended, so page 2 lands after page 1 in dataList.
        adapter.addData(friendData.getList());

        // loadMoreComplete re-arms the footer for the next page; disabling load-more stops any
        // further requests.
        if (friendData.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void focusSuccess(int position) {
        // Applies the change the request just made: 1 becomes 2, 2 becomes 1, 3 becomes 2, and 0
        // stays as it is. For example, a type 3 row shows the add-focus button after this.
        FriendData.ListBean bean = dataList.get(position);
        if (bean.getRelationshipType() == 1) {
            bean.setRelationshipType(2);
        } else if (bean.getRelationshipType() == 2) {
            bean.setRelationshipType(1);
        } else if (bean.getRelationshipType() == 3) {
            bean.setRelationshipType(2);
        }
        // Re-runs convert for this row only.
        adapter.notifyItemChanged(position);
    }

    private void request() {
        mPresenter.getFriendData(pageNum, pageSize, type, userId);
    }

    private void initRecycleView() {
        adapter = new FriendAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFriend.setLayoutManager(mLayoutManager);
        rvFriend.setAdapter(adapter);
        rvFriend.setNestedScrollingEnabled(false);
        // ll_focus is the only child view registered for clicks in convert, so every child click
        // here is the follow button.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                postFocus(position);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page only when the last response said there is one.
                if (friendData.isHasNextPage()) {
                    pageNum++;
                    request();
                }
            }
        }, rvFriend);
    }

    private void postFocus(int position) {
        FriendData.ListBean bean = dataList.get(position);
        // Focus starts at 1. Types 1 and 3 send 0, type 2 sends 1, and type 0 keeps 1.
        FocusBody body = new FocusBody(bean.getUserId(), 1);

        if (bean.getRelationshipType() == 1 || bean.getRelationshipType() == 3) {
            body.setFocus(0);
        } else if (bean.getRelationshipType() == 2) {
            body.setFocus(1);
        }
        mPresenter.postFocus(body, position);
    }

    /**
     * An inner class, so it can reach dataList and FriendActivity.this.
     */
    public class FriendAdapter extends BaseQuickAdapter<FriendData.ListBean, BaseViewHolder> {

        public FriendAdapter() {
            // dataList is given as the adapter's data, so addData appends into that same list.
            super(R.layout.item_friend, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, FriendData.ListBean item) {
            Glide.with(FriendActivity.this).load(item.getUserAvatar()).apply(RequestOptions.circleCropTransform()).into((ImageView) holder.getView(R.id.iv_avatar));
            holder.setText(R.id.tv_name, item.getUserName())
                    .addOnClickListener(R.id.ll_focus);
            ((ImageView) holder.getView(R.id.iv_gender)).setSelected(item.getUserSex() == 1);
            // setGone shows the view when the flag is true, so organisations get the agency icon
            // and everyone else gets the gender icon.
            holder.setGone(R.id.iv_agency, item.getIsOrganization() == 1)
                    .setGone(R.id.iv_gender, item.getIsOrganization() != 1);
            //0 未关注  1 关注了对方   2 被对方关注    3互相关注
            //控制关注按钮的显示和隐藏
            //1  已关注按钮显示
            //2  未关注按钮显示
            //3  互相关注按钮显示
            if (item.getRelationshipType() == 0) {
                // Type 0 hides both the follow button and the message icon. Types 1 to 3 show both
                // and differ only in icon, background and label.
                holder.setGone(R.id.ll_focus, false);
                holder.setGone(R.id.iv_message, false);
            } else if (item.getRelationshipType() == 1) {
                holder.setGone(R.id.ll_focus, true);
                holder.setGone(R.id.iv_message, true);
                holder.setImageResource(R.id.iv_focus, R.drawable.ic_focused)
                        .setBackgroundRes(R.id.ll_focus, R.drawable.shape_grey_big_corner)
                        .setText(R.id.tv_focus, R.string.focused);
            } else if (item.getRelationshipType() == 2) {
                holder.setGone(R.id.ll_focus, true);
                holder.setGone(R.id.iv_message, true);
                holder.setImageResource(R.id.iv_focus, R.drawable.ic_add_white)
                        .setBackgroundRes(R.id.ll_focus, R.drawable.shape_red_big_corner)
                        .setText(R.id.tv_focus, R.string.add_focus);
            } else if (item.getRelationshipType() == 3) {
                holder.setGone(R.id.ll_focus, true);
                holder.setGone(R.id.iv_message, true);
                holder.setImageResource(R.id.iv_focus, R.drawable.ic_mutual)
                        .setBackgroundRes(R.id.ll_focus, R.drawable.shape_red_big_corner)
                        .setText(R.id.tv_focus, R.string.focus_each_other);
            }

            // The listener is set on every bind, so a recycled row always acts on its current
            // item.
            holder.getView(R.id.iv_message).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a RongIM private chat with this user, using their name as the chat
                    // title.
                    RongIM.getInstance().startPrivateChat(FriendActivity.this, item.getUserId(), item.getUserName());
                }
            });

            holder.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the avatar opens that user's home page.
                    HomePageActivity.start(FriendActivity.this, item.getUserId());
                }
            });

        }
    }
}
