/*
 * Shows an invitation to join a group with its name, member count and a merged avatar image, all
 * read from the message passed to setData, which must be called before the dialog is first shown.
 * Confirm closes the dialog and sends a join-group request on the io scheduler. On success it
 * sends an "Add" group notification into the group conversation through RongIM, and on failure it
 * shows the error text as a toast. Cancel only closes the dialog.
 */
package com.fenmetia.onlinept.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.DataManager;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.chat.GroupNotificationMessageData;
import com.fenmetia.onlinept.model.bean.chat.RongCustomMessage;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.JoinGroupBody;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.fenmetia.onlinept.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.GroupNotificationMessage;

import java.util.ArrayList;
import java.util.List;

public class JoinGroupDialog extends Dialog {

    private Context mContext;
    /**
     * Supplies the group id, name, member count, comma-separated avatar URLs and the user id and
     * name used as the notification's operator. It is set by setData and read both in onCreate and
     * in the confirm callback.
     */
    private RongCustomMessage rongCustomMessage;

    public JoinGroupDialog(Context mContext) {
        super(mContext, R.style.baseDialog);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_join_group);
        TextView tvGroupName = findViewById(R.id.tv_group_name);
        TextView tvCount = findViewById(R.id.tv_count);
        ImageView ivAvatar = findViewById(R.id.iv_avatar);
        TextView tvConfirm = findViewById(R.id.tv_comfirm);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // onCreate runs on the first show, so the message must already be set by then or these
        // reads fail.
        tvGroupName.setText(rongCustomMessage.getGroupName());
        // The count is joined with the unit string resource, so 12 members shows as "12" followed
        // by that unit.
        tvCount.setText(rongCustomMessage.getGroupMemberNum() + mContext.getString(R.string.human_unit));
        // When the avatar string is null or empty no merged image is built, and the image view
        // keeps whatever the layout gives it.
        if (rongCustomMessage.getAvatarList() == null || TextUtils.isEmpty(rongCustomMessage.getAvatarList())) {
        } else {
            // The URL string is split on commas, so "a,b,c" gives three URLs, and these are merged
            // into one bitmap of size 180 with a 2dp gap in the given colour.
            CombineBitmap.init(mContext)
                    .setLayoutManager(new WechatLayoutManager())
                    .setSize(180)
                    .setGap(DisplayUtil.dp2px(mContext, 2))
                    .setGapColor(Color.parseColor("#E8E8E8"))
                    .setUrls(rongCustomMessage.getAvatarList().split(","))
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(Bitmap bitmap) {
                            // Runs once merging finishes and draws the merged bitmap into the
                            // avatar view with corners rounded at radius 60.
                            Glide.with(mContext).load(bitmap).apply(RequestOptions.bitmapTransform(new RoundedCorners(60))).into(ivAvatar);
                        }
                    })
                    .build();
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, so the result is reported only by
                // the notification or the toast below.
                dismiss();
                // The body pairs the group id with the current user's id from SpManager. The
                // network call runs on the io scheduler and the callbacks run on the main thread.
                DataManager.INSTANCE.joinGroup(new JoinGroupBody(rongCustomMessage.getGroupId(), SpManager.getInstance().getUserInfo().getUserId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver() {
                            @Override
                            public void onSuccess(Object o) {
                                // Builds the payload of the notification: each target list holds
                                // exactly one entry, the current user, and the operator nickname
                                // comes from the message.
                                GroupNotificationMessageData data = new GroupNotificationMessageData();
                                List<String> nameList = new ArrayList<>();
                                List<String> idList = new ArrayList<>();
                                nameList.add(SpManager.getInstance().getUserInfo().getUserName());
                                idList.add(SpManager.getInstance().getUserInfo().getUserId());
                                data.setOperatorNickname(rongCustomMessage.getUserName());
                                data.setTargetUserDisplayNames(nameList);
                                data.setTargetUserIds(idList);
                                // The operator id comes from the message, the operation is "Add",
                                // the data is the JSON of the payload, and the summary is the
                                // current user's name followed by a fixed suffix.
                                GroupNotificationMessage groupNotificationMessage = GroupNotificationMessage.obtain(rongCustomMessage.getUserId(), "Add", new Gson().toJson(data), SpManager.getInstance().getUserInfo().getUserName() + "加入了群组");
                                // Sends the notification into the group conversation keyed by the
                                // group id, with the three trailing arguments left null.
                                RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, rongCustomMessage.getGroupId(), groupNotificationMessage, null, null, null);
                            }

                            @Override
                            public void onError(String desc) {
                                // Shows the failure description from the observer as a toast.
                                ToastUtil.showToast(desc);
                            }
                        });
            }
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Returns this so setup can chain, as in new JoinGroupDialog(ctx).setData(msg).show().
     */
    public JoinGroupDialog setData(RongCustomMessage rongCustomMessage) {
        this.rongCustomMessage = rongCustomMessage;
        return this;
    }

    public interface OnClick {
        void click();
    }
}
