/*
 * A popup that lists the refundable time slots of a site order and lets the user tick some of them
 * for refund. updateData keeps only the goods whose refund flag is 0 and copies them into
 * dataList, which is the same list the adapter was built on. It then fills the header views from
 * the order detail. Tapping a row's check icon toggles that item's check flag in place. Confirm
 * collects the ticked items and hands them, with the order id, to the listener, then closes the
 * popup.
 */
package com.fenmetia.onlinept.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.order.SiteOrderDetailData;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.fenmetia.onlinept.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SiteRefundPopWindow extends PopupWindow {

    private Context context;
    private View contentView;
    private RecyclerView recyclerView;
    private SiteRefundAdapter adapter;
    /**
     * The adapter is constructed over this exact list, so it has to be changed in place with clear
     * and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<SiteOrderDetailData.SiteOrderGoodsListBean> dataList = new ArrayList<>();
    private SiteOrderDetailData siteOrderDetailData;
    private OnConfirmClickListener onConfirmClickListener;

    public SiteRefundPopWindow(Context context) {

        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_site_refund, null);
        setContentView(contentView);
        // Width is the screen width less 50 dp and height is the screen height less 200 dp; for
        // example, where 50 dp converts to 150 px on a 1080 px screen, the width is 930 px.
        setWidth(DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(context, 50));
        setHeight(DisplayUtil.getScreenHeight(context) - DisplayUtil.dp2px(context, 200));
        // Non-focusable with outside touch enabled, so a tap outside closes the popup; the
        // transparent background drawable is what lets that outside touch take effect on older
        // platform versions.
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recyclerView = contentView.findViewById(R.id.recyclerView);
        initRecycleView();

        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only items whose check flag was toggled on by the row listener are collected.
                List<SiteOrderDetailData.SiteOrderGoodsListBean> tempList = new ArrayList<>();
                for (SiteOrderDetailData.SiteOrderGoodsListBean siteOrderGoodsListBean : dataList) {
                    if (siteOrderGoodsListBean.isCheck()) {
                        tempList.add(siteOrderGoodsListBean);
                    }
                }
                // With nothing ticked, the popup shows a toast and stays open.
                if (tempList.size() == 0) {
                    ToastUtil.showToast(context.getString(R.string.select_goods));
                    return;
                }
                // The popup is dismissed only when a listener is set; without one, a confirm with
                // a selection leaves it open.
                if (onConfirmClickListener != null) {
                    // dataList stays empty until updateData runs, so the empty check above returns
                    // first and siteOrderDetailData is always set by the time this line is
                    // reached.
                    onConfirmClickListener.onClick(tempList, siteOrderDetailData.getOrderId());
                    dismiss();
                }
            }
        });
    }

    private void initRecycleView() {
        adapter = new SiteRefundAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly, which is valid because the adapter's
                // data is that same list; only the changed row is redrawn.
                dataList.get(position).setCheck(!dataList.get(position).isCheck());
                adapter.notifyItemChanged(position);
            }
        });
    }

    public void updateData(SiteOrderDetailData siteOrderDetailData) {
        this.siteOrderDetailData = siteOrderDetailData;
        List<SiteOrderDetailData.SiteOrderGoodsListBean> tempList = new ArrayList<>();
        for (SiteOrderDetailData.SiteOrderGoodsListBean siteOrderGoodsListBean : siteOrderDetailData.getSiteOrderGoodsList()) {
            // Items whose getIsRefund() is anything other than 0 are left out of the list.
            if (siteOrderGoodsListBean.getIsRefund() == 0) {
                tempList.add(siteOrderGoodsListBean);
            }
        }
        // Clears the shared list before refilling it, so a repeated call replaces the items rather than
        // appending to them.
        dataList.clear();
        dataList.addAll(tempList);
        adapter.notifyDataSetChanged();
        // Only the first image is used; when the list is empty, the cover keeps whatever image it
        // showed before.
        if (siteOrderDetailData.getSiteOrderDetail().getImgs().size() > 0) {
            Glide.with(context).load(siteOrderDetailData.getSiteOrderDetail().getImgs().get(0))
                    .into((ImageView) contentView.findViewById(R.id.iv_cover));
        }
        ((TextView) contentView.findViewById(R.id.tv_name)).setText(siteOrderDetailData.getSiteOrderDetail().getSiteAddressDetail() + "-" + siteOrderDetailData.getSiteOrderDetail().getSchoolroom());
        ((TextView) contentView.findViewById(R.id.tv_address)).setText(siteOrderDetailData.getSiteOrderDetail().getSiteAddressDetail());
        ((TextView) contentView.findViewById(R.id.tv_use)).setText(siteOrderDetailData.getSiteOrderDetail().getSiteUse().replace(":", " "));
        ((TextView) contentView.findViewById(R.id.tv_time)).setText(DateUtil.date2String(new Date(siteOrderDetailData.getOrderTime()), "yyyy年MM月dd日"));
        ((TextView) contentView.findViewById(R.id.tv_total)).setText(siteOrderDetailData.getSiteOrderDetail().getQuantity() + context.getString(R.string.hour));
        ((TextView) contentView.findViewById(R.id.tv_amount)).setText(context.getString(R.string.total) + siteOrderDetailData.getRealTotalAmount() + context.getString(R.string.price_unit));
        // Re-applies the popup's state so that a popup already on screen reflects the refreshed
        // content.
        update();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * A non-static inner class, so its constructor can pass the outer dataList to the base
     * adapter.
     */
    public class SiteRefundAdapter extends BaseQuickAdapter<SiteOrderDetailData.SiteOrderGoodsListBean, BaseViewHolder> {

        public SiteRefundAdapter() {
            super(R.layout.item_site_refund, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SiteOrderDetailData.SiteOrderGoodsListBean item) {
            helper.setText(R.id.tv_time, item.getPartTime());
            // The icon's selected state mirrors the item's check flag each time the row is bound.
            helper.getView(R.id.iv_check).setSelected(item.isCheck());
            helper.setText(R.id.tv_price, "" + item.getGoodsAmount());
            // Registers the icon for child clicks; without this, the item-child listener in
            // initRecycleView would never fire.
            helper.addOnClickListener(R.id.iv_check);
        }
    }

    /**
     * Receives only the ticked subset, not every listed item.
     */
    public interface OnConfirmClickListener {
        void onClick(List<SiteOrderDetailData.SiteOrderGoodsListBean> dataList, String orderId);
    }
}
