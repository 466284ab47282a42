/*
 * Reads a key from a text field and rejects an empty one with a toast. Otherwise it wraps the key
 * in an OpenCardBody and passes it to the presenter's openCard. The presenter answers through
 * onSuccess with a message, which is toasted before the screen finishes. Failures do not reach any
 * method shown in this class.
 */
package com.fenmetia.onlinept.ui.person.cardPackage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.person.CDKeyCardContract;
import com.fenmetia.onlinept.model.http.body.OpenCardBody;
import com.fenmetia.onlinept.presenter.person.CDKeyCardPresenter;

/**
 * Activates a card with a CD key, opened from my card package; the server's message is shown and
 * the screen closes once the card is open.
 */
public class CDKeyCardActivity extends BaseActivity<CDKeyCardPresenter> implements CDKeyCardContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_cd_key)
    EditText etCdKey;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CDKeyCardActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cd_key_card;
    }

    @Override
    protected CDKeyCardPresenter createPresenter() {
        return new CDKeyCardPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.activate_card);
        ivBack.setOnClickListener(view -> finish());
        tvConfirm.setOnClickListener(view -> {
            // Trimmed so a key of only spaces counts as empty and is never sent.
            String key = etCdKey.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                showToast(getString(R.string.input_cd_key));
                return;
            }
            OpenCardBody body = new OpenCardBody();
            body.setActivationCode(key);
            mPresenter.openCard(body);
        });
    }

    @Override
    public void onSuccess(String string) {
        showToast(string);
        finish();
    }
}
