/*
 * Shows the wallet balance and opens the withdraw, income/expense and bank card screens.
 * initEventAndData wires the clicks. onResume asks MyAccountPresenter for the account, and the
 * presenter answers through onAccount, which stores the raw balance string and shows a formatted
 * copy. The withdraw click reads that stored string, so withdrawing waits on the first answer.
 */
package com.fenmetia.onlinept.ui.account;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.account.MyAccountContract;
import com.fenmetia.onlinept.model.bean.account.MyAccountData;
import com.fenmetia.onlinept.presenter.account.MyAccountPresenter;
import com.fenmetia.onlinept.util.CommonUtil;

/**
 * My wallet: the balance, a withdraw button, the income/expense details and the bank cards. The balance is
 * fetched again on every resume, so it is current after a withdrawal.
 */
public class AccountActivity extends BaseActivity<MyAccountPresenter> implements MyAccountContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.ll_inout_detail)
    LinearLayout llInoutDetail;
    @BindView(R.id.ll_bank_card)
    LinearLayout llBankCard;

    /**
     * Stays null until the first answer; withdrawing needs it.
     */
    private String balance;

    /**
     * Adds no extras and no new-task flag, so the context passed should be an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected MyAccountPresenter createPresenter() {
        return new MyAccountPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.my_account);
        ivBack.setOnClickListener(view -> finish());
        // Hands WithdrawActivity the raw balance, not the formatted text; a tap before onAccount
        // has run does nothing.
        tvWithdraw.setOnClickListener(view -> {
            if (balance != null) {
                WithdrawActivity.start(this, balance);
            }
        });
        llInoutDetail.setOnClickListener(view -> InoutActivity.start(this));
        llBankCard.setOnClickListener(view -> BankCardActivity.start(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show as well as on each return, so it is the only fetch this class
        // makes.
        mPresenter.getMyAccount();
    }

    @Override
    public void onAccount(MyAccountData data) {
        // Keeps the unformatted value for the withdraw screen; getFormedPrice is applied only to
        // what is displayed.
        balance = data.getBalance();
        tvBalance.setText(CommonUtil.getFormedPrice(balance));
    }
}
