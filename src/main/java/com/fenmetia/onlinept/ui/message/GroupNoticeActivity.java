/*
 * Shows a group's notice together with who last edited it and when, and lets a group manager or
 * owner unlock the text field, then publish or clear the notice. start launches it for a result,
 * and initEventAndData reads the extras, wires the back and menu clicks and asks the presenter for
 * the notice, which comes back through getSuccess. The isEditable flag is shared by edit and
 * onBackPressed: the first menu tap only unlocks the field, the second asks for confirmation and
 * calls updateGroupNotice, and pressing back while editing asks before leaving. When the presenter
 * reports updateSuccess, the activity returns RESULT_OK and posts an @all text message to the
 * group conversation.
 */
package com.fenmetia.onlinept.ui.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.message.GroupNoticeContract;
import com.fenmetia.onlinept.model.bean.message.GroupNoticeData;
import com.fenmetia.onlinept.presenter.message.GroupNoticePresenter;
import com.fenmetia.onlinept.util.DateUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GroupNoticeActivity extends BaseActivity<GroupNoticeContract.Presenter> implements
    GroupNoticeContract.View {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_menu)
  TextView tvMenu;
  @BindView(R.id.iv_editor_avatar)
  ImageView ivEditorAvatar;
  @BindView(R.id.tv_editor_name)
  TextView tvEditorName;
  @BindView(R.id.tv_edit_time)
  TextView tvEditTime;
  @BindView(R.id.fl_editor_info)
  FrameLayout flEditorInfo;
  @BindView(R.id.et_notice)
  EditText etNotice;

  /**
   * Read from the extras; passed to the presenter for both fetch and update, and used as the
   * target id of the group message sent after an update.
   */
  private String groupId;
  /**
   * False until the first menu tap, and nothing in this class sets it back, so every later tap
   * goes to the publish dialog and back asks before leaving.
   */
  private boolean isEditable;
  /**
   * Filled from the "intent_is_editable" extra; it only decides whether the edit button is shown.
   */
  private boolean isManagerOrOwner;

  /**
   * The flag is stored under "intent_is_editable" and read back into isManagerOrOwner; request
   * code 25 lets the caller pick up the RESULT_OK that updateSuccess sets.
   */
  public static void start(Activity activity, boolean isManagerOrOwner, String groupId) {
    Intent intent = new Intent(activity, GroupNoticeActivity.class);
    intent.putExtra("intent_is_editable", isManagerOrOwner);
    intent.putExtra("intent_group_id", groupId);
    activity.startActivityForResult(intent, 25);
  }

  @Override
  protected GroupNoticeContract.Presenter createPresenter() {
    return new GroupNoticePresenter();
  }

  /**
   * Both click streams pass at most one click per second, so a quick double tap cannot open two
   * dialogs or unlock and publish at once, and clicks arriving while mPresenter is null are
   * dropped.
   */
  @Override
  protected void initEventAndData() {
    tvTitle.setText(getString(R.string.group_notice));
    tvMenu.setText(getString(R.string.group_notice_edit));
    Intent intent = getIntent();
    isManagerOrOwner = intent.getBooleanExtra("intent_is_editable", false);
    groupId = intent.getStringExtra("intent_group_id");
    // INVISIBLE keeps the menu's space in the title bar; plain members instead see the editor info
    // block.
    if (!isManagerOrOwner) {
      tvMenu.setVisibility(View.INVISIBLE);//设置不可编辑时隐藏编辑按钮
      flEditorInfo.setVisibility(View.VISIBLE);
    }
    //点击返回
    RxView.clicks(ivBack)
        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
        .filter(o -> mPresenter != null)
        .as(bindAutoDispose())
        .subscribe(o -> onBackPressed());
    //点击编辑
    RxView.clicks(tvMenu)
        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
        .filter(o -> mPresenter != null)
        .as(bindAutoDispose())
        .subscribe(o -> edit());

    //获取公告信息
    mPresenter.getGroupNotice(groupId);
  }

  private void edit() {
    if (isEditable) {//可编辑状态下点击是发布
      // Whitespace-only text counts as empty: "   " trims to "", so the dialog offers clearing
      // instead of publishing.
      boolean isClean = TextUtils.isEmpty(etNotice.getText().toString().trim());
      AlertDialog alertDialog = new AlertDialog.Builder(GroupNoticeActivity.this)
          .setTitle(null)
          .setMessage(getString(
              isClean ? R.string.clean_group_notice_tips : R.string.publish_group_notice_tips))
          .setPositiveButton(
              isClean ? R.string.clean_group_notice : R.string.publish_group_notice,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // Sends the trimmed text, which is an empty string when the user is clearing the
                  // notice.
                  mPresenter.updateGroupNotice(groupId, etNotice.getText().toString().trim());
                }
              })
          .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              //do nothing
            }
          })
          .create();
      alertDialog.show();
    } else {//不可编辑状态下点击是编辑
      tvMenu.setText(getString(R.string.group_notice_finish));
      etNotice.setFocusable(true);
      etNotice.setCursorVisible(true);
      etNotice.setFocusableInTouchMode(true);
      etNotice.requestFocus();
      // Puts the cursor after the last character; for a 12-character notice the selection goes to
      // index 12.
      etNotice.setSelection(etNotice.getText().toString().length());
      // Set last, so the next tap on the menu takes the publish branch above.
      isEditable = true;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_group_notice;
  }

  @Override
  public void updateSuccess() {
    // The result is set before finish so the caller receives RESULT_OK; finish does not tear the
    // views down at once, so etNotice can still be read below.
    setResult(RESULT_OK);

    finish();

    //发送一条群通知消息，通知群成员更换了群公告
    if(!TextUtils.isEmpty(etNotice.getText().toString().trim()))
    {
      // The chat text is a fixed prefix plus the untrimmed notice.
      TextMessage textMessage = TextMessage.obtain("更新群公告："+etNotice.getText().toString());

      // MentionedType.ALL with no user list mentions every member of the group.
      MentionedInfo mentionedInfo = new MentionedInfo(MentionedInfo.MentionedType.ALL,null,null);
      textMessage.setMentionedInfo(mentionedInfo);

      // Addressing the message to groupId with type GROUP sends it into that group's conversation.
      Message myMessage = Message.obtain(groupId, Conversation.ConversationType.GROUP, textMessage);

      // All three callbacks are empty, so attach, success and failure of the send are not handled
      // here.
      RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
        @Override
        public void onAttached(Message message) {

        }

        @Override
        public void onSuccess(Message message) {

        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

        }
      });
    }
  }

  @Override
  public void getSuccess(GroupNoticeData data) {
    // CenterCrop runs first and the 4-pixel rounded corners are cut on the cropped image.
    MultiTransformation transformation = new MultiTransformation<>(new CenterCrop(),
        new RoundedCornersTransformation(4, 0, RoundedCornersTransformation.CornerType.ALL));

    ((RequestBuilder) Glide.with(mActivity)
        .load(data.getAvatar())
        .transform(transformation))
        .into(ivEditorAvatar);
    tvEditorName.setText(data.getUserName());
    // Integer division turns milliseconds into seconds for DateUtil, dropping the remainder: 90500
    // becomes 90.
    tvEditTime.setText(DateUtil.getTimeString(data.getTime() / 1000L, "yyyy.MM.dd HH:mm:ss"));
    etNotice.setText(data.getGroupNotice());
  }

  /**
   * Also reached from the back arrow. While not editing it leaves at once; while editing, "go on"
   * only closes the dialog and "give up" finishes without sending any update.
   */
  @Override
  public void onBackPressed() {
    if (!isEditable) {
      //离开当前activity
      finish();
    } else {
      //弹窗提示
      AlertDialog alertDialog = new AlertDialog.Builder(GroupNoticeActivity.this)
          .setTitle(null)
          .setMessage(getString(R.string.give_up_edit_tips))
          .setPositiveButton(getString(R.string.go_on_edit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              //do nothing
            }
          })
          .setNegativeButton(getString(R.string.give_up_edit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              finish();
            }
          }).create();
      alertDialog.show();
    }
  }
}
