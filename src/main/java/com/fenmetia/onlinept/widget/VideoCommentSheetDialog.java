/*
 * Shows a moment's comments in a bottom sheet, with an input box for posting a new comment or
 * replying to one. The host feeds pages of comments through updateUI, which fills the adapter's
 * backing list and turns paging on or off. When the list scrolls to its end, the sheet asks the
 * registered OnItemClickListener for more, and sending hands that listener a ReplyCommentBody.
 * Tapping another user's comment switches the input hint to a reply prompt and records that user
 * as the target. Hiding the keyboard restores the default hint and clears the text, and send
 * relies on that hint to tell a reply from a top-level comment.
 */
package com.fenmetia.onlinept.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.moment.MomentDetailData;
import com.fenmetia.onlinept.model.http.body.ReplyCommentBody;
import com.fenmetia.onlinept.ui.moment.VideoPlayerActivity;
import com.fenmetia.onlinept.util.KeyboardStateObserver;
import com.fenmetia.onlinept.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentSheetDialog extends BottomSheetDialogFragment {
    private static final String TAG = "VideoCommentSheetDialog";
    private BottomSheetBehavior mBehavior;
    private Context mContext;
    private ImageView ivClose;
    private RecyclerView recyclerView;
    /**
     * This same list object is given to the adapter as its data, so clearing it in updateUI
     * empties the adapter too.
     */
    private List<MomentDetailData.DynamicCommentBOListBean.ListBean> dataList = new ArrayList<>();
    private CommentAdapter adapter;
    /**
     * Holds the latest page passed to updateUI; the load-more listener reads its next-page flag
     * and page number, so it stays null until the first updateUI call.
     */
    private MomentDetailData.DynamicCommentBOListBean commentData;
    private OnItemClickListener onItemClickListener;
    private EditText etComment;
    private TextView tvSend;
    private TextView tvTitle;
    private String momentId;
    /**
     * Set only when the user taps a comment written by someone else; send uses it only while the
     * input hint differs from the default.
     */
    private String commentToUserId;
    private VideoPlayerActivity videoPlayerActivity;

    /**
     * The framework re-creates the sheet with this one after a rotation or a process restore; the
     * moment id comes back from the arguments, and the host is the activity it is attached to.
     */
    public VideoCommentSheetDialog() {
    }

    /**
     * The id goes into the arguments rather than a field, so onCreate reads it the same way after
     * the framework re-creates the sheet.
     */
    public VideoCommentSheetDialog(String momentId) {
        Bundle args = new Bundle();
        args.putString("bundle_moment_id", momentId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        momentId = getArguments().getString("bundle_moment_id");
        // The cast throws ClassCastException unless the host is a VideoPlayerActivity; the close
        // button calls into it to hide the keyboard.
        videoPlayerActivity = (VideoPlayerActivity) getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_video_comment_bottom_sheet, null);
        dialog.setContentView(view);
        // The behavior is taken from the container the dialog wraps the content in, because the
        // sheet behavior is attached to that parent and not to the inflated layout.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        ivClose = view.findViewById(R.id.iv_close);
        recyclerView = view.findViewById(R.id.recyclerView);
        etComment = view.findViewById(R.id.et_comment);
        tvSend = view.findViewById(R.id.tv_send);
        tvTitle = view.findViewById(R.id.tv_title);
        mBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
        init();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the sheet always reopens fully expanded rather than at its
        // peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void init() {
        initRecycleView();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayerActivity.hideSoftKeyBoard();
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });

        // The observer is obtained per activity. The hide callback checks isAdded before touching
        // views or string resources, because it can fire while the sheet is detached.
        KeyboardStateObserver.getKeyboardStateObserver(getActivity()).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        Log.d(TAG, "onKeyboardShow: ");
                    }

                    @Override
                    public void onKeyboardHide() {
                        if (isAdded()) {
                            Log.d(TAG, "onKeyboardHide: ");
                            // Restoring this exact string is what makes the next send a top-level
                            // comment, since send compares the hint against it.
                            etComment.setHint(getString(R.string.say_something));
                            etComment.setText("");
                        }
                    }
                });
    }

    private void initRecycleView() {
        adapter = new CommentAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                etComment.requestFocus();
                showKeyBoard();

                // The hint and the reply target are set 500 ms after the keyboard is requested;
                // position is the one captured at tap time, and the item is read only when the
                // delay runs.
                etComment.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MomentDetailData.DynamicCommentBOListBean.ListBean bean = (MomentDetailData.DynamicCommentBOListBean.ListBean) adapter.getData().get(position);
                        // Tapping one's own comment leaves the hint and target unchanged, so the
                        // text is still sent as a top-level comment while the default hint shows.
                        if (!bean.getUserId().equals(SpManager.getInstance().getUserInfo().getUserId())) {
                            commentToUserId = bean.getUserId();
                            etComment.setHint(getString(R.string.reply) + " " + bean.getUserName());
                        }
                    }
                }, 500);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests a page only while the last page reports a next one, passing that page's
                // number; the host is expected to answer with updateUI, which completes or
                // disables loading.
                if (commentData.isHasNextPage()) {
                    if (onItemClickListener != null)
                        onItemClickListener.onLoadMore(commentData.getPageNum());
                }
            }
        }, recyclerView);
    }

    private void send() {
        String comment = etComment.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            ToastUtil.showToast("empty");
            return;
        }
        if (onItemClickListener != null) {
            // The hint chooses the target. With the default hint, the moment id fills both the
            // target and the moment slots. After tapping a comment by user 42, the hint is the
            // reply prompt, so the body's first argument is "42".
            if (etComment.getHint().equals(getString(R.string.say_something))) {
                onItemClickListener.onSend(new ReplyCommentBody(momentId, momentId, comment));
            } else {
                onItemClickListener.onSend(new ReplyCommentBody(commentToUserId, momentId, comment));
            }
        }
        // The keyboard is hidden even when no listener is set. Its hide callback then clears the
        // text and resets the hint.
        hideKeyBoard();
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Any drag snaps the sheet to the collapsed state instead of letting the user move it
            // freely.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    public class CommentAdapter extends BaseQuickAdapter<MomentDetailData.DynamicCommentBOListBean.ListBean, BaseViewHolder> {
        public CommentAdapter() {
            super(R.layout.item_video_comment, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MomentDetailData.DynamicCommentBOListBean.ListBean item) {
            Glide.with(mContext)
                    .load(item.getUserAvarta()).apply(RequestOptions.circleCropTransform()).into((ImageView) helper.getView(R.id.iv_avatar));
            helper.setText(R.id.tv_name, item.getUserName()).setText(R.id.tv_time, item.getTime());
            TextView tvContent = helper.getView(R.id.tv_content);
            // Type 1 shows the content alone; any other type is drawn as a reply, with the
            // target's name coloured.
            if (item.getType() == 1) {
                tvContent.setText(item.getContent());
            } else {
                tvContent.setText(" " + item.getContent());
                SpannableStringBuilder spanText = new SpannableStringBuilder(mContext.getString(R.string.reply) + item.getToUserName() + item.getContent());
                // The colour runs from index 2 to the name length plus 2. For a 5-character name,
                // it covers indices 2 through 6, the span end being exclusive.
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F76")), 2, item.getToUserName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setText(spanText);
            }
        }
    }

    public void updateUI(MomentDetailData.DynamicCommentBOListBean data) {
        commentData = data;
        // Every "x" in the resource text is replaced, so with a total of 12, each x becomes "12".
        String total = getString(R.string.total_x_count_comment).replace("x", data.getTotal() + "");
        tvTitle.setText(total);
        // A first page resets the list, so a refresh replaces the contents rather than appending.
        // dataList is the adapter's own backing list, so after clearing it the adapter is told of
        // the change.
        if (data.isFirstPage()) {
            adapter.setEnableLoadMore(true);
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
        adapter.addData(data.getList());
        // With a next page, the loading footer is reset for another request; without one,
        // load-more is switched off until a first page re-enables it.
        if (data.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onLoadMore(int pageNum);

        void onSend(ReplyCommentBody body);
    }

    protected void hideKeyBoard() {
        // Acts only when the dialog window has a focused view; otherwise the call does nothing.
        View v = getDialog().getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) (mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    protected void showKeyBoard() {
        // Relies on the item-click handler having just given focus to etComment, so that the
        // focused view is the input box.
        View v = getDialog().getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) (mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.showSoftInput(v, 0);
        }
    }
}
