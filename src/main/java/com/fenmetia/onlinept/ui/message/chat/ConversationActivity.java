/*
 * Shows a conversation opened through a data URI. The URI's query supplies the target id and the
 * title, and its last path segment is compared with the group conversation type name. That
 * comparison decides whether the title-bar menu opens the group detail screen or is hidden.
 * createPresenter returns null, so this screen works without a presenter.
 */
package com.fenmetia.onlinept.ui.message.chat;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;

import io.rong.imlib.model.Conversation;

/**
 * 会话界面：融云打开会话时的 rong://包名/conversation/类型?targetId=&title= 落到这里，消息由融云的
 * ConversationFragment 显示和发送；群聊时标题栏菜单进入群聊详情。
 */
public class ConversationActivity extends BaseActivity<AbstractPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        // The intent must carry a data URI, because every lookup below dereferences it. A missing
        // query parameter gives null, and setText shows null as empty text.
        Uri uri = getIntent().getData();
        String targetId = uri.getQueryParameter("targetId");
        tvTitle.setText(uri.getQueryParameter("title"));
        ivBack.setOnClickListener(v -> finish());
        // 群聊详情退群后会关掉这个界面
        if (Conversation.ConversationType.GROUP.getName().equals(uri.getLastPathSegment())) {
            // Only a last segment equal to GROUP's type name reaches this branch. Any other
            // conversation type hides the menu, so targetId is used for navigation only in group
            // chats.
            tvMenu.setText(R.string.group_chat_detail);
            tvMenu.setOnClickListener(v -> GroupDetailActivity.start(this, targetId));
        } else {
            tvMenu.setVisibility(View.GONE);
        }
    }
}
