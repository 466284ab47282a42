package com.fenmetia.onlinept.ui.message;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.LazyLoadBaseFragment;
import com.fenmetia.onlinept.contract.message.MessageContract;
import com.fenmetia.onlinept.event.SystemMessageEvent;
import com.fenmetia.onlinept.model.bean.message.MessageNumBean;
import com.fenmetia.onlinept.presenter.message.MessagePresenter;
import com.fenmetia.onlinept.widget.conversation.SubConversationListFragment;

import io.rong.imlib.model.Conversation;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息界面
 */

public class MessageFragment extends LazyLoadBaseFragment<MessagePresenter> implements
    MessageContract.View {

  private static final String TAG = "MessageFragment";

  @BindView(R.id.tv_stat_comment_count)
  TextView tvStatCommentCount;

  @BindView(R.id.tv_system_message_count)
  TextView tvSystemMessageCount;

  @BindView(R.id.ll_stat_comment)
  LinearLayout llStatComment;

  @BindView(R.id.ll_system_message)
  LinearLayout llSystemMessage;

  public static Fragment newInstance() {
    return new MessageFragment();
  }

  @Override
  protected MessagePresenter createPresenter() {
    return new MessagePresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_message;
  }

  /**
   * Each row passes at most one click per second, and clicks are ignored while mPresenter is null.
   */
  @Override
  protected void initEventAndData() {
    //赞评
    RxView.clicks(llStatComment)
        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
        .filter(o -> mPresenter != null)
        .as(bindAutoDispose())
        .subscribe(o -> StarCommentActivity.start(getActivity()));
    //系统信息
    RxView.clicks(llSystemMessage)
        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
        .filter(o -> mPresenter != null)
        .as(bindAutoDispose())
        .subscribe(o -> SystemMessageActivity.start(getActivity()));
    //初始化会话列表
    initConversayionList();
    //拿数据
    mPresenter.getMessageCount();
  }

  /**
   * Fetches the counts again on every resume, including after returning from the two message
   * screens.
   */
  @Override
  public void onFragmentResume() {
    super.onFragmentResume();
    Log.d(TAG, "onFragmentResume: ");
    mPresenter.getMessageCount();
  }

  /**
   * 0 hides the badge, 1 to 99 show the digits and anything above 99 shows "⋯": 5 gives "5", 150
   * gives "⋯"; a negative value falls into the last branch and is shown as digits.
   */
  @Override
  public void onStarCommentCount(int count) {
    if (count == 0) {
      tvStatCommentCount.setVisibility(View.GONE);
    } else if (count > 99) {
      tvStatCommentCount.setVisibility(View.VISIBLE);
      tvStatCommentCount.setText("⋯");
    } else {
      tvStatCommentCount.setVisibility(View.VISIBLE);
      tvStatCommentCount.setText("" + count);
    }
  }

  /**
   * Same display rules as onStarCommentCount, applied to the system message badge.
   */
  @Override
  public void onSystemMessageCount(int count) {
    if (count == 0) {
      tvSystemMessageCount.setVisibility(View.GONE);
    } else if (count > 99) {
      tvSystemMessageCount.setVisibility(View.VISIBLE);
      tvSystemMessageCount.setText("⋯");
    } else {
      tvSystemMessageCount.setVisibility(View.VISIBLE);
      tvSystemMessageCount.setText("" + count);
    }
  }

  /**
   * The posted total comes from the bean itself, not from adding the two badge counts, and reaches
   * every subscriber to SystemMessageEvent on the default bus.
   */
  @Override
  public void onMessageCount(MessageNumBean bean) {
    onStarCommentCount(bean.getLikeAndCommentNum());
    onSystemMessageCount(bean.getSysMsgNum());

    //发送未读消息总数
    EventBus.getDefault().post(new SystemMessageEvent(bean.getTotalNum()));
  }

  /**
   * The layout must hold a SubConversationListFragment under R.id.conversationlist; the uri uses
   * the app's package name as host, the path conversationlist and one query parameter per
   * conversation type.
   */
  private void initConversayionList() {
    SubConversationListFragment listFragment = (SubConversationListFragment)
        getChildFragmentManager().findFragmentById(R.id.conversationlist);

    Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
        .appendPath("conversationlist")
        .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(),
            "false") //设置私聊会话非聚合显示
        .appendQueryParameter(Conversation.ConversationType.GROUP.getName(),
            "false")//设置群组会话非聚合显示
        .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(),
            "false")//设置公共服务号会话非聚合显示
        .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(),
            "false")//设置公众服务号会话非聚合显示
        .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//设置系统会话聚合显示
        .build();

    // The list fragment takes its display settings from this uri.
    listFragment.setUri(uri);
  }
}
