/*
 * Lets the user pick people from three paged lists (friends, fans and followed users) and invite
 * them to an existing group chat by sending custom private messages. The launching intent carries
 * the group details and current members. As each page arrives in onFriend, people already in the
 * group are disabled and shown dimmed. One set of selected user ids is shared by the three tabs,
 * and a click in one list flips the matching entry in the other two so their check marks agree. A
 * debounced keyword box filters only the visible tab against every page loaded so far, and the
 * menu button opens a confirmation that sends one invitation per selected id.
 */
package com.fenmetia.onlinept.ui.message.chat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.chat.AddMemberContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.chat.GroupDetailInfo;
import com.fenmetia.onlinept.model.bean.chat.GroupMemberBean;
import com.fenmetia.onlinept.model.bean.chat.RongCustomMessage;
import com.fenmetia.onlinept.model.bean.moment.FriendData;
import com.fenmetia.onlinept.presenter.chat.AddMemberPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class AddMemberActivity extends BaseActivity<AddMemberPresenter> implements AddMemberContract.View {

    private static final String TAG = "AddMemberActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.rv_follower)
    RecyclerView rvFollower;
    @BindView(R.id.rv_following)
    RecyclerView rvFollowing;
    @BindView(R.id.rv_frined)
    RecyclerView rvFrined;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    /**
     * Read from the launching intent; it supplies the group id held in targetId and the group name
     * placed in each invitation.
     */
    private GroupDetailInfo groupDetailInfo;

    private FriendAdapter followingAdapter;
    /**
     * Replaced in onFriend by each page response for the following tab; its page number and
     * has-next flag decide the next load-more request.
     */
    private FriendData followingData = new FriendData();
    /**
     * Handed to followingAdapter at construction; the click handler indexes it with the clicked
     * adapter position.
     */
    private List<FriendData.ListBean> followingList = new ArrayList<>();
    /**
     * Every following entry loaded so far, across all pages; search filters this list and an empty
     * keyword puts it back in full.
     */
    private List<FriendData.ListBean> allFollowingList = new ArrayList<>();

    private FriendAdapter followerAdapter;
    /**
     * Replaced in onFriend by each fans page response; drives the fans load-more request.
     */
    private FriendData followerData = new FriendData();
    private List<FriendData.ListBean> followerList = new ArrayList<>();
    private List<FriendData.ListBean> allFollowerList = new ArrayList<>();

    private FriendAdapter friendAdapter;
    /**
     * Replaced in onFriend by each friends page response; drives the friends load-more request.
     */
    private FriendData friendData = new FriendData();
    private List<FriendData.ListBean> friendList = new ArrayList<>();
    private List<FriendData.ListBean> allFriendList = new ArrayList<>();

    private String targetId;

    /**
     * Request types passed to the presenter and switched on in onFriend. They do not match tab
     * positions (tab 0 is friends, 1 fans, 2 following), so a tab index cannot be used as a type.
     */
    public static final int TYPE_FOLLOWERS = 2;
    public static final int TYPE_FOLLOWING = 1;
    public static final int TYPE_FRIENDS = 3;

    /**
     * User ids checked in any tab. Because it is a set, a person reached from two tabs counts once
     * in the menu total and receives one invitation.
     */
    private Set<String> selectList = new HashSet<>();

    private String userId;
    /**
     * Current group members taken from the intent. They disable matching people in the lists, give
     * the member count, and supply up to nine avatars for each invitation.
     */
    private List<GroupMemberBean> memberList = new ArrayList<>();

    /**
     * Number of entries requested per page, for all three lists.
     */
    private int pageSize = 5;

    /**
     * Starts this screen. initEventAndData reads these same extra keys and needs the group info to
     * be present.
     */
    public static void start(Context context, GroupDetailInfo groupDetailInfo, ArrayList<GroupMemberBean> memberList) {
        Intent starter = new Intent(context, AddMemberActivity.class);
        starter.putExtra("intent_group_detail_info", groupDetailInfo);
        starter.putParcelableArrayListExtra("intent_group_member_list", memberList);
        context.startActivity(starter);
    }

    @Override
    protected AddMemberPresenter createPresenter() {
        return new AddMemberPresenter();
    }

    /**
     * Order matters: the three adapters are built before the first-page requests, because onFriend
     * appends to them, and userId is read before it is passed to those requests. The menu click
     * opens the confirmation only when at least one id is selected.
     */
    @Override
    protected void initEventAndData() {

        groupDetailInfo = getIntent().getParcelableExtra("intent_group_detail_info");
        memberList = getIntent().getParcelableArrayListExtra("intent_group_member_list");

        targetId = groupDetailInfo.getGroupId();
        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(getString(R.string.select_member));
        initMenu();

        initTabLayout();

        initSearchView();

        initFollowerRecycleView();
        initFollowingRecycleView();
        initFriendRecycleView();

        userId = SpManager.getInstance().getUserInfo().getUserId();
        mPresenter.getFriendData(TYPE_FOLLOWING, 1, pageSize, userId);
        mPresenter.getFriendData(TYPE_FOLLOWERS, 1, pageSize, userId);
        mPresenter.getFriendData(TYPE_FRIENDS, 1, pageSize, userId);


        // Shows the friends list, which matches tab 0.
        clickPosition(0);

        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectList.size() > 0) {
                    inviteConfirm();
                }
            }
        });
    }

    /**
     * Filters the visible tab once typing pauses for 600 ms, and handles the result on the main
     * thread.
     */
    private void initSearchView() {

        RxTextView.textChanges(etKeyword)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .as(bindAutoDispose())
                .subscribe(keyword -> {

                    // initSearchView runs before the adapters are built, so an event that arrives
                    // before they exist is dropped.
                    if (friendAdapter == null || followerAdapter == null || followingAdapter == null) {
                        return;
                    }

                    Log.d(TAG, "initSearchView: " + tablayout.getSelectedTabPosition());

                    // A non-empty keyword replaces the visible tab's rows with matches from all
                    // its loaded pages. An empty keyword restores that tab's full list.
                    if (!TextUtils.isEmpty(keyword)) {
                        switch (tablayout.getSelectedTabPosition()) {
                            case 0:
                                friendAdapter.getData().clear();
                                friendAdapter.addData(filter(allFriendList, keyword));
                                break;
                            case 1:
                                followerAdapter.getData().clear();
                                followerAdapter.addData(filter(allFollowerList, keyword));
                                break;
                            case 2:
                                followingAdapter.getData().clear();
                                followingAdapter.addData(filter(allFollowingList, keyword));
                                break;
                        }
                    } else {
                        switch (tablayout.getSelectedTabPosition()) {
                            case 0:
                                friendAdapter.getData().clear();
                                friendAdapter.addData(allFriendList);
                                break;
                            case 1:
                                followerAdapter.getData().clear();
                                followerAdapter.addData(allFollowerList);
                                break;
                            case 2:
                                followingAdapter.getData().clear();
                                followingAdapter.addData(allFollowingList);
                                break;
                        }
                    }


                });
    }

    /**
     * Returns, in their original order, the entries whose user name contains the keyword as a
     * case-sensitive substring. For example, keyword "an" keeps "Jane" but not "Ann". It iterates
     * over a copy of the given list.
     */
    private List<FriendData.ListBean> filter(List<FriendData.ListBean> dataList, String keyword) {

        List<FriendData.ListBean> result = new ArrayList<FriendData.ListBean>();
        List<FriendData.ListBean> copyDataList = new ArrayList<>(dataList);

        for (FriendData.ListBean listBean : copyDataList) {

            if (listBean.getUserName().contains(keyword)) {
                result.add(listBean);
            }

        }

        return result;
    }

    /**
     * Shows the completion label, followed by the selected count in full-width parentheses once
     * anything is chosen. For example, three selections show the label plus （3）. Each click
     * handler calls this again.
     */
    private void initMenu() {

        if (selectList.size() == 0) {

            tvMenu.setText(getString(R.string.complete));

        } else {

            tvMenu.setText(getString(R.string.complete) + "（" + selectList.size() + "）");

        }


    }

    /**
     * Adds the tabs in the order friends, fans, following. clickPosition and the search switch
     * test these indices.
     */
    private void initTabLayout() {

        tablayout.addTab(tablayout.newTab().setText(getString(R.string.friend)));
        tablayout.addTab(tablayout.newTab().setText(getString(R.string.fans)));
        tablayout.addTab(tablayout.newTab().setText(getString(R.string.focus)));

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                Log.d(TAG, "onTabSelected: " + tab.getPosition());
                clickPosition(tab.getPosition());
                // Clearing the keyword emits a text change. After the debounce, that change
                // restores the newly selected tab's full list.
                etKeyword.setText("");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shows only the list for the given tab index. Any index other than 0 to 2 leaves visibility
     * unchanged.
     */
    private void clickPosition(int position) {

        if (position == 0) {
            rvFrined.setVisibility(View.VISIBLE);
            rvFollower.setVisibility(View.GONE);
            rvFollowing.setVisibility(View.GONE);
        } else if (position == 1) {

            rvFrined.setVisibility(View.GONE);
            rvFollower.setVisibility(View.VISIBLE);
            rvFollowing.setVisibility(View.GONE);
        } else if (position == 2) {

            rvFrined.setVisibility(View.GONE);
            rvFollower.setVisibility(View.GONE);
            rvFollowing.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the fans list. A click toggles the entry, flips the same user in the following and
     * friend lists, and then adds the id to selectList or removes it according to the entry's new
     * state.
     */
    private void initFollowerRecycleView() {

        followerAdapter = new FriendAdapter(followerList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFollower.setLayoutManager(linearLayoutManager);
        rvFollower.setAdapter(followerAdapter);
        rvFollower.setNestedScrollingEnabled(false);

        followerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                FriendData.ListBean listBean = followerList.get(position);

                // listBean is this same element, so after the toggle listBean.isCheck() already
                // holds the new state used below.
                followerList.get(position).setCheck(!listBean.isCheck());

                followerAdapter.notifyItemChanged(position);

                // Flips the first entry with this user id in each of the other lists, if one is
                // there.
                selectItem(listBean.getUserId(), followingList);
                selectItem(listBean.getUserId(), friendList);

                // Refreshes the other two lists whole, because the positions of the flipped rows
                // there are not tracked.
                followingAdapter.notifyDataSetChanged();
                friendAdapter.notifyDataSetChanged();

                if (listBean.isCheck()) {
                    selectList.add(listBean.getUserId());
                } else {
                    selectList.remove(listBean.getUserId());
                }
                initMenu();
            }
        });

        // Requests the next page only while the last response reported more. For example, after
        // page 2 with more remaining, page 3 is requested; otherwise onFriend has already turned
        // load-more off.
        followerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                if (followerData.isHasNextPage()) {

                    mPresenter.getFriendData(TYPE_FOLLOWERS, followerData.getPageNum() + 1, pageSize, userId);
                }

            }
        }, rvFollower);
    }

    /**
     * Same wiring as the fans list, for the following list. Clicks here are mirrored to the fans
     * and friend lists.
     */
    private void initFollowingRecycleView() {

        followingAdapter = new FriendAdapter(followingList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFollowing.setLayoutManager(linearLayoutManager);
        rvFollowing.setAdapter(followingAdapter);
        rvFollowing.setNestedScrollingEnabled(false);

        followingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                FriendData.ListBean listBean = followingList.get(position);

                followingList.get(position).setCheck(!listBean.isCheck());

                followingAdapter.notifyItemChanged(position);

                selectItem(listBean.getUserId(), followerList);
                selectItem(listBean.getUserId(), friendList);

                followerAdapter.notifyDataSetChanged();
                friendAdapter.notifyDataSetChanged();

                if (listBean.isCheck()) {
                    selectList.add(listBean.getUserId());
                } else {
                    selectList.remove(listBean.getUserId());
                }
                initMenu();
            }
        });

        followingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                if (followingData.isHasNextPage()) {

                    mPresenter.getFriendData(TYPE_FOLLOWING, followingData.getPageNum() + 1, pageSize, userId);
                }

            }
        }, rvFollowing);
    }

    /**
     * Same wiring as the fans list, for the friend list. Clicks here are mirrored to the fans and
     * following lists.
     */
    private void initFriendRecycleView() {

        friendAdapter = new FriendAdapter(friendList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFrined.setLayoutManager(linearLayoutManager);
        rvFrined.setAdapter(friendAdapter);
        rvFrined.setNestedScrollingEnabled(false);

        friendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                FriendData.ListBean listBean = friendList.get(position);
                friendList.get(position).setCheck(!listBean.isCheck());

                friendAdapter.notifyItemChanged(position);

                selectItem(listBean.getUserId(), followerList);
                selectItem(listBean.getUserId(), followingList);

                followerAdapter.notifyDataSetChanged();
                followingAdapter.notifyDataSetChanged();

                if (listBean.isCheck()) {
                    selectList.add(listBean.getUserId());
                } else {
                    selectList.remove(listBean.getUserId());
                }
                initMenu();
            }
        });

        friendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                if (friendData.isHasNextPage()) {

                    mPresenter.getFriendData(TYPE_FRIENDS, friendData.getPageNum() + 1, pageSize, userId);
                }

            }
        }, rvFrined);


    }

    /**
     * Flips the check flag of the first entry whose user id equals the given id, then stops. A
     * list without that user is left unchanged. Each entry must have a non-null user id, because
     * equals is called on it.
     */
    private void selectItem(String userId, List<FriendData.ListBean> dataList) {

        for (FriendData.ListBean listBean : dataList) {

            if (listBean.getUserId().equals(userId)) {

                listBean.setCheck(!listBean.isCheck());
                break;
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_member;
    }

    /**
     * Row adapter used by all three lists; each row is drawn only from its bean's fields.
     */
    public class FriendAdapter extends BaseQuickAdapter<FriendData.ListBean, BaseViewHolder> {

        public FriendAdapter(List<FriendData.ListBean> data) {
            super(R.layout.item_oprate_member, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FriendData.ListBean item) {

            Log.d(TAG, "convert: ");
            // The check icon follows isCheck. The iv_agency view's visibility follows whether
            // getIsOrganization() is 1.
            helper.setText(R.id.tv_name, item.getUserName())
                    .setImageResource(R.id.iv_check, item.isCheck() ? R.drawable.ic_check_oval_selected : R.drawable.ic_check_grey_oval_normal)
                    .setGone(R.id.iv_agency, item.getIsOrganization() == 1);
            Glide.with(mActivity)
                    .load(item.getUserAvatar())
                    .into((ImageView) helper.getView(R.id.iv_avatar));

            // Entries marked not enabled in onFriend, which are existing group members, get a
            // half-opacity, disabled row container.
            helper.setAlpha(R.id.ll_add_member, item.isEnable() ? 1f : 0.5f);
            helper.setEnabled(R.id.ll_add_member, item.isEnable());

        }
    }

    /**
     * Presenter callback for one page of the given type. Each entry is disabled if its id belongs
     * to a current group member, and its check mark is set from selectList, so a page loaded after
     * a selection shows that selection. The page is then appended to the search source and the
     * adapter, and load-more is completed or turned off for that list.
     */
    @Override
    public void onFriend(FriendData friendData, int type) {

        for (FriendData.ListBean listBean : friendData.getList()) {
            for (GroupMemberBean groupMemberBean : memberList) {
                if (groupMemberBean.getUserId().equals(listBean.getUserId())) {
                    listBean.setEnable(false);
                    break;
                }
            }
            listBean.setCheck(selectList.contains(listBean.getUserId()));
        }

        switch (type) {
            case TYPE_FOLLOWING:

                // The search source for this tab collects every loaded page, while the adapter
                // appends that page to what it already shows.
                allFollowingList.addAll(friendData.getList());

                // Kept for its page number, which the load-more listener increases by one.
                this.followingData = friendData;
                followingAdapter.addData(friendData.getList());
                followingAdapter.notifyDataSetChanged();

                // When there is no next page, load-more is disabled so the listener stops firing
                // for this list.
                if (friendData.isHasNextPage()) {
                    followingAdapter.loadMoreComplete();
                } else {
                    followingAdapter.setEnableLoadMore(false);
                }

                break;
            case TYPE_FOLLOWERS:

                // Same steps as the following case, for the fans list.
                allFollowerList.addAll(friendData.getList());
                this.followerData = friendData;
                followerAdapter.addData(friendData.getList());
                followerAdapter.notifyDataSetChanged();

                if (friendData.isHasNextPage()) {
                    followerAdapter.loadMoreComplete();
                } else {
                    followerAdapter.setEnableLoadMore(false);
                }

                break;
            case TYPE_FRIENDS:

                // Same steps as the following case, for the friend list.
                allFriendList.addAll(friendData.getList());
                this.friendData = friendData;
                friendAdapter.addData(friendData.getList());
                friendAdapter.notifyDataSetChanged();

                if (friendData.isHasNextPage()) {
                    friendAdapter.loadMoreComplete();
                } else {
                    friendAdapter.setEnableLoadMore(false);
                }

                break;
        }
    }

    /**
     * Only the positive button sends, with one invitation for each selected id. The screen stays
     * open and the selection is kept afterwards.
     */
    private void inviteConfirm() {

        new AlertDialog.Builder(AddMemberActivity.this)
                .setMessage(getString(R.string.invite_group_notice))
                .setPositiveButton(getString(R.string.i_know), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (String target : selectList) {
                            invite(target);
                        }
                    }
                })
                .create().show();

    }


    /**
     * Builds one invitation as a custom message of type "1". It carries the sender's id and name,
     * the group id and name, and the member count (four members give "4"). It is sent to the
     * target user, and the attach, success and error callbacks take no action.
     */
    private void invite(String target) {

        RongCustomMessage customMessage = new RongCustomMessage();
        customMessage.setUserId(SpManager.getInstance().getUserInfo().getUserId());
        customMessage.setGroupId(targetId);
        customMessage.setType("1");
        customMessage.setTitle(getString(R.string.invite_group_title));
        customMessage.setGroupName(groupDetailInfo.getGroupName());
        customMessage.setGroupMemberNum(memberList.size() + "");
        customMessage.setUserName(SpManager.getInstance().getUserInfo().getUserName());

        List<String> dataList = new ArrayList<>();

        // comma-separated avatars of at most the first nine members
        String data = "";
        // With 12 members, i = 0 adds the first avatar with no comma, i = 1 to 8 add eight more,
        // and i = 9 breaks, giving nine in all. With no members the string stays empty.
        for (int i = 0; i < memberList.size(); i++) {
            if (i == 0) {

                data += memberList.get(i).getUserAvatar();
            } else {

                if (i >= 9) {
                    break;
                }
                data += "," + memberList.get(i).getUserAvatar();
            }
        }
        customMessage.setAvatarList(data);

        // target is the invited user's id, so each invitation goes to that user's private
        // conversation, not to the group.
        Message myMessage = Message.obtain(target, Conversation.ConversationType.PRIVATE, customMessage);
        RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });


    }
}
