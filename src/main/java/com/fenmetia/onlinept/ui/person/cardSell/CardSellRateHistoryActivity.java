/*
 * Lists the user's past card-selling rate periods one page at a time. initEventAndData sets up the
 * list and asks the presenter for page 1. Each response arrives in onSuccess, which appends its
 * rows to dataList, the very list the adapter displays, and turns load-more on or off from the
 * response's hasNextPage flag. When the user scrolls to the end, the load-more listener bumps
 * pageNum and requests the next page. pageNum and the last response held in
 * cardSellRateHistoryData are the shared state that drives paging.
 */
package com.fenmetia.onlinept.ui.person.cardSell;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.person.CardSellRateHistoryContract;
import com.fenmetia.onlinept.model.bean.person.CardSellRateHistoryData;
import com.fenmetia.onlinept.presenter.person.CardSellRateHistoryPresenter;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CardSellRateHistoryActivity extends BaseActivity<CardSellRateHistoryContract.Presenter> implements CardSellRateHistoryContract.View{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CardSellRateAdapter adapter;
    /**
     * Holds the last page response. The load-more listener reads its hasNextPage, so onSuccess
     * must have set it before load-more can fire.
     */
    private CardSellRateHistoryData cardSellRateHistoryData;
    /**
     * A 1-based page number sent with each request; only the load-more listener increments it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * This is the same list object the adapter is built with, so clearing it here also empties the
     * adapter's data.
     */
    private List<CardSellRateHistoryData.CardSellRateHistoryBean> dataList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, CardSellRateHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CardSellRateHistoryContract.Presenter createPresenter() {
        return new CardSellRateHistoryPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.history_rate);

        RxView.clicks(ivBack)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());

        // The adapter must exist before request() runs, since onSuccess writes into it.
        initRecyclerView();
        request();
    }

    private void request(){
        mPresenter.getCardSellRateHistoryData(pageNum, pageSize);
    }

    private void initRecyclerView(){
        adapter = new CardSellRateAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // If the last response had no next page, pageNum is left unchanged and nothing is
                // requested.
                if (cardSellRateHistoryData.isHasNextPage()){
                    pageNum++;
                    request();
                }
            }
        }, recyclerView);

        // Inflated without a parent; the adapter shows it whenever its data list is empty.
        @SuppressLint("InflateParams") View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_data_view,null);
        adapter.setEmptyView(emptyView);
    }

    public class CardSellRateAdapter extends BaseQuickAdapter<CardSellRateHistoryData.CardSellRateHistoryBean, BaseViewHolder>{
        public CardSellRateAdapter() {
            super(R.layout.item_card_sell_rate_history, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CardSellRateHistoryData.CardSellRateHistoryBean item) {
            // The start and end timestamps are each divided by 1000 before formatting (for
            // example, 5000 becomes 5), and the two formatted dates are joined with a hyphen.
            helper.setText(R.id.tv_time, DateUtil.getTimeString(item.getStartDate() / 1000, "yyyy年MM月dd日") + "-" + DateUtil.getTimeString(item.getEndDate() / 1000, "yyyy年MM月dd日"));
            // The rate text follows the same rule as the management screen. splitType 0 shows the
            // single scale as is. Any other type joins the tiers: bounded ones as start-end, card
            // unit, comma, scale and "; ", open-ended ones as start, the above string and scale.
            if (item.getSplitType() == 0){
                helper.setText(R.id.tv_rate, item.getSplitScale());
            }else {
                StringBuffer sb = new StringBuffer();
                List<CardSellRateHistoryData.splitScaleDTOS> splitScaleDTOS = item.getSplitScaleDTOS();
                for (int i = 0; i < splitScaleDTOS.size(); i++){
                    if (splitScaleDTOS.get(i).getEndNum() == null){
                        sb.append(splitScaleDTOS.get(i).getStartNum() + getResources().getString(R.string.above) + splitScaleDTOS.get(i).getSplitScale());
                    }else {
                        sb.append(splitScaleDTOS.get(i).getStartNum() + "-" + splitScaleDTOS.get(i).getEndNum() + getResources().getString(R.string.card_sell_unit_card) + ", " + splitScaleDTOS.get(i).getSplitScale() + "; ");
                    }
                }

                helper.setText(R.id.tv_rate, sb.toString());
            }
        }
    }

    @Override
    public void onSuccess(CardSellRateHistoryData cardSellRateHistoryData) {
        this.cardSellRateHistoryData = cardSellRateHistoryData;
        // A first-page response clears the old rows and re-enables load-more, so a fresh page 1
        // replaces the list instead of being appended to it.
        if (this.cardSellRateHistoryData.isFirstPage()){
            adapter.setEnableLoadMore(true);
            dataList.clear();
        }
        adapter.addData(cardSellRateHistoryData.getList());
        // When more pages remain, loadMoreComplete lets the next scroll to the end fire the
        // listener again. Otherwise load-more is switched off until a first-page response turns it
        // back on.
        if (this.cardSellRateHistoryData.isHasNextPage()){
            adapter.loadMoreComplete();
        }else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_sell_rate_history;
    }

}
