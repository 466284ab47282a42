/*
 * Lists sites by landmark and detailed address using a BaseQuickAdapter, which inflates
 * item_site_list and calls convert once per visible row. A constructor flag decides whether a
 * status area is shown. When it is shown, site status 0 or 1 sets the status text and toggles the
 * edit icon.
 */
package com.fenmetia.onlinept.ui.site.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.site.SiteListData;

import java.util.List;

public class SiteListAdapter extends BaseQuickAdapter<SiteListData.ListBean, BaseViewHolder> {

    private Context context;

    private boolean isShowStatus;

    public SiteListAdapter(Context context, List<SiteListData.ListBean> list, boolean isShowStatus) {
        // The base class keeps the list and the layout, so this class only handles per-row
        // binding.
        super(R.layout.item_site_list, list);
        this.context = context;
        this.isShowStatus = isShowStatus;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SiteListData.ListBean data) {
        // The status area's gone flag is set on every bind, so recycled rows always follow this
        // adapter's flag.
        if (isShowStatus){
            holder.setGone(R.id.ll_status,true);
            // Only status 0 and 1 update the status text and edit icon. Any other value leaves
            // what a previous bind of this holder set.
            if (data.getSiteStatus() == 0){
                //租借中
                holder.setText(R.id.tv_status, R.string.rental);
                holder.setGone(R.id.iv_edit,false);
            }else if (data.getSiteStatus() == 1){
                //未使用
                holder.setText(R.id.tv_status, R.string.unused);
                holder.setGone(R.id.iv_edit,true);
            }
        }else {
            holder.setGone(R.id.ll_status,false);
        }

        holder.setText(R.id.tv_name, data.getLandmark());
        holder.setText(R.id.tv_address, data.getSiteAddressDetail());
    }
}
