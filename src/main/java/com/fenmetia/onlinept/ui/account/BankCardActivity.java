/*
 * Lists the user's bound cards page by page through BankCardPresenter. initEventAndData loads page
 * 1, and the adapter's load-more callback asks for pageNum + 1. onCardList then either replaces or
 * appends rows and records the page number the server reported. An unbind tap confirms in a dialog
 * and calls the presenter, and onUnbindCard reloads from page 1 so the removed card goes away.
 */
package com.fenmetia.onlinept.ui.account;

import android.content.Context;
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
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.account.BankCardContract;
import com.fenmetia.onlinept.model.BankCardModel;
import com.fenmetia.onlinept.model.bean.account.BankCardData;
import com.fenmetia.onlinept.presenter.account.BankCardPresenter;
import com.fenmetia.onlinept.widget.CommonConfirmDialog;

import java.util.ArrayList;

/**
 * 银行卡管理: the user's bound cards, paged, each drawn as BankCardModel draws a card (bank logo,
 * bank colour, card type, the last digits of the number). Unbinding a card asks first, then loads
 * the list again.
 */
public class BankCardActivity extends BaseActivity<BankCardPresenter> implements BankCardContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Page most recently shown. Load-more requests the next one, and a first-page answer resets it
     * to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private BankCardAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, BankCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected BankCardPresenter createPresenter() {
        return new BankCardPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.bank_card_manage);
        ivBack.setOnClickListener(view -> finish());
        adapter = new BankCardAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Read at tap time, so the id belongs to the row at that position in the adapter's
            // current data.
            String bankId = adapter.getData().get(position).getBankId();
            new CommonConfirmDialog(this)
                    .setText(getString(R.string.unbind_bank_card_confirm))
                    .setOnConfirmClick(() -> mPresenter.unbindCard(bankId))
                    .show();
        });
        // Fires when the list scrolls to its end. onError marks that request as failed through
        // loadMoreFail, so the adapter shows its load-more failure state.
        adapter.setOnLoadMoreListener(() -> mPresenter.getCardList(pageNum + 1, pageSize), recyclerView);
        mPresenter.getCardList(1, pageSize);
    }

    @Override
    public void onCardList(BankCardData data) {
        // The first page replaces the rows; later pages are appended.
        if (data.getPageNum() <= 1) {
            pageNum = 1;
            adapter.setEnableLoadMore(true);
            adapter.setNewData(data.getList());
        } else {
            // Takes the page number from the answer instead of counting up, so pageNum always
            // matches what the server returned.
            pageNum = data.getPageNum();
            adapter.addData(data.getList());
            adapter.loadMoreComplete();
        }
        // Checked after both branches, so a first page with no next page also turns load-more off.
        // A later reload turns it back on through the first-page branch.
        if (!data.isHasNextPage()) {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onError() {
        adapter.loadMoreFail();
    }

    @Override
    public void onUnbindCard() {
        showToast(getString(R.string.success));
        // Reloads page 1 instead of removing the row locally, so the list shows what the server
        // holds after the unbind.
        mPresenter.getCardList(1, pageSize);
    }

    public class BankCardAdapter extends BaseQuickAdapter<BankCardData.ListBean, BaseViewHolder> {

        BankCardAdapter() {
            super(R.layout.item_bank_card, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, BankCardData.ListBean item) {
            String cardNo = item.getCardNo();
            helper.setText(R.id.tv_bank_name, item.getBankName())
                    .setText(R.id.tv_card_type, BankCardModel.INSTANCE.getCardType(mContext, item.getCardType()))
                    .setText(R.id.tv_card_no, getString(R.string.bank_card_tail, cardNo.substring(Math.max(0, cardNo.length() - 4))))
                    .setImageResource(R.id.iv_bank_logo, BankCardModel.INSTANCE.getCardBigLogo(item.getBank()))
                    .setBackgroundRes(R.id.ll_card, BankCardModel.INSTANCE.getCardBgResource(item.getBank()))
                    .addOnClickListener(R.id.tv_unbind);
        }
    }
}
