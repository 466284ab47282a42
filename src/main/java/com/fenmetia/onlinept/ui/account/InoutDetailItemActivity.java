/*
 * Shows one income or expense entry, passed in as a serialized InoutDetailItemData under
 * "inout_detail_item". No presenter is used, so createPresenter returns null. The title, type,
 * amount and balance are filled for every entry. Entries with business 3 hide the id row and show
 * an arrival time in the type row; all other entries show the id and the business time.
 */
package com.fenmetia.onlinept.ui.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.model.bean.account.InoutDetailItemData;
import com.fenmetia.onlinept.util.DateUtil;

public class InoutDetailItemActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_menu)
    TextView tvMenu;

    @BindView(R.id.tv_inout_title)
    TextView tvInoutTitle;

    @BindView(R.id.tv_balance_id)
    TextView tvBalanceId;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.tv_balance)
    TextView tvBalance;


    /**
     * The data object travels as a Serializable extra and is read back under the same key in
     * initEventAndData.
     */
    public static void start(Context context, InoutDetailItemData data) {
        Intent intent = new Intent(context, InoutDetailItemActivity.class);
        intent.putExtra("inout_detail_item", data);
        context.startActivity(intent);
    }

    @Override
    protected AbstractPresenter createPresenter() {
        // Returns no presenter, since this screen makes no requests.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inout_detail_item;
    }

    @Override
    protected void initEventAndData() {
        InoutDetailItemData data = (InoutDetailItemData) getIntent().getSerializableExtra("inout_detail_item");
        tvTitle.setText(R.string.inout_detail_item);
        tvInoutTitle.setText(data.getTitle());
        // amountType 0 picks the income label and any other value the expense label, the same
        // split the list uses for its sign.
        tvType.setText(getResources().getString(R.string.business_amount_type) + "：" + (data.getAmountType() == 0 ? getResources().getString(R.string.income) : getResources().getString(R.string.expend)));
        tvAmount.setText(getResources().getString(R.string.business_amount) + "：" + data.getAmount());
        tvBalance.setText(getResources().getString(R.string.business_balance) + "：" + data.getBalance());
        // For business 3, tvType is overwritten with the arrival time, and tvTime keeps whatever
        // the layout gives it.
        if (data.getBusiness() == 3) {
            tvBalanceId.setVisibility(View.GONE);
            // Dividing by 1000 with integer division drops the last three digits before formatting
            // as year.month.day hours:minutes:seconds.
            tvType.setText(getResources().getString(R.string.withdraw_arrival_time) + "：" + DateUtil.getTimeString(data.getBusinessTime() / 1000L, "yyyy.MM.dd HH:mm:ss"));
        } else {
            tvBalanceId.setVisibility(View.VISIBLE);
            tvBalanceId.setText(getResources().getString(R.string.business_id) + "：" + data.getBusinessId());
            tvTime.setText(getResources().getString(R.string.business_time) + "：" + DateUtil.getTimeString(data.getBusinessTime() / 1000L, "yyyy.MM.dd HH:mm:ss"));
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
