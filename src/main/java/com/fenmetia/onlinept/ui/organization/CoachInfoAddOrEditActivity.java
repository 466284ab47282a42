/*
 * A form for creating a coach, or for editing one when it is started with the edit flag, coach id
 * and group name. initEventAndData wires the click streams, then initData reads the extras, then
 * it requests the group list and, in edit mode only, the coach's details. Presenter callbacks fill
 * the group picker, prefill the form, reload the groups after one is added, and close the screen
 * after a save or delete. Each qualification is kept twice, as a string in qualifications and as a
 * chip view in flex, and deletion uses a chip's position in flex as its index in the list.
 */
package com.fenmetia.onlinept.ui.organization;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.flexbox.FlexboxLayout;
import com.hbb20.CountryCodePicker;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.organization.CoachInfoAddOrEditContract;
import com.fenmetia.onlinept.model.bean.organization.AddGroupData;
import com.fenmetia.onlinept.model.bean.organization.GroupData;
import com.fenmetia.onlinept.model.bean.organization.OrganizationCoache;
import com.fenmetia.onlinept.presenter.organization.CoachInfoAddOrEditPresenter;
import com.fenmetia.onlinept.widget.AddQualificationOrGroupDialog;
import com.fenmetia.onlinept.widget.DeleteQualificationDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CoachInfoAddOrEditActivity extends BaseActivity<CoachInfoAddOrEditContract.Presenter> implements CoachInfoAddOrEditContract.View {
    /**
     * Add mode: there are no extras, so isEdit stays false and coachId stays null.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CoachInfoAddOrEditActivity.class));
    }

    /**
     * Edit mode: the group name is only displayed, while coachId drives the load, save and delete
     * calls.
     */
    public static void start(Context context, String groupName, String coachId) {
        Intent intent = new Intent(context, CoachInfoAddOrEditActivity.class);
        intent.putExtra("intent_GROUP_NAME", groupName);
        intent.putExtra("intent_coach_id", coachId);
        intent.putExtra("intent_is_edit", true);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.et_coach_name)
    EditText etCoachName;  //输入教练名字
    @BindView(R.id.spinner)
    Spinner spinner;   //选择教练的性别
    @BindView(R.id.iv_add_qualification)
    ImageView ivAddQualification;// 添加证书
    @BindView(R.id.flex)
    FlexboxLayout flex;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.et_coach_phone)
    EditText etCoachPhone;
    @BindView(R.id.tv_coach_group)
    TextView tvCoachGroup;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * Qualification texts, kept in the same order as the chip views added to flex.
     */
    private ArrayList<String> qualifications = new ArrayList<>();
    /**
     * Groups from the last list response; index i here matches index i in pickerList.
     */
    private ArrayList<GroupData> groups = new ArrayList<>();
    /**
     * Picker labels: each group's name, then one trailing add-group entry, so after a response its
     * size is groups.size() + 1.
     */
    private ArrayList<Object> pickerList = new ArrayList<>();
    /**
     * The id sent by submit; it is set by a picker choice or by the loaded coach.
     */
    private String groupId;
    private String coachId;
    private AddQualificationOrGroupDialog addDialog;
    private String groupName;
    private boolean isEdit;

    @Override                                                    //实现父类的创建Presenter的方法
    protected CoachInfoAddOrEditContract.Presenter createPresenter() {
        return new CoachInfoAddOrEditPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.coach_manage);
        tvMenu.setText(R.string.delete_coach);
        // INVISIBLE keeps the delete entry's space in the layout; initData shows it only in edit
        // mode.
        tvMenu.setVisibility(View.INVISIBLE);

        //点击返回时关闭当前页面
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(o -> mPresenter != null).as(bindAutoDispose()).subscribe(o -> finish());
        //点击添加证书后弹出添加证书的Dialog
        RxView.clicks(ivAddQualification).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(o -> mPresenter != null).as(bindAutoDispose()).subscribe(o -> {
            // Like the other buttons here, this accepts at most one click per second and ignores
            // clicks while mPresenter is null.
            popAddQualificationOrGroupDialog(getResources().getString(R.string.dialog_coach_qualification), true);   //添加证书
        });
        //点击向下箭头弹出一个选框用于选择教练所属组别
        RxView.clicks(ivArrow).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(o -> mPresenter != null).as(bindAutoDispose()).subscribe(o -> {
            popChooseGroupDialog();
        });
        //点击保存按钮后提交所有输入的信息
        RxView.clicks(tvSave).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(o -> mPresenter != null).as(bindAutoDispose()).subscribe(o -> submit());

        // Delete can be reached only in edit mode, where tvMenu is visible; in add mode coachId is
        // null.
        RxView.clicks(tvMenu).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(o -> mPresenter != null).as(bindAutoDispose()).subscribe(o -> deleteCoach());
        // initData must run before request, since request reads the isEdit and coachId values set
        // there.
        initData();
        requestForGroup();
        request();
    }

    private void requestForGroup() {
        mPresenter.getGroupList();
    }

    private void request() {
        // In add mode nothing is loaded and the form starts empty.
        if (isEdit) {
            mPresenter.getCoachInfo(coachId);
        }
    }

    private void initData() {
        coachId = getIntent().getStringExtra("intent_coach_id");
        groupName = getIntent().getStringExtra("intent_GROUP_NAME");
        isEdit = getIntent().getBooleanExtra("intent_is_edit", false);
        if (isEdit) {
            tvMenu.setVisibility(View.VISIBLE);
        }
    }

    private void submit() {
        // Name and phone must be non-blank after trimming and a group label must be shown; gender
        // and qualifications are not checked, and the untrimmed texts are what get sent.
        if (etCoachName.getText().toString().trim().isEmpty() || etCoachPhone.getText().toString().trim().isEmpty() || tvCoachGroup.getText().toString().isEmpty()) {
            showToast(getResources().getString(R.string.info_not_complete));
            return;
        }
        OrganizationCoache coache = new OrganizationCoache();
        coache.setCoachName(etCoachName.getText().toString());
        // Gender is the spinner position, the same index that onGetCoachInfoSuccess passes back to
        // setSelection.
        coache.setGender(spinner.getSelectedItemPosition());
        coache.setGroupId(groupId);
        // getFullNumber is prefixed with "+"; onGetCoachInfoSuccess strips the "+" to parse it
        // back.
        // The prefix is the country code alone (the number goes in telephone); getFullNumber would
        // need a registered number field and would add the number.
        coache.setPrefix("+" + ccp.getSelectedCountryCode());
        coache.setTelephone(etCoachPhone.getText().toString());
        coache.setCoachQualifications(qualifications);
        // Only the edit path sends the coach id; the screen closes in onEditCoachSuccess or
        // onAddCoachSuccess.
        if (isEdit) {
            coache.setCoachId(coachId);
            mPresenter.editCoach(coache);
        } else {
            mPresenter.addCoach(coache);
        }
    }

    private void deleteCoach() {
        mPresenter.deleteCoach(coachId);
    }


    /**
     * 用于选择组别时弹出选框
     */
    private void popChooseGroupDialog() {
        //条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {       //条件选择器选择监听事件
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The last picker entry sits at index groups.size(); with 3 groups, for example,
                // index 3 is the add-group entry and opens the name dialog instead of selecting a
                // group.
                if (options1 == groups.size()) {
                    popAddQualificationOrGroupDialog(getResources().getString(R.string.dialog_group_name), false);
                } else {
                    // The label and the id are taken from the same index, which works because
                    // pickerList was built from groups in the same order.
                    tvCoachGroup.setText(pickerList.get(options1).toString());
                    groupId = groups.get(options1).getGroupId();
                }
            }
        }).setSubmitText(getResources().getString(R.string.comfirm)).setCancelText(getResources().getString(R.string.cancel))
                .setSubmitColor(getResources().getColor(R.color.textBlue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.textGrey))//取消按钮文字颜色
                .build();
        pvOptions.setPicker(pickerList); //条件选项一
        pvOptions.show();
    }

    /**
     * @param isQualification 是否为添加证书。若为false则为添加组别
     * @describe 添加证书或添加组别
     */
    public void popAddQualificationOrGroupDialog(String title, boolean isQualification) {
        // The click handler reads addDialog when clicked, so it uses the dialog most recently
        // created here.
        addDialog = new AddQualificationOrGroupDialog(this, title);
        addDialog.setOnDialogClick(new AddQualificationOrGroupDialog.OnClick() {
            @Override
            public void click() {
                if (isQualification) {
                    addQualification(addDialog.getEditText());
                } else {
                    addGroup(addDialog.getEditText());
                }
            }
        });
        addDialog.show();
    }

    /**
     * Nothing is added locally; onAddGroupSuccess reloads the list, so the new group then appears
     * in the picker.
     */
    private void addGroup(String editText) {
        mPresenter.addGroup(new AddGroupData(editText));
    }

    private void addQualification(String editText) {
        // Each chip's delete handler captures its own view, so deletion looks up the chip's
        // current position rather than its position when it was created.
        View quaView = View.inflate(this, R.layout.item_coach_qualification, null);
        ImageView ivDelete = quaView.findViewById(R.id.iv_delete);
        TextView tvQualification = quaView.findViewById(R.id.tv_qualification);
        tvQualification.setText(editText);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list entry and the view are both removed only if deletion is confirmed.
                popDeleteQualificaitonDialog(quaView);
            }
        });
        // The view and the string are appended together, so the chip at flex position i matches
        // index i in qualifications.
        flex.addView(quaView);
        flex.setVisibility(View.VISIBLE);
        qualifications.add(editText);
    }

    private void popDeleteQualificaitonDialog(View view) {
        DeleteQualificationDialog dialog = new DeleteQualificationDialog(this, getResources().getString(R.string.delete_qualification));
        dialog.setOnDeleteClick(new DeleteQualificationDialog.OnClick() {
            @Override
            public void click() {
                // Removing by the chip's current index keeps both collections in step; deleting
                // the second of three chips, for example, removes index 1 from both.
                qualifications.remove(flex.indexOfChild(view));
                flex.removeView(view);
                // Hides the row once the last chip is gone, the reverse of addQualification making
                // it visible.
                if (flex.getChildCount() == 0) {
                    flex.setVisibility(View.GONE);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onGetGroupListSuccess(List<GroupData> data) {
        // Both lists are rebuilt from scratch, so repeated reloads, such as after adding a group,
        // do not duplicate entries.
        groups.clear();
        pickerList.clear();
        groups.addAll(data);
        for (GroupData groupData : data) {
            pickerList.add(groupData.getGroupName());
        }
        // Appended last so that the picker's final index equals groups.size().
        pickerList.add(getResources().getString(R.string.add_group));
    }

    @Override
    public void onGetCoachInfoSuccess(OrganizationCoache coache) {
        groupId = coache.getGroupId();
        etCoachName.setText(coache.getCoachName());
        spinner.setSelection(coache.getGender());
        etCoachPhone.setText(coache.getTelephone());
        // The group label comes from the start extra, not from the response; groupId comes from
        // the response.
        tvCoachGroup.setText(groupName);
        // The prefix must be "+" followed by digits: "+86" becomes 86, and a non-numeric prefix
        // makes parseInt throw NumberFormatException.
        ccp.setCountryForPhoneCode(Integer.parseInt(coache.getPrefix().replace("+", "")));
        // Only the chip views are cleared here; each addQualification call below also appends to
        // qualifications.
        flex.removeAllViews();
        for (String qualification : coache.getCoachQualifications()){
            addQualification(qualification);
        }
    }

    @Override
    public void onAddGroupSuccess() {
        // Refreshes the picker so the new group can be chosen; it is not selected automatically.
        requestForGroup();
    }

    @Override
    public void onAddCoachSuccess() {
        showToast(getResources().getString(R.string.add_coach_success));
        finish();
    }

    @Override
    public void onEditCoachSuccess() {
        showToast(getResources().getString(R.string.edit_coach_success));
        finish();
    }

    @Override
    public void onDeleteCoachSuccess() {
        // Closes without a toast, unlike the add and edit callbacks.
        finish();
    }

    @Override                                     //实现父类的获取显示页面的布局文件的方法
    protected int getLayoutId() {
        return R.layout.activity_coach_info_add_or_edit;
    }
}
