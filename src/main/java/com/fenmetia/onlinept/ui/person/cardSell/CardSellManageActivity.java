/*
 * Shows the user's card-selling dashboard. On start it wires throttled click handlers, then asks
 * the presenter for the dashboard data; when onSuccess delivers it, the screen fills in the rate,
 * the invite code and the sales totals. The share-poster path opens a dialog, and either of its
 * two actions renders the dialog's QR area onto a fixed-size background bitmap through getBitmap,
 * then shares or saves that image and closes the dialog. The copy action puts on the clipboard
 * exactly the text shown in the invite-code view, so copying before the data arrives copies the
 * layout's initial text.
 */
package com.fenmetia.onlinept.ui.person.cardSell;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.person.CardSellManageContract;
import com.fenmetia.onlinept.model.bean.person.CardSellManageData;
import com.fenmetia.onlinept.presenter.person.CardSellManagePresenter;
import com.fenmetia.onlinept.util.ImageUtil;
import com.fenmetia.onlinept.util.ShareUtil;
import com.fenmetia.onlinept.widget.SharePosterDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The view fields below are filled by CardSellManageActivity_ViewBinding, which looks each one up
 * by id. They hold views only while bound, because unbind sets them back to null.
 */
public class CardSellManageActivity extends BaseActivity<CardSellManagePresenter> implements CardSellManageContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_current_rate)
    TextView tvCurrentRate;
    @BindView(R.id.tv_more_rate)
    TextView tvMoreRate;
    @BindView(R.id.tv_copy_invite_code)
    TextView tvCopyInviteCode;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_share_poster)
    TextView tvSharePoster;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_card_sell_amount)
    TextView tvCardSellAmount;
    @BindView(R.id.tv_card_sell_profit)
    TextView tvCardSellProfit;
    @BindView(R.id.tv_more_record)
    TextView tvMoreRecord;

    /**
     * Only a Context is needed to launch it; no extras are passed, so the screen loads everything
     * itself through the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CardSellManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CardSellManagePresenter createPresenter() {
        return new CardSellManagePresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.sell_card_manage);

        // Each button's clicks go through throttleFirst, so after one click any further clicks in
        // the next 1000 ms are dropped; for example, a double tap 300 ms apart acts only once. The
        // filter drops clicks while no presenter is set, and each subscription is passed through
        // bindAutoDispose().
        RxView.clicks(ivBack)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());
        RxView.clicks(tvSharePoster)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> popSharePosterDialog());
        RxView.clicks(tvCopyInviteCode)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> copyInviteCode());
        RxView.clicks(tvMoreRate)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> CardSellRateHistoryActivity.start(this));
        RxView.clicks(tvMoreRecord)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> SellBoardActivity.start(this));

        // This request is issued after all listeners are in place. Its result arrives in
        // onSuccess, the only place where the rate, invite code and totals are filled in.
        mPresenter.getCardSellManageData();
    }

    /**
     * Copies whatever tvInviteCode currently displays as plain text, then confirms with a toast.
     */
    private void copyInviteCode() {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("label", tvInviteCode.getText().toString());
        // 把剪贴数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);
        showToast(getResources().getString(R.string.copy_success));
    }

    /**
     * The dialog is shown before its click listener is set. Both actions build the poster with
     * getBitmap while the dialog is still open and dismiss it only afterwards, because getBitmap
     * measures and draws the dialog's live view.
     */
    private void popSharePosterDialog(){
        SharePosterDialog sharePosterDialog = new SharePosterDialog("https://poster.example/stories/stories_list");
        sharePosterDialog.show(getSupportFragmentManager());
        sharePosterDialog.setOnSharePosterClick(new SharePosterDialog.OnClick() {
            @Override
            public void onWeChatShare() {
                // A new API object is created and registered with the same app id on every tap,
                // then handed to ShareUtil together with the freshly built poster.
                IWXAPI api = WXAPIFactory.createWXAPI(CardSellManageActivity.this, "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
                ShareUtil.sharePic2WeChat(getBitmap(sharePosterDialog), false, api);
                sharePosterDialog.dismiss();
            }

            @Override
            public void onSaveToAlbum() {
                ImageUtil.saveToAlbum(mActivity, getBitmap(sharePosterDialog));
                sharePosterDialog.dismiss();
            }
        });
    }

    /**
     * Composes the share image. The dialog's fl_QR view is drawn into a bitmap of its current
     * on-screen size, scaled uniformly to 900 px wide, and drawn onto a 1242 x 2001 canvas over
     * the bg_poster drawable. The view must already be laid out, since a zero width or height
     * makes createBitmap throw. The caller receives the new target bitmap.
     */
    private Bitmap getBitmap(SharePosterDialog sharePosterDialog){
        View view = sharePosterDialog.getDialog().findViewById(R.id.fl_QR);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);


        int newWidth = 900;
        // The same factor is used on both axes, so the aspect ratio is kept: a 600 x 800 view
        // gives 900 / 600 = 1.5, so newMap is 900 x 1200.
        float scale = ((float) newWidth) / view.getWidth();
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        Bitmap newMap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);


        Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.bg_poster);
        Bitmap target = Bitmap.createBitmap(1242, 2001, Bitmap.Config.ARGB_8888);

        Canvas canvas1 = new Canvas(target);

        // The background is drawn first so the QR image lands on top of it.
        canvas1.drawBitmap(bg, 0, 0, null);
        // The x offset of 171 centres the 900 px image horizontally, since 171 + 900 + 171 = 1242;
        // the image starts 651 px from the top.
        canvas1.drawBitmap(newMap, 171, 651, null);

        // Each source bitmap is recycled only after all drawing into target is done; target keeps
        // its own copy of the drawn pixels.
        bitmap.recycle();
        newMap.recycle();
        bg.recycle();

        return target;
    }

    /**
     * Fills the dashboard from one response. For splitType 0, the single splitScale replaces every
     * % in the card_sell_current_rate string; any other type builds a tiered description that
     * replaces it instead.
     */
    @Override
    public void onSuccess(CardSellManageData cardSellManageData) {
        CardSellManageData.SaleSplitScaleInfoVO saleSplitScaleInfoVO = cardSellManageData.getSaleSplitScaleInfoVO();
        if (saleSplitScaleInfoVO.getSplitType() == 0){
            tvCurrentRate.setText(getResources().getString(R.string.card_sell_current_rate).replace("%", saleSplitScaleInfoVO.getSplitScale()));
        }else {
            StringBuffer sb = new StringBuffer();
            List<CardSellManageData.SplitScaleDTOS> splitScaleDTOS = saleSplitScaleInfoVO.getSplitScaleDTOS();
            // Tiers are joined in list order. A bounded tier becomes start-end, the card unit, a
            // comma, its scale and "; ". A tier with no endNum becomes start, the above string and
            // its scale. For example, tiers (1, 10, 0.05) and (11, none, 0.08) give "1-10<unit>,
            // 0.05; 11<above>0.08".
            for (int i = 0; i < splitScaleDTOS.size(); i++){
                if (splitScaleDTOS.get(i).getEndNum() == null){
                    sb.append(splitScaleDTOS.get(i).getStartNum() + getResources().getString(R.string.above) + splitScaleDTOS.get(i).getSplitScale());
                }else {
                    sb.append(splitScaleDTOS.get(i).getStartNum() + "-" + splitScaleDTOS.get(i).getEndNum() + getResources().getString(R.string.card_sell_unit_card) + ", " + splitScaleDTOS.get(i).getSplitScale() + "; ");
                }
            }
            tvCurrentRate.setText(getResources().getString(R.string.card_sell_current_rate).replace("%", sb));
        }

        tvInviteCode.setText(cardSellManageData.getInvitationCode());

        CardSellManageData.MealOrderSaleInfoVO mealOrderSaleInfoVO = cardSellManageData.getMealOrderSaleInfoVO();
        // Each total is the raw value followed by its unit string: the card count takes the card
        // unit, and both money amounts take the money unit.
        tvCardNum.setText(mealOrderSaleInfoVO.getSaleMealNum() + getResources().getString(R.string.card_sell_unit_card));
        tvCardSellAmount.setText(mealOrderSaleInfoVO.getSaleAmount() + getResources().getString(R.string.card_sell_unit_money));
        tvCardSellProfit.setText(mealOrderSaleInfoVO.getSaleSplitAmount() + getResources().getString(R.string.card_sell_unit_money));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_sell_manage;
    }
}
