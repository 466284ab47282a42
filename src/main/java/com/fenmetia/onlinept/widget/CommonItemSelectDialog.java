/*
 * Bottom dialog that lists strings, reports the tapped index and closes. Callers chain setList,
 * setNotice and setOnItemClick before showing it, because bindView reads those fields when it
 * builds the view. The back and cancel rows only close it, and the background is dimmed to 0.4.
 */
package com.fenmetia.onlinept.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class CommonItemSelectDialog extends BaseBottomDialog implements View.OnClickListener {

    private Context mContext;
    private RelativeLayout mRlCancel;
    private RelativeLayout mRlBack;
    private OnItemClick onItemClick;
    private List<String> list;
    private String notice;

    @Override
    public float getDimAmount() {
        return 0.4f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_common_item_select;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog itself is created, which is why it sits in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BottomAppDialog);
    }

    @Override
    public void bindView(View v) {
        mContext = getActivity();
        initView(v);
        initEvent();
    }

    private void initView(View v) {
        mRlCancel = v.findViewById(R.id.rl_cancel);
        mRlBack = v.findViewById(R.id.rl_back);
        RecyclerView recyclerView = v.findViewById(R.id.recycler);
        TextView tvNotice = v.findViewById(R.id.tv_notice);
        // A null or empty notice leaves the layout's default notice text in place.
        if (!TextUtils.isEmpty(notice)) {
            tvNotice.setText(notice);
        }

        // With no list, the recycler gets no layout manager or adapter and stays empty.
        if (list != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_dialog_select, list) {
                @Override
                protected void convert(ViewHolder holder, String o, int position) {
                    holder.setText(R.id.tv_str, o);
                    // Reports the position captured at bind time. Without a listener, the tap
                    // neither reports anything nor closes the dialog.
                    holder.setOnClickListener(R.id.ll_content, v -> {
                        if (onItemClick != null) {
                            onItemClick.click(position);
                            dismiss();
                        }
                    });
                }
            });
        }
    }

    private void initEvent() {
        mRlCancel.setOnClickListener(this);
        mRlBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both rows only dismiss the dialog; no other views are registered with this handler.
        switch (v.getId()) {
            case R.id.rl_back:
            case R.id.rl_cancel:
                dismiss();
                break;
        }
    }

    public interface OnItemClick {
        void click(int position);
    }

    public CommonItemSelectDialog setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
        return this;
    }

    public CommonItemSelectDialog setNotice(String notice) {
        this.notice = notice;
        return this;
    }

    public CommonItemSelectDialog setList(List<String> list) {
        this.list = list;
        return this;
    }
}
