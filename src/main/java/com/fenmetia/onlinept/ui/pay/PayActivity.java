/*
 * Lets the user choose a payment method for one order and pay it. The start method passes the
 * order id, number, amount and type as extras, and the presenter returns the available methods to
 * onPayType, which fills the list with the first method selected. setPayBottom keeps isCanPay and
 * the pay button in step with that selection. clickPay sends a balance, Alipay or WeChat request
 * according to the selected method's code. The three success routes are the balance callback, the
 * Alipay result on mHandler and the WechatPaySuccess event, and they all end in paySuccess, which
 * navigates by order type.
 */
package com.fenmetia.onlinept.ui.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.pay.PayContract;
import com.fenmetia.onlinept.event.WechatPaySuccess;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.order.PayResult;
import com.fenmetia.onlinept.model.bean.order.WechatPayData;
import com.fenmetia.onlinept.model.bean.pay.PayData;
import com.fenmetia.onlinept.model.http.body.PayBody;
import com.fenmetia.onlinept.presenter.pay.PayPresenter;
import com.fenmetia.onlinept.ui.league.release.LeagueReleaseDetailActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.order.SiteOrderActivity;
import com.fenmetia.onlinept.ui.train.MyTraningListActivity;
import com.fenmetia.onlinept.ui.web.WebActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity<PayPresenter> implements PayContract.View {

    private static final String TAG = "PayActivity";
    /**
     * The what value that marks Alipay results posted to mHandler; handleMessage ignores every
     * other value.
     */
    private static final int SDK_PAY_FLAG = 19;

    private Context mContext;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private CommonAdapter mAdapter;
    @BindView(R.id.tv_fee)
    TextView mTvFee;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    /**
     * Shared by the adapter, setPayBottom and clickPay; each entry's select flag records the
     * chosen method, and onPayType and the row click listener leave exactly one entry selected.
     */
    private List<PayData> payDataList = new ArrayList<>();
    private String orderNo;
    /**
     * Amount as text: shown unchanged in mTvFee and parsed as a float in setPayBottom for the
     * balance check.
     */
    private String amount;
    private String orderId;
    /**
     * Compared in paySuccess against "1", "3", "4" and "5" to pick the screen after payment.
     */
    private String orderType;
    /**
     * Stays false until setPayBottom has run for a selected method, so taps on pay before the
     * methods load do nothing.
     */
    private boolean isCanPay = false;

    /**
     * The four extra keys must match the ones initEventAndData reads back.
     */
    public static void start(Context mContext, String orderId, String orderNo, String amountReal, String orderType) {
        Intent starter = new Intent(mContext, PayActivity.class);
        starter.putExtra("intent_order_id", orderId);
        starter.putExtra("intent_order_no", orderNo);
        starter.putExtra("intent_amount", amountReal);
        starter.putExtra("intent_order_type", orderType);
        mContext.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    protected void initEventAndData() {
        // Registered before anything else so WeChat success events reach onLocationEvent;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        mContext = this;
        orderId = getIntent().getStringExtra("intent_order_id");
        orderNo = getIntent().getStringExtra("intent_order_no");
        amount = getIntent().getStringExtra("intent_amount");
        orderType = getIntent().getStringExtra("intent_order_type");
        mTvFee.setText(amount);
        // Payment methods arrive later in onPayType.
        mPresenter.fetchPayType();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPayType(List<PayData> payTypeDataList) {

        // With no methods the pay button is hidden, so clickPay can't be reached.
        if (payTypeDataList == null || payTypeDataList.size() == 0) {
            showToast(getString(R.string.no_pay_way));
            mTvPay.setVisibility(View.GONE);
            return;
        }
        mTvPay.setVisibility(View.VISIBLE);
        // Copies into the shared list, then selects index 0, so after a non-empty result a method
        // is always chosen.
        payDataList.clear();
        payDataList.addAll(payTypeDataList);
        for (int i = 0; i < payDataList.size(); i++) {
            payDataList.get(i).setSelect(i == 0);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Code 0 rows show the balance field, and the divider is hidden on the last row; with
        // three methods, position 2 has no tv_line.
        mAdapter = new CommonAdapter<PayData>(mContext, R.layout.item_league_pay, payDataList) {
            @Override
            protected void convert(ViewHolder holder, PayData payData, int position) {
                holder.setText(R.id.tv_title, payData.getName())
                        .setText(R.id.tv_fee, payData.getBalance())
                        .setBackgroundRes(R.id.tv_select, payData.isSelect() ? R.drawable.pay_s : R.drawable.pay_n)
                        .setVisible(R.id.ll_fee, payData.getCode() == 0)
                        .setVisible(R.id.tv_line, position != payDataList.size() - 1)
                        .setOnClickListener(R.id.rl_content, view -> {
                            // Selecting a row clears every other row, redraws the list and checks
                            // again whether the order can be paid.
                            for (int i = 0; i < payDataList.size(); i++) {
                                payDataList.get(i).setSelect(i == position);
                            }
                            mAdapter.notifyDataSetChanged();
                            setPayBottom();
                        });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // Evaluated once for the method that was selected first.
        setPayBottom();
    }

    /**
     * Uses the first selected method. Only code 0 can block payment: a balance of "30.00" against
     * an amount of "49.90" gives 30.0 < 49.9, so the tip shows, the button turns grey and isCanPay
     * becomes false. Any other code enables payment. If no method is selected, the state stays as
     * it was.
     */
    private void setPayBottom() {
        for (PayData payData : payDataList) {
            if (payData.isSelect()) {
                if (payData.getCode() == 0 && Float.parseFloat(payData.getBalance()) < Float.parseFloat(amount)) {
                    mTvTip.setVisibility(View.VISIBLE);
                    mTvPay.setBackgroundResource(R.drawable.shape_grey_small_corner);
                    isCanPay = false;
                } else {
                    mTvTip.setVisibility(View.INVISIBLE);
                    mTvPay.setBackgroundResource(R.drawable.shape_red_small_corner);
                    isCanPay = true;
                }
                return;
            }
        }
    }

    @OnClick(R.id.rl_back)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.tv_pay)
    void clickPay() {
        // A grey button still receives clicks, so this check is what stops payment.
        if (!isCanPay) return;
        PayBody body = new PayBody(orderNo, orderType);
        // Only the selected entry sends a request; a code other than 0, 1 or 2 sends nothing.
        for (int i = 0; i < payDataList.size(); i++) {
            if (payDataList.get(i).isSelect()) {
                switch (payDataList.get(i).getCode()) {
                    case 0:
                        mPresenter.balanchPay(body);
                        break;
                    case 1:
                        mPresenter.aliPay(body);
                        break;
                    case 2:
                        mPresenter.wechatPay(body);
                        break;
                }
            }
        }
    }

    @Override
    public void onBalanchPaySuccess(String data) {
        showToast(getString(R.string.pay_success));
        paySuccess();
    }

    @Override
    public void onBalanchPayFail() {

    }

    @Override
    public void onAliPay(final String data) {
        // PayTask.payV2 returns its result map only when the Alipay flow ends, so it runs on a new
        // thread, and the result is posted to mHandler to get back to the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                Log.i(TAG, result.toString());

                // Tagging the message with SDK_PAY_FLAG is how handleMessage recognises it.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    Log.d(TAG, "handleMessage: " + payResult.toString());

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast(getString(R.string.pay_success));
                        paySuccess();
                    } else {
                        // On any other status only a toast appears, and the activity stays open so
                        // the user can try again.
                        showToast(getString(R.string.pay_fail));
                    }
                    break;
                }

                default:
                    break;
            }
        }

    };

    @Override
    public void onWechatPay(WechatPayData data) {


        // Copies the order fields returned by the server into a PayReq and hands it to the shared
        // WeChat API. Success arrives later as a WechatPaySuccess event, not as a return value.
        PayReq request = new PayReq();
        //微信分配的唯一标志码
        request.appId = "YOUR_WECHAT_APP_ID";
        //微信支付分配的商户号
        request.partnerId = data.getPartnerid();
        //微信返回的支付交易会话ID
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getPackage_();
        //随机字符串
        request.nonceStr = data.getNoncestr();
        //时间戳
        request.timeStamp = data.getTimestamp();
        //签名
        request.sign = data.getSign();
        App.mWxApi.sendReq(request);
    }


    /**
     * Delivered on the main thread because paySuccess starts activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(WechatPaySuccess event) {
        paySuccess();
    }

    private void go2Next(String id) {
        LeagueReleaseDetailActivity.start(mContext, id, true);
    }

    /**
     * Starts MainActivity first, then a screen chosen by order type: "1" opens the site booking
     * list, "4" the training list and "5" a web order page. "3" and any other type start
     * MainActivity again. Only types "4" and "5" finish this activity here.
     */
    private void paySuccess() {
        MainActivity.start(mContext);
        if (orderType.equals("1")) {
            SiteOrderActivity.start(mContext, 0, getString(R.string.site_book), "");
        } else if (orderType.equals("3")) {
            MainActivity.start(mContext);
        } else if (orderType.equals("4")) {
            MyTraningListActivity.start(mContext);
            finish();
        } else if (orderType.equals("5")) {
            // The page address carries orderId in its path and the saved login token as a query
            // parameter.
            WebActivity.start(this, "", "https://app.sample.example/app/#/meal/product/order/" + orderId + "?token=" + SpManager.getInstance().getToken());
            finish();
        } else {
            MainActivity.start(mContext);
        }
    }
}
