/*
 * Shows an order-confirmation screen for a league booking passed in by intent. It fills a header
 * from LeagueCheckData, lists each session with steppers for its count, and keeps a running total.
 * When a coupon is set, every session is fixed at one place, the steppers are hidden and the price
 * becomes zero. Submitting builds a LeagueOrderBody from the current counts for the presenter,
 * whose onOrder callback goes to the main screen or to payment. The session beans inside data and
 * the adapter are shared by resetPrice, updateOrderCount and the steppers.
 */
package com.fenmetia.onlinept.ui.league.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueOrderContract;
import com.fenmetia.onlinept.model.bean.league.LeagueCheckData;
import com.fenmetia.onlinept.model.bean.league.LeagueOrderData;
import com.fenmetia.onlinept.model.http.body.LeagueOrderBody;
import com.fenmetia.onlinept.presenter.league.LeagueOrderPresenter;
import com.fenmetia.onlinept.ui.league.combo.SelectCouponActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.pay.PayActivity;
import com.fenmetia.onlinept.util.CommonUtil;
import com.fenmetia.onlinept.widget.LeagueRangeDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LeagueOrderActivity
    extends BaseActivity<LeagueOrderPresenter>
    implements LeagueOrderContract.View {

  private static final String INTENT_DATA = "INTENT_DATA";
  private static final String INTENT_DISTANCE = "INTENT_DISTANCE";
  @BindView(R.id.imgv)
  ImageView mImgv;
  @BindView(R.id.tv_name)
  TextView mTvName;
  @BindView(R.id.tv_coach)
  TextView mTvCoach;
  @BindView(R.id.tv_address)
  TextView mTvAddress;
  @BindView(R.id.tv_distance)
  TextView mTvDistance;
  @BindView(R.id.recycler)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_price)
  TextView mTvPrice;
  @BindView(R.id.rl_back)
  RelativeLayout rlBack;
  @BindView(R.id.tv_combo_name)
  TextView tvComboName;
  @BindView(R.id.ll_combo)
  CardView llCombo;
  @BindView(R.id.tv_commit)
  TextView tvCommit;
  @BindView(R.id.tv_agency)
  TextView tvAgency;

  private Context mContext;
  /**
   * Parcelled booking data from the intent. Its session beans are edited in place as counts
   * change, and clickOrder reads them back.
   */
  private LeagueCheckData data;
  private CommonAdapter mAdapter;
  /**
   * Sum of amount times count over all sessions, or 0 while a coupon is selected; clickOrder tests
   * it for exactly 0.
   */
  private float price = 0;
  /**
   * Null means no coupon. It is set either from the first preselected entry in initComboView or
   * from the picker's result in onActivityResult.
   */
  private LeagueCheckData.UseUserMealVOSBean selectCoupon;

  private String agencyName;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_league_order;
  }

  /**
   * data must not be null, since initEventAndData reads it directly; the agency name uses the
   * literal key "intent_agency" both here and when read back.
   */
  public static void start(Context context, LeagueCheckData data, String distance,
      String agencyName) {
    Intent intent = new Intent(context, LeagueOrderActivity.class);
    intent.putExtra(INTENT_DATA, data);
    intent.putExtra(INTENT_DISTANCE, distance);

    intent.putExtra("intent_agency", agencyName);

    context.startActivity(intent);
  }

  @Override
  protected LeagueOrderPresenter createPresenter() {
    return new LeagueOrderPresenter();
  }

  @Override
  protected void initEventAndData() {
    mContext = this;
    data = getIntent().getParcelableExtra(INTENT_DATA);

    agencyName = getIntent().getStringExtra("intent_agency");

    String distance = getIntent().getStringExtra(INTENT_DISTANCE);
    // Loads the first image, or an empty string when the list is empty, so get(0) is never called
    // on an empty list.
    Glide.with(mContext)
        .load(data.getImgs().isEmpty() ? "" : data.getImgs().get(0))
        .transform(new CenterCrop())
        .into(mImgv);
    mTvName.setText(data.getLeagueName());
    mTvCoach.setText(data.getCoach());

    tvAgency.setText(agencyName);

    String address = data.getLandmark() + data.getSiteAddressDetail();

    mTvAddress.setText(address);
    mTvDistance.setText(distance);
    // initRecycler must run before updateOrderCount, because that method calls
    // mAdapter.notifyDataSetChanged.
    initRecycler();

    updateOrderCount();
    initComboView();
  }

  private void initRecycler() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

    mAdapter = new CommonAdapter<LeagueCheckData.LeagueOrderDetailConfirmVOSBean>(
        mContext,
        R.layout.item_league_order,
        data.getLeagueOrderDetailConfirmVOS()) {
      @Override
      protected void convert(ViewHolder holder, LeagueCheckData.LeagueOrderDetailConfirmVOSBean item,
          int position) {
        // Each row shows the count, the session date as yyyy/MM/dd from epoch milliseconds,
        // number, number minus lastApplyNumber, and the fee. The steppers are visible only while
        // numEnable is true, which updateOrderCount clears when a coupon is chosen.
        holder
            .setText(R.id.tv_num, String.valueOf(item.getNum()))
            .setText(R.id.tv_time, item.getTime())
            .setText(R.id.tv_date,
                new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date(item.getLeagueDate())))
            .setText(R.id.tv_people, String.valueOf(item.getNumber()))
            .setText(R.id.tv_people_has,
                String.valueOf(item.getNumber() - item.getLastApplyNumber()))
            .setText(R.id.tv_people_total, String.valueOf(item.getNumber()))
            .setText(R.id.tv_fee, CommonUtil.getFormedPrice(String.valueOf(item.getAmount())))
            .setVisible(R.id.tv_cut, item.isNumEnable())
            .setVisible(R.id.tv_add, item.isNumEnable())
            .setOnClickListener(R.id.tv_cut, v -> {
              // The count never goes below 0; each change rebinds the row and recomputes the
              // total.
              if (item.getNum() > 0) {
                item.setNum(item.getNum() - 1);
                mAdapter.notifyItemChanged(position, new ArrayList());
                resetPrice();
              }
            })
            .setOnClickListener(R.id.tv_add, v -> {
              // lastApplyNumber caps the count; with 3 the count can go from 0 to 3. A tap at the
              // cap shows LeagueRangeDialog with the session's time and date instead of
              // incrementing.
              if (item.getNum() < item.getLastApplyNumber()) {
                item.setNum(item.getNum() + 1);
                mAdapter.notifyItemChanged(position, new ArrayList());
                resetPrice();
              } else {
                new LeagueRangeDialog(mContext).setTime(item.getTime() + " "
                    + new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(
                    new Date(item.getLeagueDate()))).show();
              }
            });
        ProgressBar bar = holder.getView(R.id.progress);

        // avoid division by zero when the league has no places
        int number = item.getNumber() == 0 ? 1 : item.getNumber();

        // Integer percentage: number 20 and lastApplyNumber 5 give (15 * 100) / 20 = 75.
        bar.setProgress(((item.getNumber() - item.getLastApplyNumber()) * 100) / number);
      }
    };

    mRecyclerView.setAdapter(mAdapter);
    resetPrice();

  }

  private void initComboView() {
    boolean canUseCoupon = false;
    // Takes the first coupon marked selected; any later marked ones are ignored.
    for (LeagueCheckData.UseUserMealVOSBean vos : data.getUseUserMealVOS()) {
      if (vos.isSel()) {
        canUseCoupon = true;
        selectCoupon = vos;
        break;
      }
    }
    if (canUseCoupon) {
      tvComboName.setText(selectCoupon.getMealName());
    } else {
      tvComboName.setText(getString(R.string.no_coupon_available));
    }

    updateOrderCount();

    llCombo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Opens the coupon picker with the full list; the choice comes back through
        // onActivityResult.
        SelectCouponActivity.start(mActivity, data.getUseUserMealVOS());
      }
    });
  }

  private void resetPrice() {
    price = 0;
    for (LeagueCheckData.LeagueOrderDetailConfirmVOSBean item : data
        .getLeagueOrderDetailConfirmVOS()) {
      // Example: amounts 30 and 45 with counts 2 and 1 give 30*2 + 45*1 = 105.
      price += item.getAmount() * item.getNum();
    }
    mTvPrice.setText(CommonUtil.getFormedPrice(String.valueOf(price)));
  }

  @OnClick(R.id.tv_commit)
  void clickOrder() {
    LeagueOrderBody body = new LeagueOrderBody();
    body.setLeagueId(data.getLeagueId());
    body.setTmlLeagueId(data.getTmlLeagueId());
    // One OrderBean per session, including sessions whose count is 0.
    List<LeagueOrderBody.OrderBean> orders = new ArrayList<>();
    for (LeagueCheckData.LeagueOrderDetailConfirmVOSBean item : data
        .getLeagueOrderDetailConfirmVOS()) {
      LeagueOrderBody.OrderBean bean = new LeagueOrderBody.OrderBean();
      bean.setLeagueTimeId(item.getLeagueTimeId());
      bean.setNumber(item.getNum());
      orders.add(bean);
    }
    body.setLeagueOrderGoodsParams(orders);

    // The meal id is sent only when a coupon is set and the total is 0, which is the state
    // updateOrderCount leaves after a coupon is chosen.
    if (price == 0 && selectCoupon != null) {
      body.setUserMealId(selectCoupon.getMealUserId());
    }

    mPresenter.fetchLeagueOrder(body);
  }

  @Override
  public void onOrder(LeagueOrderData data) {
    // When isPay is true no payment step follows, so the user returns to the main screen;
    // otherwise the order id, number and total go to PayActivity.
    if (data.isPay()) {
      MainActivity.start(mContext);
      showToast(getString(R.string.success));
    } else {
      PayActivity.start(mContext, data.getOrderId(), data.getOrderNo(), data.getTotalAmount(), "2");
    }
  }

  @OnClick(R.id.rl_back)
  void clickBack() {
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK with request code 21 replaces the coupon; the data here is the result intent,
    // not the field.
    if (resultCode == Activity.RESULT_OK && requestCode == 21) {
      selectCoupon = data.getParcelableExtra("intent_select_coupon");
      updateOrderCount();
    }
  }

  /**
   * Without a coupon, every session's steppers are enabled and the total is recomputed. With one,
   * each count is forced to 1, the steppers are disabled and the price shows 0. Either way the
   * whole list is rebound so rows pick up the new counts and visibility.
   */
  private void updateOrderCount() {
    if (selectCoupon == null) {
      tvComboName.setText(getString(R.string.do_not_use));
      for (LeagueCheckData.LeagueOrderDetailConfirmVOSBean item : data
          .getLeagueOrderDetailConfirmVOS()) {
        item.setNumEnable(true);
      }
      resetPrice();
    } else {
      tvComboName.setText(selectCoupon.getMealName());
      for (LeagueCheckData.LeagueOrderDetailConfirmVOSBean item : data
          .getLeagueOrderDetailConfirmVOS()) {
        item.setNum(1);
        item.setNumEnable(false);
      }
      price = 0;
      mTvPrice.setText(CommonUtil.getFormedPrice(String.valueOf(price)));
    }
    mAdapter.notifyDataSetChanged();
  }
}
