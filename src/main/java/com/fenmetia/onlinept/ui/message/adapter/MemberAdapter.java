/*
 * Draws each cell of a group member grid. A member cell shows its name and a round avatar, while
 * the add and remove cells show a fixed icon with no name.
 */
package com.fenmetia.onlinept.ui.message.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.chat.GroupMemberBean;

import java.util.List;

/**
 * 群成员宫格：itemType 0 为成员（头像和名字），1 为添加成员格，2 为移除成员格。
 * 列表按引用保存，调用方清空 getData() 即清空自己的列表。
 */
public class MemberAdapter extends BaseQuickAdapter<GroupMemberBean, BaseViewHolder> {

    /**
     * The activity ties each avatar load to its lifecycle through Glide.with.
     */
    private Activity mActivity;

    public MemberAdapter(Activity activity, List<GroupMemberBean> data) {
        super(R.layout.item_group_detail_member, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GroupMemberBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // 复用的格子可能还有未完成的头像加载
        Glide.with(mActivity).clear(ivAvatar);
        switch (item.getItemType()) {
            case 1:
                // The name is blanked so that a reused member cell shows no old name under the
                // plus icon.
                helper.setText(R.id.tv_name, "");
                ivAvatar.setImageResource(R.drawable.ic_plus);
                break;
            case 2:
                helper.setText(R.id.tv_name, "");
                ivAvatar.setImageResource(R.drawable.ic_delete);
                break;
            // Any item type other than 1 and 2 is drawn as a member.
            default:
                helper.setText(R.id.tv_name, item.getUserName());
                Glide.with(mActivity).load(item.getUserAvatar())
                        .apply(RequestOptions.circleCropTransform()).into(ivAvatar);
                break;
        }
    }
}
