/*
 * Shows the coupons passed in the intent, with name, validity range, message, check mark and
 * dimming, and returns the user's choice. There is no presenter, so all data comes from the intent
 * extra that start writes. Back returns without a result, "do not use" returns RESULT_OK with an
 * empty intent, and tapping a usable coupon returns it.
 */
package com.fenmetia.onlinept.ui.league.combo;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.model.bean.league.LeagueCheckData;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Picks one of the meal-card coupons an order offers. The caller gets RESULT_OK under request code
 * 21 with the coupon in "intent_select_coupon", or with no coupon when "do not use" is tapped.
 * Coupons that cannot be used are shown dimmed and cannot be picked.
 */
public class SelectCouponActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_not_use)
    TextView tvNotUse;

    /**
     * A null list is sent as an empty one. Copying into an ArrayList is needed because
     * putParcelableArrayListExtra takes an ArrayList, and it leaves the caller's list separate
     * from the extra.
     */
    public static void start(Activity activity, List<LeagueCheckData.UseUserMealVOSBean> coupons) {
        Intent intent = new Intent(activity, SelectCouponActivity.class);
        intent.putParcelableArrayListExtra("intent_coupon_list", coupons == null ? new ArrayList<>() : new ArrayList<>(coupons));
        // The caller's onActivityResult must check request code 21.
        activity.startActivityForResult(intent, 21);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_coupon;
    }

    @Override
    protected AbstractPresenter createPresenter() {
        // No presenter, so this screen makes no requests.
        return null;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.coupon);
        ivBack.setOnClickListener(view -> finish());
        tvNotUse.setOnClickListener(view -> {
            // Finishing without setResult leaves RESULT_CANCELED. This RESULT_OK with no coupon
            // lets the caller tell "do not use" apart from going back.
            setResult(RESULT_OK, new Intent());
            finish();
        });
        List<LeagueCheckData.UseUserMealVOSBean> coupons = getIntent().getParcelableArrayListExtra("intent_coupon_list");
        CouponAdapter adapter = new CouponAdapter(coupons);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            LeagueCheckData.UseUserMealVOSBean coupon = adapter.getData().get(position);
            // Taps on coupons whose isUse is false do nothing, and the screen stays open.
            if (coupon.isUse()) {
                Intent data = new Intent();
                data.putExtra("intent_select_coupon", coupon);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    public class CouponAdapter extends BaseQuickAdapter<LeagueCheckData.UseUserMealVOSBean, BaseViewHolder> {

        CouponAdapter(List<LeagueCheckData.UseUserMealVOSBean> data) {
            super(R.layout.item_coupon, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LeagueCheckData.UseUserMealVOSBean item) {
            // The start and end dates are taken as epoch milliseconds and shown in yyyy.MM.dd form
            // joined by "-". The check icon follows isSel as received, because this screen never
            // changes it. Unusable coupons are drawn at alpha 0.5.
            helper.setText(R.id.tv_title, item.getMealName())
                    .setText(R.id.tv_date, getString(R.string.valid_date)
                            + DateUtil.date2String(new Date(item.getMealStartDate()), "yyyy.MM.dd") + "-"
                            + DateUtil.date2String(new Date(item.getMealEndDate()), "yyyy.MM.dd"))
                    .setText(R.id.tv_info, item.getUseMsg())
                    .setImageResource(R.id.iv_check, item.isSel() ? R.drawable.ic_check_oval_selected : R.drawable.ic_check_grey_oval_normal)
                    .setAlpha(R.id.ll_content, item.isUse() ? 1f : 0.5f);
        }
    }
}
