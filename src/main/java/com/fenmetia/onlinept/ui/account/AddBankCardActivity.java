/*
 * Collects a new bank card's holder, number, bank and type, then sends them to
 * AddBankCardPresenter as a BindBankCardBody. The bank and the type are picked in list dialogs.
 * The chosen index selects both a display name and a code from parallel arrays, and the bank code
 * also restyles the card preview. submit() checks the fields in a fixed order and stops at the
 * first missing one, and onSuccess shows a toast and closes the screen.
 */
package com.fenmetia.onlinept.ui.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.account.AddBankCardContract;
import com.fenmetia.onlinept.model.BankCardModel;
import com.fenmetia.onlinept.model.http.body.BindBankCardBody;
import com.fenmetia.onlinept.presenter.account.AddBankCardPresenter;
import com.fenmetia.onlinept.widget.CommonItemSelectDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Binds a bank card: holder, number, bank and card type. The bank is picked from the banks
 * BankCardModel knows, and the card preview takes that bank's logo and colour.
 */
public class AddBankCardActivity extends BaseActivity<AddBankCardPresenter> implements AddBankCardContract.View {

    /**
     * Same order as the string array bank_names.
     */
    private static final String[] BANK_CODES = {"ICBC", "ABC", "BOC", "CCB", "COMM", "PSBC", "CMB", "CITIC", "SPDB",
            "CMBC", "CIB", "SPABANK", "HXBANK", "GDB", "CEB", "BJBANK", "SHBANK", "NBBANK"};
    /**
     * Card type codes. The labels shown are built from these through BankCardModel.getCardType in
     * the same order, so dialog index i maps back to CARD_TYPES[i].
     */
    private static final String[] CARD_TYPES = {"DC", "CC", "SCC", "PC"};

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * All three stay null until chosen in a dialog, and bankName is always set together with bank;
     * submit() sends nothing while bank or cardType is null.
     */
    private String bank, bankName, cardType;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected AddBankCardPresenter createPresenter() {
        return new AddBankCardPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.add_bank_card);
        ivBack.setOnClickListener(view -> finish());
        // Read once, so the dialog and the index lookup share one list. The resource must not be
        // longer than BANK_CODES, or BANK_CODES[i] throws for the extra entries.
        List<String> bankNames = Arrays.asList(getResources().getStringArray(R.array.bank_names));
        tvBank.setOnClickListener(view -> new CommonItemSelectDialog()
                .setNotice(getString(R.string.select_bank))
                .setList(bankNames)
                .setOnItemClick(i -> {
                    // Example: picking the third entry (i = 2) stores BANK_CODES[2] as the code
                    // and the third resource name as bankName, and both go into the request.
                    bank = BANK_CODES[i];
                    bankName = bankNames.get(i);
                    tvBank.setText(bankName);
                    ivBankLogo.setImageResource(BankCardModel.INSTANCE.getCardBigLogo(bank));
                    llCard.setBackgroundResource(BankCardModel.INSTANCE.getCardBgResource(bank));
                }).show(getSupportFragmentManager()));
        // Built once up front, so each opening of the dialog shows the same localized labels in
        // CARD_TYPES order.
        List<String> typeNames = new ArrayList<>();
        for (String type : CARD_TYPES) {
            typeNames.add(BankCardModel.INSTANCE.getCardType(this, type));
        }
        tvCardType.setOnClickListener(view -> new CommonItemSelectDialog()
                .setNotice(getString(R.string.select_card_type))
                .setList(typeNames)
                .setOnItemClick(i -> {
                    cardType = CARD_TYPES[i];
                    tvCardType.setText(typeNames.get(i));
                }).show(getSupportFragmentManager()));
        tvSubmit.setOnClickListener(view -> submit());
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        // Removes spaces anywhere in the number, so "1234 5678" is sent as "12345678"; the name is
        // only trimmed at its ends.
        String cardNo = etCardNo.getText().toString().replace(" ", "");
        // The order of checks decides which toast appears: with an empty name and no bank picked,
        // only the cardholder prompt shows.
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.input_cardholder));
        } else if (TextUtils.isEmpty(cardNo)) {
            showToast(getString(R.string.input_card_no));
        } else if (bank == null) {
            showToast(getString(R.string.select_bank));
        } else if (cardType == null) {
            showToast(getString(R.string.select_card_type));
        } else {
            BindBankCardBody body = new BindBankCardBody();
            body.setCardholder(name);
            body.setCardNo(cardNo);
            body.setBank(bank);
            body.setBankName(bankName);
            body.setCardType(cardType);
            // Nothing here clears the form, so it stays filled until onSuccess closes the screen.
            mPresenter.bindCard(body);
        }
    }

    @Override
    public void onSuccess() {
        showToast(getString(R.string.success));
        finish();
    }
}
