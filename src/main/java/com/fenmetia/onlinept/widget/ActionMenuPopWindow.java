/*
 * Dropdown popup that lists MenuBean entries, each with a name and an optional icon, and reports
 * the tapped entry to a listener. The constructor inflates a shared popup layout, sets the height
 * to wrap its content and leaves the width unset. It then binds the caller's list to a vertical
 * list adapter. A tap looks up the bean in that same list and, only if a listener is set, reports
 * it and closes the popup.
 */
package com.fenmetia.onlinept.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.common.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class ActionMenuPopWindow extends PopupWindow {

    private static final String TAG = "ActionMenuPopWindow";
    private Context context;
    private RecyclerView recyclerView;
    private MenuAdapter adapter;
    private List<MenuBean> dataList = new ArrayList<>();
    private boolean isShowImage;

    public ActionMenuPopWindow(Context context, List<MenuBean> list, boolean isShowImage) {
        super(context);
        this.context = context;
        // The caller's list is kept by reference and handed to the adapter built below, so the
        // adapter has to be created after this assignment. The click lookup and the rows then read
        // the same list.
        this.dataList = list;
        this.isShowImage = isShowImage;
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_common, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup takes no focus but closes on outside touches, and the transparent background
        // leaves the layout's own drawing visible.
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0));
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new MenuAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, a tap neither reports anything nor closes the popup.
                if (mItemClickListener != null) {
                    mItemClickListener.onClick(dataList.get(position));
                    dismiss();
                }
            }
        });
    }

    public class MenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

        public MenuAdapter() {
            super(R.layout.item_menu, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MenuBean item) {
            // The icon's visibility follows isShowImage through setGone, and the image resource is
            // set either way.
            helper.setText(R.id.tv_menu, item.getName())
                    .setGone(R.id.iv_menu, isShowImage)
                    .setImageResource(R.id.iv_menu, item.getImageResId());
        }
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(MenuBean bean);
    }

}
