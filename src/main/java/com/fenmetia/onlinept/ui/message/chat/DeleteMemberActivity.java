/*
 * Lets the user pick group members and remove them from the group. start passes the group details
 * and the full member list and launches the screen for a result with request code 25.
 * initEventAndData removes members who may not be deleted and copies the rest into memberList, the
 * list given to the adapter. Tapping a row flips its check flag, adds or removes its user id in
 * selectList and updates the menu count. Confirming sends the selected ids through the presenter's
 * quitGroup, and onQuitSuccess returns RESULT_OK. A keyword search goes through the presenter, and
 * its results arrive in onSearchGroupMember.
 */
package com.fenmetia.onlinept.ui.message.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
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
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.chat.GroupDetailContract;
import com.fenmetia.onlinept.model.bean.chat.GroupDetailInfo;
import com.fenmetia.onlinept.model.bean.chat.GroupMemberBean;
import com.fenmetia.onlinept.model.http.body.GroupUserBody;
import com.fenmetia.onlinept.model.http.body.SearchGroupMemberBody;
import com.fenmetia.onlinept.presenter.chat.GroupDetailPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class DeleteMemberActivity extends BaseActivity<GroupDetailPresenter> implements GroupDetailContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GroupDetailInfo groupDetailInfo;
    private String targetId;
    private String userId;

    private MemberAdapter adapter;

    /**
     * Selected user ids, kept apart from the row objects, so a selection lasts while search
     * results replace the rows. Being a set, an id is never counted twice.
     */
    private Set<String> selectList = new HashSet<>();

    /**
     * Members left after removeUnDeleteable; used to restore the list when the keyword is cleared.
     */
    private List<GroupMemberBean> allMemberList = new ArrayList<>();
    private List<GroupMemberBean> memberList = new ArrayList<>();

    public static void start(Activity activity, GroupDetailInfo groupDetailInfo, ArrayList<GroupMemberBean> allMemberList) {
        Intent intent = new Intent(activity, DeleteMemberActivity.class);
        intent.putExtra("intent_group_detail_info", groupDetailInfo);
        intent.putParcelableArrayListExtra("intent_group_member_list", allMemberList);
        // The caller's onActivityResult sees request code 25, with RESULT_OK only after a
        // successful removal.
        activity.startActivityForResult(intent, 25);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delete_member;
    }

    @Override
    protected GroupDetailPresenter createPresenter() {
        return new GroupDetailPresenter();
    }

    @Override
    protected void initEventAndData() {
        groupDetailInfo = getIntent().getParcelableExtra("intent_group_detail_info");
        allMemberList = getIntent().getParcelableArrayListExtra("intent_group_member_list");
        targetId = groupDetailInfo.getGroupId();

        // Must run after groupDetailInfo is read, because it checks whether the current user is a
        // manager.
        removeUnDeleteable(allMemberList);

        memberList = new ArrayList(allMemberList);

        ivBack.setOnClickListener(v -> {
            finish();
        });

        tvTitle.setText(getString(R.string.delete_member));

        initMenu();

        initSearchView();

        initRecycleView();

        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the button does nothing, so quitGroup is never sent an
                // empty id list.
                if (selectList.size() > 0) {
                    AlertDialog dialog = new AlertDialog.Builder(mActivity)
                            .setMessage(getString(R.string.sure_delete_group_member))
                            .setPositiveButton(getString(R.string.comfirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Sends a copy of the selected ids together with the group id.
                                    mPresenter.quitGroup(new GroupUserBody(targetId, new ArrayList(selectList)));
                                }
                            }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog.show();
                }
            }
        });


    }

    private void initSearchView() {
        // The search runs only after 600 ms without typing. RxJava's debounce emits on a
        // background scheduler, so results are moved back to the main thread before they touch the
        // views.
        RxTextView.textChanges(etKeyword).debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).map(CharSequence::toString)
                .as(bindAutoDispose()).subscribe(s -> {
            // initSearchView runs before initRecycleView, so any text event that arrives before
            // the adapter exists is skipped.
            if (adapter == null) return;
            if (!TextUtils.isEmpty(s)) {
                mPresenter.searchGroupMember(new SearchGroupMemberBody(groupDetailInfo.getGroupId(), s));
            } else {
                // An empty keyword rebuilds the full list locally instead of asking the server.
                // Each row's check flag is reset from selectList, so items chosen during a search
                // stay ticked.
                adapter.getData().clear();
                for (GroupMemberBean bean : allMemberList) {
                    if (selectList.contains(bean.getUserId())) {
                        bean.setCheck(true);
                    } else {
                        bean.setCheck(false);
                    }
                }
                adapter.addData(allMemberList);
            }
        });
    }

    @Override
    public void onGroupInfo(GroupDetailInfo bean) {

    }

    @Override
    public void onAllGroupMember(List<GroupMemberBean> list) {

    }

    @Override
    public void onSearchGroupMember(List<GroupMemberBean> list) {
        // Owners are always dropped, and managers are dropped only when the current user is a
        // manager, the same rule as removeUnDeleteable. Rows whose ids are in selectList are
        // marked checked.
        adapter.getData().clear();
        List<GroupMemberBean> owner = new ArrayList<>();
        for (GroupMemberBean bean : list) {
            if (bean.getIsGroupOwner() == 1) {
                owner.add(bean);
            }
            if (groupDetailInfo.getIsManager() == 1 && bean.getIsManager() == 1) {
                owner.add(bean);
            }
            if (selectList.contains(bean.getUserId())) {
                bean.setCheck(true);
            }
        }
        for (GroupMemberBean bean : owner) {
            list.remove(bean);
        }
        adapter.addData(list);
    }

    @Override
    public void onQuitSuccess() {
        showToast(getString(R.string.delete_success));
        // Tells the launching activity that members were removed so it can refresh.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onDisbandSuccess() {

    }


    @Override
    public void onGetGroupCampId(String campId) {

    }

    @Override
    public void updateGroupNameSuccess() {

    }

    /**
     * Collects members first and removes them after the loop, because removing during a for-each
     * would throw ConcurrentModificationException. A member who is both owner and manager is
     * collected twice, and the second remove finds nothing and does no harm.
     */
    private void removeUnDeleteable(List<GroupMemberBean> list) {
        List<GroupMemberBean> owner = new ArrayList<>();
        for (GroupMemberBean bean : list) {
            if (bean.getIsGroupOwner() == 1) {
                owner.add(bean);
            }
            if (groupDetailInfo.getIsManager() == 1 && bean.getIsManager() == 1) {
                owner.add(bean);
            }
        }
        for (GroupMemberBean bean : owner) {
            list.remove(bean);
        }
    }

    private void initMenu() {
        // With 3 selected ids the label reads "complete（3）" in full-width brackets; with none it
        // is the plain label.
        if (selectList.size() == 0) {
            tvMenu.setText(getString(R.string.complete));
        } else {
            tvMenu.setText(getString(R.string.complete) + "（" + selectList.size() + "）");
        }
    }

    private void initRecycleView() {
        adapter = new MemberAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is looked up by position in memberList, the list handed to the
                // adapter's constructor.
                GroupMemberBean bean = memberList.get(position);
                bean.setCheck(!bean.isCheck());

                // Redraws only this row, so convert swaps the check icon to match the new flag.
                adapter.notifyItemChanged(position);

                if (bean.isCheck()) {
                    selectList.add(bean.getUserId());
                } else {
                    selectList.remove(bean.getUserId());
                }
                initMenu();
            }
        });

    }


    /**
     * Inner class so its constructor can pass memberList and convert can use mActivity for Glide.
     */
    public class MemberAdapter extends BaseQuickAdapter<GroupMemberBean, BaseViewHolder> {

        public MemberAdapter() {
            super(R.layout.item_oprate_member, memberList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GroupMemberBean bean) {
            helper.setText(R.id.tv_name, bean.getUserName())
                    .setImageResource(R.id.iv_check, bean.isCheck() ? R.drawable.ic_check_oval_selected : R.drawable.ic_check_grey_oval_normal)
                    .setGone(R.id.iv_agency, false);
            Glide.with(mActivity).load(bean.getUserAvatar())
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}
