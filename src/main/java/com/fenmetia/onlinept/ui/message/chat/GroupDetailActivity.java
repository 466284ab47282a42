/*
 * Shows a chat group's details screen and lets the user act on the group according to their role.
 * On start it asks the presenter for the group info and the linked camp id. The group-info
 * callback stores GroupDetailInfo and then requests the member list, and later callbacks read that
 * stored info to decide what owners, managers and ordinary members see and can do. Pinning the
 * chat, clearing history and removing the conversation go straight to the RongIM client. The
 * static preActivity, set by start, is finished together with this screen after a successful quit.
 */
package com.fenmetia.onlinept.ui.message.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.chat.GroupDetailContract;
import com.fenmetia.onlinept.model.IMManager;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.chat.GroupDetailInfo;
import com.fenmetia.onlinept.model.bean.chat.GroupMemberBean;
import com.fenmetia.onlinept.model.http.body.GroupUserBody;
import com.fenmetia.onlinept.presenter.chat.GroupDetailPresenter;
import com.fenmetia.onlinept.ui.message.GroupManagerActivity;
import com.fenmetia.onlinept.ui.message.GroupNameActivity;
import com.fenmetia.onlinept.ui.message.GroupNoticeActivity;
import com.fenmetia.onlinept.ui.message.adapter.MemberAdapter;
import com.fenmetia.onlinept.ui.moment.HomePageActivity;
import com.fenmetia.onlinept.ui.train.TrainingContentActivity;
import com.fenmetia.onlinept.util.DisplayUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailActivity extends BaseActivity<GroupDetailPresenter> implements GroupDetailContract.View {

    private static final String TAG = "GroupDetailActivity";
    /**
     * Set by start and read by onQuitSuccess, which finishes it so the calling screen closes along
     * with this one after quitting.
     */
    private static Activity preActivity;

    /**
     * Puts the group id under the same extra key that initEventAndData reads back, and records the
     * caller for onQuitSuccess.
     */
    public static void start(Activity preActivity, String targetId) {
        Intent intent = new Intent(preActivity, GroupDetailActivity.class);
        intent.putExtra("intent_target_id", targetId);
        preActivity.startActivity(intent);
        GroupDetailActivity.preActivity = preActivity;
    }

    private GroupDetailInfo groupDetailInfo;
    private String targetId;
    private MemberAdapter adapter;
    /**
     * A copy taken before the add and delete entries are appended, so it holds only real members.
     * The add and delete screens receive a copy of it.
     */
    private List<GroupMemberBean> allMemberList = new ArrayList<>();//包括群主管理员
    /**
     * Built in onAllGroupMember. It is the list the adapter shows and the one the item-click
     * handler indexes by position.
     */
    private List<GroupMemberBean> memberList = new ArrayList<>();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_view_more)
    LinearLayout llViewMore;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_notice)
    TextView tvGroupNotice;
    @BindView(R.id.sw_top_chat)
    Switch swTopChat;
    @BindView(R.id.tv_clear_record)
    TextView tvClearRecord;
    @BindView(R.id.iv_group_name)
    ImageView ivGroupName;
    @BindView(R.id.tv_disband_group)
    TextView tvDisbandGroup;
    @BindView(R.id.ll_group_name)
    LinearLayout llGroupName;
    @BindView(R.id.ll_group_notice)
    LinearLayout llGroupNotice;
    @BindView(R.id.ll_admin)
    LinearLayout llAdmin;
    @BindView(R.id.tv_admin_count)
    TextView tvAdminCount;
    @BindView(R.id.ll_set_admin)
    LinearLayout llSetAdmin;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.tv_top_chat)
    TextView tvTopChat;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    /**
     * Comes from onGetGroupCampId and is read only when tvMenu is tapped.
     */
    private String trainCampDetailId;

    @Override
    protected GroupDetailPresenter createPresenter() {
        return new GroupDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initEventAndData() {
        targetId = getIntent().getStringExtra("intent_target_id");
        tvTitle.setText(R.string.group_chat_detail);
        tvMenu.setText(R.string.enter_camp);
        ivBack.setOnClickListener(view -> finish());
        // Results arrive through onGroupInfo and onGetGroupCampId. The member list is requested
        // from onGroupInfo instead, because handling it needs the stored group info.
        mPresenter.getGroupInfo(targetId);
        mPresenter.getGroupCampId(targetId);
        tvClearRecord.setOnClickListener(view -> clearConversationRecord());
        // Hidden until onGetGroupCampId reports a non-null camp id, so the click below cannot fire
        // before trainCampDetailId is set.
        tvMenu.setVisibility(View.INVISIBLE);
        tvMenu.setOnClickListener(view -> TrainingContentActivity.start(mActivity, trainCampDetailId));

        initSwitchTopChat();
    }

    private void clearConversationRecord() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.sure_clear_current_record))
                .setPositiveButton(getString(R.string.comfirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Deletes the local messages of this group conversation. Only success is
                        // reported to the user, and errors are ignored.
                        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, targetId, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                showToast(getString(R.string.delete_success));
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {

                            }
                        });
                        // Separately deletes server-side history up to the current time. It passes
                        // no callback, so its outcome is not checked.
                        RongIMClient.getInstance().cleanRemoteHistoryMessages(
                                Conversation.ConversationType.GROUP, targetId, System.currentTimeMillis(), null);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    @Override
    public void onGroupInfo(GroupDetailInfo groupDetailInfo) {
        // Starts the member fetch before the field is assigned. onAllGroupMember dereferences
        // groupDetailInfo, so the field must be set by the time that result is delivered.
        mPresenter.getAllGroupMember(targetId);
        this.groupDetailInfo = groupDetailInfo;
        // Must run after the assignment above, because initAdminView reads the field rather than
        // the parameter.
        initAdminView();
        tvGroupName.setText(this.groupDetailInfo.getGroupName());
        tvGroupNotice.setText(this.groupDetailInfo.getGroupNotice());
        tvGroupNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so info refreshed through onActivityResult is the
                // info used.
                GroupDetailInfo info = GroupDetailActivity.this.groupDetailInfo;
                if (TextUtils.isEmpty(info.getGroupNotice()) &&
                        info.getIsGroupOwner() != 1 && info.getIsManager() != 1) {//群公告为空且不是群主或管理员，跳出弹窗
                    new AlertDialog.Builder(mActivity)
                            .setMessage(getString(R.string.group_notice_edit_authority))
                            .setPositiveButton(getString(R.string.i_know), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                } else //是群主管理员或群公告不为空，进入公告
                    GroupNoticeActivity.start(mActivity, info.getIsGroupOwner() == 1 || info.getIsManager() == 1, targetId);
            }
        });

        if (groupDetailInfo.getIsGroupOwner() != 1 && groupDetailInfo.getIsManager() != 1) {//不是群主或管理员，隐藏群聊名称编辑图标
            ivGroupName.setVisibility(View.GONE);
        } else {
            ivGroupName.setVisibility(View.VISIBLE);
            llGroupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupNameActivity.start(mActivity, targetId, GroupDetailActivity.this.groupDetailInfo.getGroupName());
                }
            });
        }


        // The boolean passed is true when the user is neither owner nor manager.
        llViewMore.setOnClickListener(view ->
                MemberDetailActivity.start(mActivity, this.groupDetailInfo, this.groupDetailInfo.getIsGroupOwner() != 1 && this.groupDetailInfo.getIsManager() != 1));

        // Owners get the disband label and everyone else gets the delete label. The chosen label
        // is also passed on as the text of the confirm dialog.
        if (groupDetailInfo.getIsGroupOwner() == 1) {
            tvDisbandGroup.setText(getString(R.string.disband_the_group));//如果是群主
            tvDisbandGroup.setOnClickListener(view -> {
                quitOrDisbandGroup(getString(R.string.disband_the_group));
            });
        } else {
            tvDisbandGroup.setText(getString(R.string.delete_the_group));
            tvDisbandGroup.setOnClickListener(view -> {
                quitOrDisbandGroup(getString(R.string.delete_the_group));
            });
        }
    }

    /**
     * Asks "confirm + title + ?". On confirm, a user who is not the owner sends their own user id
     * from SpManager, as a one-element list, to quitGroup for this group. onQuitSuccess handles
     * the result.
     */
    private void quitOrDisbandGroup(String title) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.comfirm) + title + "?")
                .setPositiveButton(getString(R.string.comfirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (groupDetailInfo.getIsGroupOwner() != 1) {
                            List<String> list = new ArrayList<>();
                            list.add(SpManager.getInstance().getUserInfo().getUserId());
                            mPresenter.quitGroup(new GroupUserBody(targetId, list));
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    @Override
    public void onGetGroupCampId(String campId) {
        // A null id hides the menu and leaves trainCampDetailId unchanged.
        if (campId != null) {
            tvMenu.setVisibility(View.VISIBLE);
            trainCampDetailId = campId;
        } else
            tvMenu.setVisibility(View.INVISIBLE);
    }


    /**
     * Only owners get the manager row. removeAllViews runs first because onGroupInfo can run again
     * after onActivityResult, and without it the avatars would be appended a second time.
     */
    private void initAdminView() {
        if (groupDetailInfo.getIsGroupOwner() == 1) {//是群主显示管理员视图
            llSetAdmin.setVisibility(View.VISIBLE);
            llAdmin.removeAllViews();
            for (GroupDetailInfo.GroupManagerVOSBean vo : groupDetailInfo.getGroupManagerVOS()) {
                ImageView imageView = new ImageView(mActivity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.rightMargin = DisplayUtil.dp2px(mActivity, 5);
                imageView.setLayoutParams(layoutParams);
                Glide.with(mActivity).load(vo.getAvatar()).apply(RequestOptions.circleCropTransform()).into(imageView);
                llAdmin.addView(imageView);
            }
            // Example: with three managers, three circle-cropped avatars are added, each with a 5
            // dp right margin, and the count reads total_sample + 3 + human_unit.
            tvAdminCount.setText(getString(R.string.total_sample) + groupDetailInfo.getGroupManagerVOS().size() + getString(R.string.human_unit));
            llSetAdmin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupManagerActivity.start(mActivity, targetId);
                }
            });
        } else {
            llSetAdmin.setVisibility(View.GONE);
        }

    }

    private void initSwitchTopChat() {
        // Loads the current pinned state into the switch. A null conversation leaves the switch at
        // its default, and an error hides the whole switch row.
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, targetId, new RongIMClient.ResultCallback<Conversation>() {

            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation == null)
                    return;
                swTopChat.setChecked(conversation.isTop());
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                rlSwitch.setVisibility(View.GONE);
            }
        });
        tvTopChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the opposite of what the switch shows, and flips the switch only when
                // the SDK reports true. Failures are only logged, so the switch keeps its state.
                RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, targetId, !swTopChat.isChecked(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            swTopChat.setChecked(!swTopChat.isChecked());
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.e(TAG, "onError: " + errorCode);
                    }
                });
            }
        });

    }

    @Override
    public void onAllGroupMember(List<GroupMemberBean> vosBeanList) {//所有成员，包括群主管理员
        // The copy is taken before any entries are appended. memberList is vosBeanList itself or a
        // view onto it, so without the copy the appends below would also appear in allMemberList.
        allMemberList = new ArrayList<>(vosBeanList);
        memberList = vosBeanList;
        //显示的成员列表，若是群主管理员则添加添加和删除按钮，若不是则只添加添加按钮
        if (groupDetailInfo.getIsManager() == 1 || groupDetailInfo.getIsGroupOwner() == 1) {
            // Example: with 25 members, an owner or manager keeps the first 17 and then gets add
            // (type 1) and delete (type 2) entries, 19 cells in all. An ordinary member keeps 18
            // plus the add entry. A list at or under the threshold is kept whole.
            if (vosBeanList.size() > 18)//如果有多余的成员则截取
                memberList = vosBeanList.subList(0, 17);
            // memberList is either vosBeanList or a subList view of it, so these appends change
            // the passed-in list as well.
            memberList.add(new GroupMemberBean(1));
            memberList.add(new GroupMemberBean(2));
        } else {
            if (vosBeanList.size() > 19)//如果有多余的成员则截取
                memberList = vosBeanList.subList(0, 18);
            memberList.add(new GroupMemberBean(1));
        }
        //初始化适配器
        initRecycleView();
    }

    @Override
    public void onQuitSuccess() {
        showToast(getString(R.string.delete_success));//提示删除群聊成功
        // The conversation is removed first. Only when that succeeds are the messages cleared and
        // both preActivity and this screen closed, so on error the user stays here.
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, targetId, null);
                preActivity.finish();//销毁上一个界面
                finish();//销毁群聊详情界面
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public void onDisbandSuccess() {

    }

    @Override
    public void onSearchGroupMember(List<GroupMemberBean> vosBeanList) {

    }

    /**
     * A fresh adapter is created on every member result. The grid has 5 columns, and nested
     * scrolling is off so the grid scrolls with its parent.
     */
    private void initRecycleView() {
        adapter = new MemberAdapter(mActivity, memberList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Branches on the entry type rather than the position, so the action entries work
                // wherever they land after truncation.
                switch (memberList.get(position).getItemType()) {
                    case 0://头像点击，进入相应个人界面
                        HomePageActivity.start(mActivity, memberList.get(position).getUserId());
                        break;
                    case 1://添加群成员
                        // The add and delete screens get a copy of allMemberList, so they see no
                        // action entries and do not share this screen's list.
                        AddMemberActivity.start(mActivity, groupDetailInfo, new ArrayList<>(allMemberList));
                        break;
                    case 2://删除群成员
                        DeleteMemberActivity.start(mActivity, groupDetailInfo, new ArrayList<>(allMemberList));
                        break;

                }
            }
        });
    }

    @Override
    public void updateGroupNameSuccess() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 25 triggers a refresh. Refetching reruns onGroupInfo
        // and, through it, the member fetch, and IM's group info is updated from SpManager's group
        // map.
        if (resultCode == Activity.RESULT_OK && requestCode == 25) {//刷新群组信息
            mPresenter.getGroupInfo(targetId);
            IMManager.getInstance().updateGroupInfo(targetId, SpManager.getInstance().getGroupMap());//更新IM群聊信息
        }
    }
}
