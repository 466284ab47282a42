/*
 * Loads the combo's details and the student reduction amount when the screen opens, checks a
 * student's details on request, and submits the order. mealId, read from the intent, goes into
 * both the detail request and the order body. studentAuthId stays null until a check comes back
 * with status 1, and every submit sends its current value, so an order sent before a passed check
 * carries null. When the order is accepted, its id, number and total go to PayActivity and this
 * screen closes.
 */
package com.fenmetia.onlinept.ui.league.combo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.combo.ComboBuyOrderContract;
import com.fenmetia.onlinept.model.bean.combo.ComboDetail;
import com.fenmetia.onlinept.model.bean.combo.StudentAuthBean;
import com.fenmetia.onlinept.model.bean.combo.SubmitComboBean;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.http.body.SubmitMealOrderBody;
import com.fenmetia.onlinept.model.http.body.SubmitStudentAuthBody;
import com.fenmetia.onlinept.presenter.combo.ComboBuyOrderPresenter;
import com.fenmetia.onlinept.ui.pay.PayActivity;
import com.fenmetia.onlinept.util.CommonUtil;

import java.util.List;

/**
 * Buying a combo (meal card): its order info and the student reduction; a student may verify
 * (name, school, student number) to get the reduction. The order, with an optional invitation
 * code, opens the payment screen as order type 3.
 */
public class ComboBuyOrderActivity extends BaseActivity<ComboBuyOrderPresenter> implements ComboBuyOrderContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.et_student_no)
    EditText etStudentNo;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Read from the "intent_meal_id" extra. It is sent with the detail request and with every
     * order body.
     */
    private String mealId;
    /** Set once the student check passes; the order then gets the reduction. */
    private String studentAuthId;

    /**
     * The extra key must match the one read in initEventAndData.
     */
    public static void start(Context context, String mealId) {
        Intent intent = new Intent(context, ComboBuyOrderActivity.class);
        intent.putExtra("intent_meal_id", mealId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_combo_buy_order;
    }

    @Override
    protected ComboBuyOrderPresenter createPresenter() {
        return new ComboBuyOrderPresenter();
    }

    @Override
    protected void initEventAndData() {
        mealId = getIntent().getStringExtra("intent_meal_id");
        tvTitle.setText(R.string.buy_combo);
        ivBack.setOnClickListener(view -> finish());
        tvAuth.setOnClickListener(view -> studentAuth());
        tvSubmit.setOnClickListener(view -> {
            // trim makes a code of only spaces count as empty. An empty code uses the constructor
            // that takes no code.
            String code = etInviteCode.getText().toString().trim();
            mPresenter.postComboOrder(TextUtils.isEmpty(code) ? new SubmitMealOrderBody(mealId, studentAuthId)
                    : new SubmitMealOrderBody(mealId, studentAuthId, code));
        });
        mPresenter.getComboOrder(mealId);
        mPresenter.getReduceAmount();
    }

    private void studentAuth() {
        String name = etRealName.getText().toString().trim();
        String school = etSchool.getText().toString().trim();
        String studentNo = etStudentNo.getText().toString().trim();
        // All three fields are required after trimming. If any is blank, a toast is shown and no
        // request is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(school) || TextUtils.isEmpty(studentNo)) {
            showToast(getString(R.string.student_info_not_complete));
            return;
        }
        SubmitStudentAuthBody body = new SubmitStudentAuthBody();
        body.setRealName(name);
        body.setSchool(school);
        body.setStudentNo(studentNo);
        mPresenter.postStudentAuth(body);
    }

    @Override
    public void onComboDetail(ComboDetail data) {
        tvName.setText(data.getMealName());
        tvNote.setText(data.getMealNote());
        // The amount is formatted by CommonUtil.getFormedPrice, then the unit string is appended.
        tvPrice.setText(CommonUtil.getFormedPrice(data.getAmount()) + getString(R.string.price_unit));
        Glide.with(this).load(data.getCoverImg()).placeholder(R.drawable.shape_league_dark_default).into(ivCover);
    }

    @Override
    public void onStudentAuthSuccess(StudentAuthBean data) {
        // Only status 1 counts as passed. Any other status leaves studentAuthId unchanged and the
        // button enabled, so the user can try again.
        if (data.getStatus() == 1) {
            studentAuthId = data.getStudentAuthId();
            tvAuth.setText(R.string.student_authed);
            // Disabled after a pass so the same student cannot send the check again.
            tvAuth.setEnabled(false);
        }
    }

    @Override
    public void onSubmitSuccess(SubmitComboBean data) {
        // "3" is the order type handed to PayActivity. finish removes this screen, so going back
        // from payment does not land here.
        PayActivity.start(this, data.getOrderId(), data.getOrderNo(), data.getTotalAmount(), "3");
        finish();
    }

    /**
     * The first entry's direction is the amount a verified student saves.
     */
    @Override
    public void onReduceAmount(List<DictData> data) {
        // An empty list leaves tvReduce with its layout text.
        if (!data.isEmpty()) {
            // String.replace swaps every "x" in the student_reduce text for the formatted amount,
            // so that letter must appear in the resource only as the placeholder.
            tvReduce.setText(getString(R.string.student_reduce).replace("x", CommonUtil.getFormedPrice(data.get(0).getDirection())));
        }
    }
}
