/*
 * Bottom popup that pages through bank cards, shows each with its name and a small logo, and
 * offers an add-card entry. The caller does the fetching: load-more asks it for the next page
 * through onLoadMore, and it answers with updateData on success or updateFail on error. pageNum
 * and bankCardData hold the page state that these calls share. Tapping a card, the add entry or
 * close dismisses the popup, and reports to the listener first when one is set.
 */
package com.fenmetia.onlinept.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.BankCardModel;
import com.fenmetia.onlinept.model.bean.account.BankCardData;
import com.fenmetia.onlinept.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class BankSelectPopWindow extends PopupWindow {

    private Context context;
    private View contentView;
    private RecyclerView recyclerView;
    private List<BankCardData.ListBean> dataList = new ArrayList<>();
    private BankSelectAdapter adapter;
    /**
     * Page number last requested or loaded. updateData and updateFail reset it to the page number
     * carried by the data.
     */
    private int pageNum;
    private OnClickListener onClickListener;
    private BankCardData bankCardData;

    public BankSelectPopWindow(Context context) {

        super(context);

        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_bank_select, null);
        setContentView(contentView);
        setWidth(DisplayUtil.getScreenWidth(context));
        // Spans the full screen width at a fixed 300 dp height, and slides in with the bottom
        // animation style.
        setHeight(DisplayUtil.dp2px(context, 300));
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0));
        setAnimationStyle(R.style.AnimBottom);

        recyclerView = contentView.findViewById(R.id.recyclerView);
        initRecycleView();

        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.ll_add_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onAddCard();
                }
                dismiss();
            }
        });
    }

    private void initRecycleView() {

        adapter = new BankSelectAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onClickListener != null) {
                    onClickListener.onItemClick(dataList.get(position));
                }
                dismiss();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops when the last loaded page said there is no next one. This expects
                // updateData to have stored a page before load-more fires.
                if(!bankCardData.isHasNextPage()){
                    return;
                }
                if (onClickListener != null) {
                    // The page counter moves only when a listener exists to fetch the page. For
                    // example, after page 2 loads, this asks for page 3.
                    pageNum++;
                    onClickListener.onLoadMore(pageNum);
                }
            }
        }, recyclerView);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView(context, true);
        adapter.setLoadMoreView(loadMoreView);
    }

    public void updateData(BankCardData bankCardData) {
        pageNum = bankCardData.getPageNum();
        this.bankCardData = bankCardData;
        // Appends instead of replacing, so each successful call adds one more page below the rows
        // already shown.
        adapter.addData(bankCardData.getList());
        if (bankCardData.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {//加载完毕且无下一页，在这里把上拉加载去掉
            adapter.loadMoreEnd();
        }
    }

    /**
     * Rolls pageNum back to the last successful page so a retry asks for the same page again.
     * After page 2, a failed request for page 3 resets the counter to 2, and the retry requests 3.
     */
    public void updateFail() {
        if (bankCardData != null) {
            pageNum = bankCardData.getPageNum();
        }
        adapter.loadMoreFail();
    }

    public class BankSelectAdapter extends BaseQuickAdapter<BankCardData.ListBean, BaseViewHolder> {

        public BankSelectAdapter() {
            super(R.layout.item_bank_select, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, BankCardData.ListBean item) {
            helper.setText(R.id.tv_name, item.getBankName());
            // The logo source is looked up from item.getBank() through BankCardModel, and Glide
            // loads it into the row icon.
            Glide.with(context).load(BankCardModel.INSTANCE.getCardSmallLogo(item.getBank())).into((ImageView) helper.getView(R.id.iv_bank));
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {

        void onAddCard();

        void onItemClick(BankCardData.ListBean bean);

        void onLoadMore(int page);
    }

}
