/*
 * Shows a group chat's members in a five-column grid, followed by an add cell and, unless the
 * viewer is a normal member, a remove cell. initEventAndData reads the group and role from the
 * intent, wires the back button and keyword search, then asks the presenter for all members.
 * onAllGroupMember keeps a members-only copy in allMemberList and builds a new adapter over
 * memberList with the action cells appended. Search rebuilds the adapter data from that copy. A
 * RESULT_OK for request code 25 reloads the list and makes back report RESULT_OK to the caller.
 */
package com.fenmetia.onlinept.ui.message.chat;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.chat.GroupDetailContract;
import com.fenmetia.onlinept.model.bean.chat.GroupDetailInfo;
import com.fenmetia.onlinept.model.bean.chat.GroupMemberBean;
import com.fenmetia.onlinept.presenter.chat.GroupDetailPresenter;
import com.fenmetia.onlinept.ui.message.adapter.MemberAdapter;
import com.fenmetia.onlinept.ui.moment.HomePageActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MemberDetailActivity extends BaseActivity<GroupDetailPresenter> implements GroupDetailContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_keyword)
    EditText etKeyword;

    /**
     * Stays null until the first member list arrives, which is why the search handler checks it
     * first.
     */
    private MemberAdapter adapter;
    private String targetId;
    private GroupDetailInfo groupDetailInfo;

    private List<GroupMemberBean> memberList = new ArrayList<>();
    /**
     * Holds members only, never the action cells, so it can be filtered and handed to the add and
     * remove screens.
     */
    private List<GroupMemberBean> allMemberList = new ArrayList<>();

    private boolean isUpdate;
    /**
     * True hides the remove cell.
     */
    private boolean isNormalMember;//普通成员

    public static void start(Activity activity, GroupDetailInfo groupDetailInfo, boolean isNormalMember) {
        Intent intent = new Intent(activity, MemberDetailActivity.class);
        intent.putExtra("intent_group_detail_info", groupDetailInfo);
        intent.putExtra("intent_is_normal_member", isNormalMember);
        // Request code 25 is also the only code onActivityResult reacts to.
        activity.startActivityForResult(intent, 25);
    }

    @Override
    protected GroupDetailPresenter createPresenter() {
        return new GroupDetailPresenter();
    }

    @Override
    protected void initEventAndData() {

        // Precondition: the group info extra must be present, because its group id is read on the
        // next line.
        groupDetailInfo = getIntent().getParcelableExtra("intent_group_detail_info");
        targetId = groupDetailInfo.getGroupId();
        // A missing flag counts as a normal member, so the remove cell is hidden.
        isNormalMember = getIntent().getBooleanExtra("intent_is_normal_member", true);//默认非群主

        // After one tap, further taps within 1000 ms are dropped, so back runs once per burst.
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> onBackPressed());

        initSearchView();
        // The result comes back through onAllGroupMember.
        mPresenter.getAllGroupMember(targetId);
    }

    private void updateTitle(){
        // Called before the action cells are appended, so a group of 8 members shows "(8)" and not
        // "(10)".
        tvTitle.setText(getString(R.string.group_member)+
                "（" +memberList.size()+"）");
    }

    private void initSearchView() {
        // Only the text left after a 600 ms pause is handled. debounce emits on a background
        // scheduler, so observeOn returns to the main thread before the adapter is touched.
        RxTextView.textChanges(etKeyword)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .as(bindAutoDispose())
                .subscribe(s -> {
                    // RxBinding also emits the current text on subscribe, and any text that
                    // arrives before the list has loaded is dropped here.
                    if (adapter == null) return;
                    if (!TextUtils.isEmpty(s)) {
                        // Both branches rebuild from allMemberList, which holds no action cells,
                        // so the add/remove cells are appended again afterwards.
                        adapter.getData().clear();
                        adapter.addData(filter(allMemberList, s));
                    } else {
                        adapter.getData().clear();
                        adapter.addData(allMemberList);
                    }
                    adapter.addData(new GroupMemberBean(1));
                    if (!isNormalMember)
                        adapter.addData(new GroupMemberBean(2));
                });
    }

    /**
     * Case-sensitive substring match: "an" keeps "Dan" but not "AN". The loop walks a copy of the
     * input list.
     */
    private List<GroupMemberBean> filter(List<GroupMemberBean> list, String s) {
        List<GroupMemberBean> newList = new ArrayList<>();
        for (GroupMemberBean data : new ArrayList<>(list)) {
            if (data.getUserName().contains(s)) {
                newList.add(data);
            }
        }
        return newList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_detail;
    }

    @Override
    public void onSearchGroupMember(List<GroupMemberBean> list) {

    }

    @Override
    public void onAllGroupMember(List<GroupMemberBean> list) {
        // Copied before the action cells are added, so allMemberList stays members only.
        allMemberList = new ArrayList<>(list);
        // memberList is the presenter's own list, so the cells added below go into that list.
        memberList = list;
        updateTitle();
        memberList.add(new GroupMemberBean(1));

        //如果是群主，添加一个移除按钮
        if (!isNormalMember)
            memberList.add(new GroupMemberBean(2));

        // Each load creates a new adapter, so a reload after onActivityResult replaces the grid
        // instead of appending to it.
        initRecycleView();
    }

    private void initRecycleView() {
        adapter = new MemberAdapter(mActivity, memberList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Position indexes memberList. Type 0 opens the member's profile, 1 opens the add
                // screen, 2 opens the remove screen, and any other type is ignored.
                int itemType = memberList.get(position).getItemType();
                switch (itemType) {
                    case 0:
                        HomePageActivity.start(mActivity, memberList.get(position).getUserId());
                        break;
                    case 1:
                        // A fresh copy is passed, so the other screen never receives this
                        // activity's list itself.
                        AddMemberActivity.start(mActivity, groupDetailInfo, new ArrayList<>(allMemberList));
                        break;
                    case 2:
                        DeleteMemberActivity.start(mActivity, groupDetailInfo, new ArrayList<>(allMemberList));
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 25) {
            mPresenter.getAllGroupMember(targetId);
            // Remembered so that onBackPressed reports RESULT_OK to the caller.
            isUpdate = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Both the system back path and the toolbar back button report RESULT_OK here.
        if (isUpdate) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void updateGroupNameSuccess() {
    }

    @Override
    public void onGroupInfo(GroupDetailInfo info) {
    }

    @Override
    public void onGetGroupCampId(String campId) {
    }

    @Override
    public void onQuitSuccess() {

    }

    @Override
    public void onDisbandSuccess() {
    }
}
