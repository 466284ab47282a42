/*
 * Lists a group's members so that one of them can be made a group manager. initEventAndData runs
 * initData, initView and request in that order, so groupId is read from the launch intent before
 * any presenter call uses it. The presenter answers through onGetMemeberSuccess and
 * onSearchSuccess, and each of these swaps in a fresh GroupMemberAdapter. It also answers through
 * onSetManagerSuccess, which returns RESULT_OK to the caller. Tapping a member opens a confirm
 * dialog whose positive button calls setManager.
 */
package com.fenmetia.onlinept.ui.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.message.AddGroupManagerContract;
import com.fenmetia.onlinept.model.bean.chat.GroupMemberBean;
import com.fenmetia.onlinept.presenter.message.AddGroupManagerPresenter;
import com.fenmetia.onlinept.widget.GroupMemberList.GroupMemberAdapter;
import com.fenmetia.onlinept.widget.GroupMemberList.LetterView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddGroupManagerActivity extends BaseActivity<AddGroupManagerContract.Presenter> implements AddGroupManagerContract.View, GroupMemberAdapter.OnItemClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.group_member_list)
    RecyclerView groupMemberList;
    @BindView(R.id.letter_view)
    LetterView letterView;

    private String groupId;
    private GroupMemberAdapter adapter;

    /**
     * Launches with request code 26, and GroupManagerActivity reloads its manager list only when
     * this code comes back with RESULT_OK. The group id travels under the extra key
     * "intent_group_id", which initData reads back.
     */
    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent(activity, AddGroupManagerActivity.class);
        intent.putExtra("intent_group_id", groupId);
        activity.startActivityForResult(intent, 26);
    }

    @Override
    protected AddGroupManagerContract.Presenter createPresenter() {
        return new AddGroupManagerPresenter();
    }

    @Override
    protected void initEventAndData() {
        initData();
        initView();
        request();
    }

    private void request() {
        mPresenter.getAllGroupMember(groupId);
    }

    private void initData() {
        tvTitle.setText(R.string.add_group_manager);
        groupId = getIntent().getStringExtra("intent_group_id");
        // throttleFirst lets only the first back tap in each one-second window through, and taps
        // are dropped while mPresenter is null. bindAutoDispose ties the subscription to the
        // activity lifecycle.
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> this.finish());
    }

    private void initView() {
        // The list starts empty, and the presenter callbacks later replace this adapter with one
        // holding real data.
        List<GroupMemberBean> dataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new GroupMemberAdapter(this, dataList);
        groupMemberList.setLayoutManager(linearLayoutManager);
        groupMemberList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The listener reads the adapter field at click time, so after a callback swaps adapters
        // the letter lookup uses the latest list. The matching row is scrolled to the top with
        // offset 0.
        letterView.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String character) {
                linearLayoutManager.scrollToPositionWithOffset(adapter.getScrollPosition(character), 0);
            }
        });
        // Search runs 600 ms after the last keystroke, so typing "ann" quickly sends one query,
        // not three. debounce emits on a background scheduler, so observeOn moves the work back to
        // the main thread before the view is read.
        RxTextView.textChanges(editSearch)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .as(bindAutoDispose())
                .subscribe(s -> searchMember());

    }

    /**
     * Reads the field again instead of using the emitted string. An empty box reloads the full
     * member list, and any other text is sent as a search term.
     */
    private void searchMember(){
        if(TextUtils.isEmpty(editSearch.getText().toString())){
            //显示所有的信息
            mPresenter.getAllGroupMember(groupId);
        }else {
            //查询
            mPresenter.searchGroupMember(groupId,editSearch.getText().toString());
        }
    }

    @Override
    public void onGetMemeberSuccess(List<GroupMemberBean> detailInfoBeanList) {
        // A new adapter is built for each result, and the click listener must be set on it again
        // or taps on the new rows would not reach onItemClick.
        adapter = new GroupMemberAdapter(this, detailInfoBeanList);
        adapter.setOnItemClickListener(this);
        groupMemberList.setAdapter(adapter);
    }

    @Override
    public void onSetManagerSuccess() {
        // Finishing with RESULT_OK is what makes GroupManagerActivity leave edit mode and reload
        // its list.
        showToast(getString(R.string.set_manager_success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSearchSuccess(List<GroupMemberBean> detailInfoBeanList) {
        adapter = new GroupMemberAdapter(this, detailInfoBeanList);
        adapter.setOnItemClickListener(this);
        groupMemberList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(GroupMemberBean item) {
        // Only a member who is neither owner (that flag is compared as the double 1d) nor manager
        // gets the dialog, and owners and managers both get the "already manager" toast. Every "%"
        // in the message text is replaced by the name, so a template like "Make % a manager?" with
        // "Ann" becomes "Make Ann a manager?".
        if (item.getIsGroupOwner()!=1d && item.getIsManager() != 1){
            new AlertDialog.Builder(this)
                    .setTitle(null)
                    .setMessage(getString(R.string.add_manager_dialog_tips).replace("%",item.getUserName()))
                    .setPositiveButton(R.string.comfirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The dialog captures the item, so its user id is the one sent even if
                            // the list is replaced while the dialog is open.
                            mPresenter.setManager(groupId,item.getUserId());
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    })
                    .create().show();
        }else {
            showToast(getString(R.string.already_manager));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group_manager;
    }
}
