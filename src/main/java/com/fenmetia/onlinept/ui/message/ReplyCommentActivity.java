/*
 * Runs the quick-reply screen for one moment: its cover, text and time sit above a list of
 * comments, with an input box for posting a reply. start passes user, moment and starting comment
 * ids as extras; initEventAndData reads them, wires the back and send clicks and requests the
 * comment data, which getSuccess spreads over the header and the adapter. After a reply succeeds,
 * the input is cleared and the same data request is repeated to refresh the list.
 */
package com.fenmetia.onlinept.ui.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.message.ReplyCommentContract;
import com.fenmetia.onlinept.model.bean.message.ReplyCommentData;
import com.fenmetia.onlinept.model.http.body.ReplyCommentBody;
import com.fenmetia.onlinept.model.http.body.ReplyCommentContentBody;
import com.fenmetia.onlinept.presenter.message.ReplyCommentPresenter;
import com.fenmetia.onlinept.ui.message.adapter.ReplyCommentAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 回复评论界面
 */

public class ReplyCommentActivity extends BaseActivity<ReplyCommentPresenter> implements
    ReplyCommentContract.View {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_cover)
  ImageView ivCover;
  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.rv_reply)
  RecyclerView rvReply;
  @BindView(R.id.et_comment)
  EditText etComment;
  @BindView(R.id.tv_send)
  TextView tvSend;

  /**
   * Created in the instance initializer so it exists before initRecycleView hands it to the
   * adapter; fresh data arrives through adapter.updateData.
   */
  private List<ReplyCommentData.CommentatorInfoListBean> dataList;
  private ReplyCommentAdapter adapter;
  private ReplyCommentData replyCommentData;
  private String userId;
  private String momentId;
  /**
   * Id of the comment or like the screen was opened from; sent with every data request.
   */
  private String commentOrLikeId;
  /**
   * Holds the comment whose row was tapped last, or null until a row is tapped.
   */
  private ReplyCommentData.CommentatorInfoListBean curCommentData;

  public static void start(Context context, String userId, String momentId,
      String startCommentId) {
    Intent intent = new Intent(context, ReplyCommentActivity.class);
    intent.putExtra("intent_user_id", userId);
    intent.putExtra("intent_moment_id", momentId);
    intent.putExtra("intent_start_comment_id", startCommentId);
    context.startActivity(intent);
  }

  {
    dataList = new ArrayList<>();
  }

  @Override
  protected ReplyCommentPresenter createPresenter() {
    return new ReplyCommentPresenter();
  }

  @Override
  protected void initEventAndData() {
    userId = getIntent().getStringExtra("intent_user_id");
    momentId = getIntent().getStringExtra("intent_moment_id");
    commentOrLikeId = getIntent().getStringExtra("intent_start_comment_id");
    tvTitle.setText(R.string.quick_reply);
    //点击返回
    RxView.clicks(ivBack)
        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
        .filter(o -> mPresenter != null)
        .as(bindAutoDispose())
        .subscribe(o -> finish());
    //点击发送
    RxView.clicks(tvSend)
        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
        .filter(o -> mPresenter != null)
        .as(bindAutoDispose())
        .subscribe(o -> send());
    //获取回复评论的基本数据
    mPresenter.getCommentData(new ReplyCommentContentBody(momentId, userId, commentOrLikeId));
    // Runs after the data request has been issued; getSuccess depends on the adapter created here.
    initRecycleView();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_reply_comment;
  }

  /**
   * Only the first cover url is loaded, and only when the list is non-null and non-empty: three
   * urls show the first, none leaves ivCover unchanged.
   */
  @Override
  public void getSuccess(ReplyCommentData replyCommentData) {
    this.replyCommentData = replyCommentData;
    //封面图片
    if (this.replyCommentData.getDynamicStateUrl() != null &&
        this.replyCommentData.getDynamicStateUrl().size() > 0) {
      Glide.with(this)
          .load(this.replyCommentData.getDynamicStateUrl().get(0))
          .into(ivCover);
    }
    //文案
    tvContent.setText(this.replyCommentData.getDynamicStateContent());
    //时间
    tvTime.setText(this.replyCommentData.getDynamicStateTime());
    //刷新列表
    adapter.updateData(this.replyCommentData.getCommentatorInfoList());
  }

  /**
   * Clears the input, repeats the request with the same three ids so the new reply appears, then
   * hides the keyboard.
   */
  @Override
  public void replySuccess() {
    etComment.setText("");
    //重新拉数据
    mPresenter.getCommentData(new ReplyCommentContentBody(momentId, userId, commentOrLikeId));
    hideKeyBoard();
  }

  private void initRecycleView() {
    adapter = new ReplyCommentAdapter(this, dataList);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(RecyclerView.VERTICAL);
    rvReply.setLayoutManager(manager);
    rvReply.setAdapter(adapter);
    rvReply.setNestedScrollingEnabled(false);
    //设置点击事件
    adapter.setOnItemClickListener(new ReplyCommentAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(ReplyCommentData.CommentatorInfoListBean bean) {
        etComment.requestFocus();
        showKeyBoard();
        //保存当前点击数据
        curCommentData = bean;
      }
    });
  }

  //回复
  private void send() {
    // TextUtils.isEmpty only rejects null or zero-length text, so spaces alone pass; the body
    // carries userId, momentId and the untrimmed content.
    String content = etComment.getText().toString();

    if (TextUtils.isEmpty(content)) {
      showToast("empty");
    } else {
      mPresenter.postReplyComment(
          new ReplyCommentBody(userId, momentId, content));
    }
  }
}
