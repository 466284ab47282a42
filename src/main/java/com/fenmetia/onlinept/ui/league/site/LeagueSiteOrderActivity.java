/*
 * Shows the confirmed site rent for a league and places the order. The launcher puts a share
 * result in the intent, and initEventAndData reads it into data and fills the site, slot rows,
 * total and date from it. The pay button turns the league time part of data into a request body
 * for the presenter. When the presenter answers through onLeagueShareOrder, the pay screen opens
 * with the new order's id, number and amount.
 */
package com.fenmetia.onlinept.ui.league.site;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueReleaseContract;
import com.fenmetia.onlinept.model.bean.league.LeagueOrderSiteData;
import com.fenmetia.onlinept.model.bean.league.LeagueReleaseSelfData;
import com.fenmetia.onlinept.model.bean.league.LeagueReleaseShareData;
import com.fenmetia.onlinept.model.http.body.LeagueReleaseShareBody;
import com.fenmetia.onlinept.presenter.league.LeagueReleasePresenter;
import com.fenmetia.onlinept.ui.pay.PayActivity;
import com.fenmetia.onlinept.util.CommonUtil;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Site rent order for a league released on a shared site: the site, the day, each rented slot with
 * its price and the total. Paying places the order and opens the pay screen for a site order
 * (type "1").
 */
public class LeagueSiteOrderActivity extends BaseActivity<LeagueReleasePresenter> implements LeagueReleaseContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Share result read from the intent in initEventAndData; pay() builds the order body from it.
     */
    private LeagueReleaseShareData data;

    /**
     * The extra key must match the one read back in initEventAndData.
     */
    public static void start(Context context, LeagueReleaseShareData data) {
        Intent intent = new Intent(context, LeagueSiteOrderActivity.class);
        intent.putExtra("intent_share_data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_site_order;
    }

    @Override
    protected LeagueReleasePresenter createPresenter() {
        return new LeagueReleasePresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.site_order_confirm);
        ivBack.setOnClickListener(view -> finish());
        tvPay.setOnClickListener(view -> pay());
        data = getIntent().getParcelableExtra("intent_share_data");
        LeagueReleaseShareData.SiteConfirmOrderVOBean site = data.getSiteConfirmOrderVO();
        if (site != null) {
            // The room is added after a space only when present, e.g. landmark "Hall" and room
            // "201" show "Hall 201".
            tvLocation.setText(site.getSchoolroom() == null ? site.getLandmark() : site.getLandmark() + " " + site.getSchoolroom());
            // City, area and detail are joined with no separator.
            tvAddress.setText(site.getCity() + site.getArea() + site.getSiteAddressDetail());
            tvTotal.setText(getString(R.string.total) + CommonUtil.getFormedPrice(site.getTotalSiteAmount()) + getString(R.string.price_unit));
            if (site.getSiteOrderGoodsDetails() != null) {
                for (LeagueReleaseShareData.SiteConfirmOrderVOBean.SiteOrderGoodsDetailsBean goods : site.getSiteOrderGoodsDetails()) {
                    // One plain TextView per rented slot is appended to llGoods, reading time, two
                    // spaces, the formatted price and the unit.
                    TextView tvGoods = new TextView(this);
                    tvGoods.setText(goods.getTime() + "  " + CommonUtil.getFormedPrice(goods.getAmount()) + getString(R.string.price_unit));
                    llGoods.addView(tvGoods);
                }
            }
        }
        if (data.getLeagueTimeConfirmResultVO() != null) {
            // The start date is taken as epoch milliseconds and shown as year, month and day.
            tvTime.setText(DateUtil.date2String(new Date(data.getLeagueTimeConfirmResultVO().getLeagueStartDate()), "yyyy年MM月dd日"));
        }
    }

    /**
     * Sends the confirmed league slots back unchanged to place the order.
     */
    private void pay() {
        LeagueReleaseShareData.LeagueTimeConfirmResultVOBean result = data.getLeagueTimeConfirmResultVO();
        // Without a time result there is nothing to order, so the tap does nothing.
        if (result == null) {
            return;
        }
        LeagueReleaseShareBody body = new LeagueReleaseShareBody();
        body.setTmlLeagueId(result.getTmlLeagueId());
        body.setLeagueStartDate(result.getLeagueStartDate());
        body.setReleaseId(result.getReleaseId());
        // Each slot's number and amount are sent as their decimal text; a missing slot list yields
        // an empty list rather than null.
        List<LeagueReleaseShareBody.LeagueTimeVOS> times = new ArrayList<>();
        if (result.getLeagueTimeVOS() != null) {
            for (LeagueReleaseShareData.LeagueTimeConfirmResultVOBean.LeagueTimeVOSBean bean : result.getLeagueTimeVOS()) {
                LeagueReleaseShareBody.LeagueTimeVOS vos = new LeagueReleaseShareBody.LeagueTimeVOS();
                vos.setTime(bean.getTime());
                vos.setNumber(String.valueOf(bean.getNumber()));
                vos.setAmount(String.valueOf(bean.getAmount()));
                times.add(vos);
            }
        }
        body.setLeagueTimeVOS(times);
        // The slots go back in the same order and with the same values as received; the answer
        // arrives in onLeagueShareOrder.
        mPresenter.fetchLeagueShareOrder(body);
    }

    @Override
    public void onLeagueShareOrder(LeagueOrderSiteData data) {
        // Hands the order's id, number and total to the pay screen; this screen is not finished
        // and stays beneath it.
        PayActivity.start(this, data.getOrderId(), data.getOrderNo(), data.getTotalAmount(), "1");
    }

    @Override
    public void onLeagueShareConfirm(LeagueReleaseShareData data) {

    }

    @Override
    public void onLeagueSelfInsert(LeagueReleaseSelfData data) {

    }
}
