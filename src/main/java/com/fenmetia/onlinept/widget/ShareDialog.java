/*
 * Bottom share dialog built on BaseBottomDialog. bindView routes the three share rows and the
 * cancel row to this class's onClick, which dismisses on cancel and otherwise calls the matching
 * OnClick method. The share rows do not dismiss the dialog themselves.
 */
package com.fenmetia.onlinept.widget;

import android.os.Bundle;
import android.view.View;

import com.fenmetia.onlinept.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * Bottom share sheet: WeChat friend, WeChat moments or Weibo. The OnClick callback does the
 * sharing and closes the sheet.
 */
public class ShareDialog extends BaseBottomDialog implements View.OnClickListener {

    private OnClick onShareClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style applies before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.BottomAppDialog);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share;
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.ll_wechat).setOnClickListener(this);
        v.findViewById(R.id.ll_wechat_moment).setOnClickListener(this);
        v.findViewById(R.id.ll_weibo).setOnClickListener(this);
        v.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setOnShareClick(OnClick onShareClick) {
        this.onShareClick = onShareClick;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (onShareClick == null) {
            return;
        } else if (id == R.id.ll_wechat) {
            onShareClick.onWechatShare();
        } else if (id == R.id.ll_wechat_moment) {
            onShareClick.onGroupShare();
        } else if (id == R.id.ll_weibo) {
            onShareClick.onWeiboShare();
        }
    }

    public interface OnClick {
        /**
         * 微信好友
         */
        void onWechatShare();

        /**
         * 微信朋友圈
         */
        void onGroupShare();

        void onWeiboShare();
    }
}
