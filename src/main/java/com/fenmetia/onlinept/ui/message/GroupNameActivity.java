/*
 * Edits a group's name. The field is filled from the launch intent, a clear icon empties it, and
 * the menu button asks for confirmation before calling the presenter's updateGroupName with the
 * typed text. The presenter reports back through updateSuccess, which returns RESULT_OK to the
 * caller, while the back button finishes without setting a result.
 */
package com.fenmetia.onlinept.ui.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.message.GroupNameContract;
import com.fenmetia.onlinept.presenter.message.GroupNamePresenter;

import java.util.concurrent.TimeUnit;

public class GroupNameActivity extends BaseActivity<GroupNameContract.Presenter> implements GroupNameContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.et_group_name)
    EditText etGroupName;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    private String groupId;

    /**
     * Launches for a result with request code 25, the same code GroupManagerActivity.start uses.
     * The id and the name travel under "intent_group_id" and "intent_GROUP_NAME", and
     * initEventAndData reads them back.
     */
    public static void start(Activity mActivity, String groupId, String groupName) {
        Intent intent = new Intent(mActivity, GroupNameActivity.class);
        intent.putExtra("intent_group_id", groupId);
        intent.putExtra("intent_GROUP_NAME", groupName);
        mActivity.startActivityForResult(intent, 25);
    }

    @Override
    protected GroupNameContract.Presenter createPresenter() {
        return new GroupNamePresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(getString(R.string.edit_group_name));
        tvMenu.setText(getString(R.string.group_notice_finish));
        Intent intent = getIntent();
        groupId = intent.getStringExtra("intent_group_id");
        String groupName = intent.getStringExtra("intent_GROUP_NAME");
        etGroupName.setText(groupName);
        // Back finishes without calling setResult, so the caller receives RESULT_CANCELED. Each
        // button passes only its first tap per second and ignores taps while mPresenter is null.
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());
        RxView.clicks(tvMenu)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> this.editGroupName());
        // Passing null to setText leaves the field empty.
        RxView.clicks(ivClear)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> etGroupName.setText(null));
    }

    /**
     * The text is read when confirm is pressed, not when the dialog opens. It is sent exactly as
     * typed, with no trimming or empty check on this side. The negative button only closes the
     * dialog.
     */
    private void editGroupName() {
        new AlertDialog.Builder(this)
                .setTitle(null)
                .setMessage(getString(R.string.update_group_name_tips))
                .setPositiveButton(R.string.update_group_name_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPresenter.updateGroupName(groupId, etGroupName.getText().toString());
                    }
                })
                .setNegativeButton(R.string.update_group_name_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create().show();
    }

    @Override
    public void updateSuccess() {
        // RESULT_OK tells the caller that the name was changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_name;
    }
}
