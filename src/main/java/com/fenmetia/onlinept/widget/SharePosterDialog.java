/*
 * A bottom sheet that shows a share poster: an intro line followed by the stored user's name, the
 * user's avatar, and a QR code built from a url. The one-argument constructor keeps the url only
 * in the fragment arguments, and onCreate reads it back and captures the context, so bindView
 * depends on onCreate having run first. The close label dismisses the sheet. The WeChat and album
 * rows do not dismiss it; they call the OnClick callback registered through the chaining setter,
 * and do nothing when none is set.
 */
package com.fenmetia.onlinept.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.util.QRUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class SharePosterDialog extends BaseBottomDialog implements View.OnClickListener {

    private Context mContext;
    private String url;
    private OnClick onSharePosterClick;

    /**
     * The framework re-creates the sheet with this one after a rotation or a process restore; the
     * url comes back from the arguments.
     */
    public SharePosterDialog() {
    }

    /**
     * The url is not kept in a field here; onCreate reads it back under the same "bundle_url" key,
     * which is what lets the no-argument constructor work.
     */
    public SharePosterDialog(String url) {
        Bundle args = new Bundle();
        args.putString("bundle_url", url);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that the Glide calls in bindView have a context to load with.
        mContext = getContext();
        url = getArguments().getString("bundle_url");
        setStyle(STYLE_NO_TITLE, R.style.BottomAppDialog);
    }

    @Override
    public void bindView(View v) {
        TextView tvClose = v.findViewById(R.id.tv_close);
        ImageView ivQR = v.findViewById(R.id.iv_QR);
        TextView tvName = v.findViewById(R.id.tv_name);
        ImageView userAvarta = v.findViewById(R.id.iv_avatar);

        LinearLayout llWechat = v.findViewById(R.id.ll_wechat);
        LinearLayout llAlbum = v.findViewById(R.id.ll_album);

        tvClose.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        llAlbum.setOnClickListener(this);


        // The user info is read from the SpManager singleton, and the name is appended directly
        // after the intro string with no separator.
        tvName.setText(getResources().getString(R.string.dialog_share_poster_introduce) + SpManager.getInstance().getUserInfo().getUserName());

        // Center-crop runs before the corner rounding, so the image is first cut to the view's
        // shape and then gets 8-pixel corners with no margin; in the reverse order the crop could
        // cut the rounded corners off.
        MultiTransformation multiTransformation = new MultiTransformation<Bitmap>(new CenterCrop(),
                new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL));

        Glide.with(mContext).load(SpManager.getInstance().getUserInfo().getUserAvarta()).transform(multiTransformation).into(userAvarta);
        // QRUtil builds the image from the url with the arguments 250 and 250 on the calling
        // thread, before Glide receives the result.
        Glide.with(mContext).load(QRUtil.createQRImage(url, 250, 250)).into(ivQR);
    }


    /**
     * Returns this so the callback can be chained onto construction.
     */
    public SharePosterDialog setOnSharePosterClick(OnClick onSharePosterClick) {
        this.onSharePosterClick = onSharePosterClick;
        return this;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;

            case R.id.ll_wechat:
                if (onSharePosterClick != null) {
                    onSharePosterClick.onWeChatShare();
                }
                break;

            case R.id.ll_album:
                if (onSharePosterClick != null) {
                    onSharePosterClick.onSaveToAlbum();
                }

                break;

        }
    }

    /**
     * Neither method is followed by a dismiss, so the implementer decides whether the sheet closes
     * after sharing or saving.
     */
    public interface OnClick {
        void onWeChatShare();

        void onSaveToAlbum();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share_poster;
    }

}
