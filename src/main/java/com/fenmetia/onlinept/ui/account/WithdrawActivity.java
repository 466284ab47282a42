/*
 * Lets the user withdraw part or all of a balance to a chosen bank card. The balance arrives as a
 * string in the intent, is shown on screen, and serves as the upper limit. Bank cards load into a
 * bottom popup: page 1 comes from initEventAndData and later pages load when the popup asks, with
 * onCardList and onError passing results or failure to it. Picking a card sets curBankData, and
 * the withdraw button checks the amount and the card before sending a WithdrawBody. onApplySuccess
 * shows a toast and closes the screen.
 */
package com.fenmetia.onlinept.ui.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.account.WithdrawContract;
import com.fenmetia.onlinept.model.bean.account.BankCardData;
import com.fenmetia.onlinept.model.http.body.WithdrawBody;
import com.fenmetia.onlinept.presenter.account.WithdrawPresenter;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.fenmetia.onlinept.widget.BankSelectPopWindow;

import java.util.concurrent.TimeUnit;

public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements WithdrawContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_menu)
    TextView tvMenu;

    @BindView(R.id.ll_select_bank)
    LinearLayout llSelectBank;

    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;

    @BindView(R.id.et_amount)
    EditText etAmount;

    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;

    @BindView(R.id.tv_balance_amount)
    TextView tvBalanceAmount;

    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;

    private BankSelectPopWindow bankSelectPopWindow;

    /**
     * Page size for every card-list request.
     */
    private int pageSize = 10;

    /**
     * Balance as received, parsed to a Double to compare with the entered amount.
     */
    private String balance;

    /**
     * Card picked in the popup; while it is null, the withdraw request is blocked.
     */
    private BankCardData.ListBean curBankData;


    public static void start(Context context, String balance) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        // The balance travels as the caller's string under "intent_balance", read back in initEventAndData.
        intent.putExtra("intent_balance", balance);
        context.startActivity(intent);
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.withdraw);
        tvMenu.setText(R.string.withdraw_detail);
        RxView.clicks(ivBack)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(this.bindAutoDispose())
                .subscribe(object -> {
                    finish();
                });
        // The menu opens the withdrawal detail list, throttled like the back button to one click
        // per 1000 ms.
        RxView.clicks(tvMenu)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(this.bindAutoDispose())
                .subscribe(object -> {
                    WithdrawDetailActivity.start(this);
                });
        balance = getIntent().getStringExtra("intent_balance");
        tvBalanceAmount.setText(balance);
        // The popup must exist before getCardList, because onCardList and onError write to it.
        initPopWindow();
        // 查询银行卡列表
        mPresenter.getCardList(1, pageSize);
        tvAllWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills the amount field with the full balance string.
                etAmount.setText(balance);
            }
        });
        tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: empty or unreadable amount, zero, more than the balance, no card,
                // then a card without a bank id. Only when all pass is a request sent.
                if (TextUtils.isEmpty(etAmount.getText())) {
                    showToast(getString(R.string.input_withdraw_amount));
                } else if (!isNumber(etAmount.getText().toString())) {
                    showToast(getString(R.string.input_withdraw_amount));
                } else if (Double.valueOf(etAmount.getText().toString()) == 0) {
                    showToast(getString(R.string.withdraw_amount_not_zero));
                } else if (Double.valueOf(etAmount.getText().toString()) > Double.valueOf(balance)) {
                    showToast(getString(R.string.withdraw_amount_error));
                } else if (curBankData == null) {
                    showToast(getString(R.string.select_arrival_bank));
                } else if (TextUtils.isEmpty(curBankData.getBankId())) {
                    showToast(getString(R.string.select_arrival_bank));
                } else {
                    // The amount is sent as the typed text, not as the parsed number.
                    mPresenter.postWithdraw(new WithdrawBody(curBankData.getBankId(), etAmount.getText().toString()));
                }
            }
        });
        llSelectBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles, so a second tap on the row closes an open popup.
                if (bankSelectPopWindow.isShowing()) {
                    bankSelectPopWindow.dismiss();
                } else {
                    // Shown at the bottom of the ll_withdraw view.
                    bankSelectPopWindow.showAtLocation((View) findViewById(R.id.ll_withdraw), Gravity.BOTTOM, 0, 0);
                    // The background is dimmed to half alpha while the popup shows. The popup's
                    // dismiss listener restores it.
                    DisplayUtil.setBackgroundAlpha(WithdrawActivity.this, 0.5f);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void onCardList(BankCardData bankCardData) {
        // Hands the loaded page of cards to the popup.
        bankSelectPopWindow.updateData(bankCardData);
    }

    @Override
    public void onError() {
        // Lets the popup show that the load failed.
        bankSelectPopWindow.updateFail();
    }

    @Override
    public void onApplySuccess() {
        showToast(getString(R.string.success));
        finish();
    }

    /**
     * True when Double.valueOf accepts the text, as with "12.5"; "abc" throws
     * NumberFormatException and gives false.
     */
    private static boolean isNumber(String text) {
        try {
            Double.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Dismissing the popup restores full background alpha, and picking a card stores it and shows
     * its bank name. Adding a card opens AddBankCardActivity, and load-more asks for the page the
     * popup supplies.
     */
    private void initPopWindow() {
        bankSelectPopWindow = new BankSelectPopWindow(this);
        bankSelectPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DisplayUtil.setBackgroundAlpha(WithdrawActivity.this, 1f);
            }
        });
        bankSelectPopWindow.setOnClickListener(new BankSelectPopWindow.OnClickListener() {
            @Override
            public void onItemClick(BankCardData.ListBean data) {
                tvBankCard.setText(data.getBankName());
                curBankData = data;
            }

            @Override
            public void onAddCard() {
                AddBankCardActivity.start(WithdrawActivity.this);
            }

            @Override
            public void onLoadMore(int page) {
                // Uses the popup's page number with the same pageSize.
                mPresenter.getCardList(page, pageSize);
            }

        });
    }

}
