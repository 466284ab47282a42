/*
 * Shows a group's managers, lets them be removed, and opens the add-manager screen. Data comes
 * from the presenter: getGroupInfo leads to getGroupInfoSuccess, which refills dataList. The inner
 * ManagerAdapter is built over that same list, so row positions index dataList directly. The
 * isEdit flag is shared between the menu toggle and convert, which shows or hides each row's
 * delete area. A successful delete, or a RESULT_OK return from AddGroupManagerActivity, reloads
 * the list from the presenter.
 */
package com.fenmetia.onlinept.ui.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.message.GroupManagerContract;
import com.fenmetia.onlinept.model.bean.chat.GroupDetailInfo;
import com.fenmetia.onlinept.presenter.message.GroupManagerPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GroupManagerActivity extends BaseActivity<GroupManagerContract.Presenter> implements GroupManagerContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_manager_num)
    TextView tvManagerNum;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_add_group_manager)
    LinearLayout llAddGroupManager;

    /**
     * Backing list handed to ManagerAdapter in its constructor, and deleteManager reads user ids
     * from it by adapter position.
     */
    private List<GroupDetailInfo.GroupManagerVOSBean> dataList = new ArrayList<>();
    private ManagerAdapter adapter;
    private String groupId;
    /**
     * When false the rows show normally. When true every row shows its delete controls and the
     * menu reads the finish text.
     */
    private boolean isEdit;

    /**
     * Starts this screen for a result with request code 25, passing the group id under
     * "intent_group_id".
     */
    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent(activity, GroupManagerActivity.class);
        intent.putExtra("intent_group_id", groupId);
        activity.startActivityForResult(intent, 25);
    }

    @Override
    protected GroupManagerContract.Presenter createPresenter() {
        return new GroupManagerPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.set_up_administrator);
        tvMenu.setText(R.string.group_notice_edit);
        groupId = getIntent().getStringExtra("intent_group_id");
        // Back always finishes with RESULT_OK, so the caller can refresh after managers were added
        // or removed here. As with the other buttons, only the first tap per second passes, and
        // taps are ignored while mPresenter is null.
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> this.finishForResult());
        RxView.clicks(tvMenu)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> this.edit());
        // Opens the add screen with request code 26, which is the code onActivityResult checks.
        RxView.clicks(llAddGroupManager)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> AddGroupManagerActivity.start(mActivity, groupId));
        // The adapter must exist before request runs, because the presenter's callback writes into
        // it.
        initRecyclerView();
        request();
    }

    private void finishForResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Flips edit mode and its menu label, so going from false to true switches the label to the
     * finish text. notifyDataSetChanged makes convert run again for the visible rows, so the
     * delete areas appear or vanish.
     */
    private void edit() {
        if (isEdit) {
            tvMenu.setText(R.string.group_notice_edit);
            isEdit = false;
        } else {
            tvMenu.setText(R.string.group_notice_finish);
            isEdit = true;
        }
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        adapter = new ManagerAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        // convert registers clicks on iv_delete only, and the id check keeps any other child click
        // from starting a removal.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    deleteManager(position);
                }
            }
        });
    }

    /**
     * The position is fixed when the dialog opens, but the user id is read from dataList only when
     * confirm is pressed. The result arrives in deleteSuccess.
     */
    private void deleteManager(int position) {
        new AlertDialog.Builder(this)
                .setTitle(null)
                .setMessage(getString(R.string.remove_manager_tips))
                .setPositiveButton(R.string.comfirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPresenter.deleteManager(groupId, dataList.get(position).getUserId());

                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .create().show();
    }

    private void request() {
        mPresenter.getGroupInfo(groupId);
    }

    @Override
    public void getGroupInfoSuccess(GroupDetailInfo detailInfo) {
        // Empties the shared list and refreshes before appending, so a reload replaces the old
        // rows instead of adding to them.
        dataList.clear();
        adapter.replaceData(dataList);
        // The header count shows managers out of a fixed 5, so three managers give "(3/5)" after
        // the group_manager text.
        tvManagerNum.setText(getString(R.string.group_manager) + " (" + detailInfo.getGroupManagerVOS().size() + "/5" + ")");
        adapter.addData(detailInfo.getGroupManagerVOS());
    }

    @Override
    public void deleteSuccess() {
        // Reloads the whole group info instead of removing the row locally, so both the list and
        // the count come from the presenter.
        request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from AddGroupManagerActivity (code 26) resets edit mode and
        // reloads, and other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 26){
            isEdit = false;
            tvMenu.setText(getString(R.string.group_notice_edit));
            mPresenter.getGroupInfo(groupId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manager;
    }


    /**
     * Declared as an inner class, not a static one, so it reads the activity's dataList and isEdit
     * directly.
     */
    public class ManagerAdapter extends BaseQuickAdapter<GroupDetailInfo.GroupManagerVOSBean, BaseViewHolder> {

        public ManagerAdapter() {
            super(R.layout.item_group_manager, dataList);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, GroupDetailInfo.GroupManagerVOSBean item) {
            // The avatar is center-cropped first and then given rounded corners of radius 4, with
            // margin 0, on all four corners.
            MultiTransformation<Bitmap> multTransform = new MultiTransformation<Bitmap>(new CenterCrop(),
                    new RoundedCornersTransformation(4, 0, RoundedCornersTransformation.CornerType.ALL));
            Glide.with(mContext).load(item.getAvatar()).transform(multTransform).into((ImageView) helper.getView(R.id.iv_avatar));
            helper.setText(R.id.tv_name, item.getUserName());
            // Makes iv_delete report to the OnItemChildClickListener that initRecyclerView sets.
            helper.addOnClickListener(R.id.iv_delete);
            if (isEdit) {
                helper.getView(R.id.ll_delete).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_delete).setVisibility(View.GONE);
            }
        }
    }
}
