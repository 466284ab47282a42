/*
 * Shows a popup listing a course order's line items whose getIsRefund() is 0, with a check icon on
 * each, and reports the checked items plus the order id to a listener. updateData loads an order
 * into the shared dataList and fills the header views; taps on a row's check icon toggle its flag
 * in that list; the confirm button gathers the flagged items. updateData must run before confirm
 * is pressed, because confirm reads the order id from the stored order.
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
import com.fenmetia.onlinept.model.bean.order.CourseOrderDetailData;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.fenmetia.onlinept.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseRefundPopWindow extends PopupWindow {

    private Context context;
    private View contentView;
    private RecyclerView recyclerView;
    /**
     * Handed to CourseRefundAdapter's constructor, and the toggle handler indexes this list by
     * adapter position, so it is refilled in place rather than replaced.
     */
    private List<CourseOrderDetailData.LeagueOrderGoodsListBean> dataList = new ArrayList<>();
    private CourseOrderDetailData courseDetailData;
    private CourseRefundAdapter adapter;
    private OnConfirmClickListener onConfirmClickListener;

    public interface OnConfirmClickListener{
        void onClick(List<CourseOrderDetailData.LeagueOrderGoodsListBean> dataList, String orderId);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public CourseRefundPopWindow(Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_course_refund, null);
        setContentView(contentView);
        // The window is 50dp narrower and 200dp shorter than the screen; for example, if
        // dp2px(context, 50) returns 150, a 1080px wide screen gives a 930px wide window.
        setWidth(DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(context,50));
        setHeight(DisplayUtil.getScreenHeight(context) - DisplayUtil.dp2px(context,200));
        setFocusable(false);
        setOutsideTouchable(true);
        // A non-null background lets outside touches close a PopupWindow on older platform
        // versions, so a transparent one is set rather than none.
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
                // Collects only the checked items; with none checked a toast is shown and the
                // window stays open. The listener gets the selection and the stored order's id,
                // and the window closes only when a listener is set.
                List<CourseOrderDetailData.LeagueOrderGoodsListBean> list = new ArrayList<>();
                for (CourseOrderDetailData.LeagueOrderGoodsListBean bean: dataList){
                    if (bean.isCheck()) {
                        list.add(bean);
                    }
                }
                if (list.size()==0){
                    ToastUtil.showToast(context.getString(R.string.select_goods));
                    return;
                }
                if (onConfirmClickListener!=null){
                    onConfirmClickListener.onClick(list,courseDetailData.getOrderId());
                    dismiss();
                }
            }
        });
    }

    private void initRecycleView(){
        adapter = new CourseRefundAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // Fires for child views registered through addOnClickListener in convert, here only the
        // check icon; flipping the flag and rebinding that one row updates its selected state.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                dataList.get(position).setCheck(!dataList.get(position).isCheck());
                adapter.notifyItemChanged(position);
            }
        });

    }

    /**
     * Replaces the list contents rather than the list object, keeping the adapter's reference
     * valid, and keeps only items whose getIsRefund() is 0.
     */
    public void updateData(CourseOrderDetailData data){
        courseDetailData = data;
        List<CourseOrderDetailData.LeagueOrderGoodsListBean> list = new ArrayList<>();
        for (CourseOrderDetailData.LeagueOrderGoodsListBean bean: data.getLeagueOrderGoodsList()){
            if (bean.getIsRefund()==0) list.add(bean);
        }
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();

        //刷新头部
        CourseOrderDetailData.LeagueOrderDetailVOBean bean = data.getLeagueOrderDetailVO();
        // The cover comes from the first image and is loaded only when the image list is
        // non-empty; otherwise the image view keeps what it showed before.
        if (data.getLeagueOrderDetailVO().getImgs().size()>0){
            ImageView view = contentView.findViewById(R.id.iv_cover);
            Glide.with(context).load(data.getLeagueOrderDetailVO().getImgs().get(0)).into(view);
        }
        //时间
        TextView textView = contentView.findViewById(R.id.tv_time);
        // createTime is divided by 1000 before formatting, the same scaling the row dates get in
        // convert.
        textView.setText(DateUtil.getTimeString(bean.getCreateTime()/1000,"yyyy年MM月dd日"));
        //教练
        textView = contentView.findViewById(R.id.tv_coach);
        textView.setText(bean.getCoach());
        //地址
        textView = contentView.findViewById(R.id.tv_address);
        textView.setText(bean.getLandmark());
        //人数
        textView = contentView.findViewById(R.id.tv_count);
        textView.setText(""+bean.getQuantity()+context.getResources().getString(R.string.league_quantity));
        //标题
        textView = contentView.findViewById(R.id.tv_name);
        textView.setText(bean.getLeagueName());
        //总金额
        textView = contentView.findViewById(R.id.tv_amount);
        textView.setText(context.getString(R.string.total)+data.getRealTotalAmount()+ context.getString(R.string.price_unit));

        // Re-applies the popup's state so an already showing window reflects the new content.
        update();
    }

    /**
     * Also empties the shared list, so a reopened window has no rows until updateData runs again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        dataList.clear();
    }

    /**
     * Binds one row per item: date and session time, price, and the check icon's selected state
     * taken from isCheck.
     */
    public class CourseRefundAdapter extends BaseQuickAdapter<CourseOrderDetailData.LeagueOrderGoodsListBean, BaseViewHolder> {

        public CourseRefundAdapter() {
            super(R.layout.item_site_refund, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CourseOrderDetailData.LeagueOrderGoodsListBean bean) {
            helper.setText(R.id.tv_time, DateUtil.getTimeString(bean.getLeagueDate()/1000, "yyyy.MM.dd") + " "+bean.getLeagueTime());
            helper.getView(R.id.iv_check).setSelected(bean.isCheck());
            helper.setText(R.id.tv_price, ""+bean.getGoodsAmount());
            helper.addOnClickListener(R.id.iv_check);
        }
    }

}
