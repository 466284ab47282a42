/*
 * Shows the details of one withdrawal record. start passes the record's extract id as an intent
 * extra. On startup the activity reads that id, sets up the back button and asks the presenter for
 * the record. onSuccess then fills every field, picks a status label from the numeric status, and
 * shows the arrival-time row only for one scale value.
 */
package com.fenmetia.onlinept.ui.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.account.WithdrawDetailItemContract;
import com.fenmetia.onlinept.model.bean.account.WithdrawDetailItemData;
import com.fenmetia.onlinept.presenter.account.WithdrawDetailItemPresenter;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.concurrent.TimeUnit;

public class WithdrawDetialItemActivity extends BaseActivity<WithdrawDetailItemPresenter>
        implements WithdrawDetailItemContract.View {


    /**
     * The extra key must match the key read in initEventAndData, or the activity gets a null id.
     */
    public static void start(Context context, String extractId) {
        Intent intent = new Intent(context, WithdrawDetialItemActivity.class);
        intent.putExtra("withdraw_extract_id", extractId);
        context.startActivity(intent);
    }


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_withdraw_title)
    TextView tvWithdrawTitle;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_withdraw_amount)
    TextView tvWithdrawAmount;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_arrival_time)
    TextView tvArrivalTime;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_extractNo)
    TextView tvExtractNo;
    @BindView(R.id.tv_arrival_time_title)
    TextView tvArrivalTimeTitle;

    private String extractId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_detial_item;
    }

    @Override
    protected WithdrawDetailItemPresenter createPresenter() {
        return new WithdrawDetailItemPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.withdraw_detail_item);

        // getStringExtra returns null when the activity was started without this extra.
        extractId = getIntent().getStringExtra("withdraw_extract_id");

        //点击返回
        RxView.clicks(ivBack)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());

        // The presenter is asked for the record only after the id has been read from the intent.
        mPresenter.getWithdrawDetailItem(extractId);
    }

    @Override
    public void onSuccess(WithdrawDetailItemData data) {
        tvWithdrawTitle.setText(data.getTitle());
        tvAmount.setText(data.getAmount() + "");
        // Status 0 shows the applied label and 1 the checked label; any other value, not only 2,
        // shows the passed label.
        tvStatus.setText(data.getStatus() == 0 ? getResources().getString(R.string.withdraw_status_applied) :
                (data.getStatus() == 1 ? getResources().getString(R.string.withdraw_status_checked) :
                        getResources().getString(R.string.withdraw_status_passed)));
        tvWithdrawAmount.setText(data.getApplyAmount() + "");
        tvFee.setText(data.getFee() + "");
        // The apply time is divided by 1000 before formatting.
        tvApplyTime.setText(DateUtil.getTimeString(data.getApplyTime() / 1000, "yyyy-MM-dd HH:mm:ss"));
        // The arrival time and its title are shown only when getScale is exactly 2.0; any other
        // value hides both. The else branch sets them visible again explicitly.
        if (data.getScale() != 2.0){
            tvArrivalTimeTitle.setVisibility(View.GONE);
            tvArrivalTime.setVisibility(View.GONE);
        } else {
            tvArrivalTimeTitle.setVisibility(View.VISIBLE);
            tvArrivalTime.setVisibility(View.VISIBLE);
            tvArrivalTime.setText(DateUtil.getTimeString(data.getArrivalTime() / 1000, "yyyy-MM-dd HH:mm:ss"));
        }
        tvBankName.setText(data.getBankCode());
        tvExtractNo.setText(data.getExtractNo());
    }
}
