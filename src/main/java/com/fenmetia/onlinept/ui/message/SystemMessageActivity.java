/*
 * Shows system messages 20 at a time, appending each page the presenter returns to the dataList
 * that the adapter is built on. Tapping a row opens a screen chosen by its message type, and a
 * long press opens a delete sheet. A delete goes to the presenter with the row's message id and
 * position, and deleteSuccess then removes that position from the list. The adapter labels each
 * row by message type and decides whether its arrow is shown. Load-more stays on until a page
 * reports no next page, and is then switched off.
 */
package com.fenmetia.onlinept.ui.message;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.message.SystemMessageContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.message.SystemMessageData;
import com.fenmetia.onlinept.presenter.message.SystemMessagePresenter;
import com.fenmetia.onlinept.ui.league.detail.LeagueDetailActivity;
import com.fenmetia.onlinept.ui.league.release.LeagueReleaseListActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.person.CoachApplyActivity;
import com.fenmetia.onlinept.ui.person.CoachRecordActivity;
import com.fenmetia.onlinept.ui.site.SiteDetailActivity;
import com.fenmetia.onlinept.ui.train.TrainingCheckActivity;
import com.fenmetia.onlinept.ui.train.TrainingQuestionnaireActivity;
import com.fenmetia.onlinept.widget.DeleteBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SystemMessageActivity extends BaseActivity<SystemMessagePresenter> implements SystemMessageContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_system_message)
    RecyclerView rvSystemMessage;
    private SystemMessageAdapter adapter;
    private int pageNum = 1;
    /**
     * Each request asks for up to 20 messages.
     */
    private int pageSize = 20;
    /**
     * Backing list handed to the adapter's constructor; adapter.addData appends here, and the
     * click handlers and deleteSuccess index into it by adapter position.
     */
    private List<SystemMessageData.ListBean> dataList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start the screen from a context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.system_message);
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null).as(bindAutoDispose()).subscribe(o -> finish());
        // The adapter must be created before request, since getSuccess uses it.
        initRecycleView();
        request();

    }

    private void request() {
        mPresenter.getSystemMessage(pageNum, pageSize);
    }

    @Override
    public void getSuccess(SystemMessageData data) {
        adapter.addData(data.getList());
        // On the last page load-more is switched off entirely, so later scrolls to the end send no
        // more requests.
        if (data.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void deleteSuccess(int position) {
        // Removes the index the presenter passes back, which is the position captured at
        // long-press time; notifyDataSetChanged then redraws every row.
        dataList.remove(position);
        adapter.notifyDataSetChanged();
    }

    private void initRecycleView() {
        adapter = new SystemMessageAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSystemMessage.setLayoutManager(linearLayoutManager);
        rvSystemMessage.setAdapter(adapter);
        rvSystemMessage.setNestedScrollingEnabled(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is raised on every load-more callback; this stops after the last page
                // only because getSuccess turns load-more off.
                pageNum++;
                request();
            }
        }, rvSystemMessage);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing by msgType: 4 and 8 open site or league detail with msgParam, 5 opens
                // the coach record screen with 2, 7 opens the league release list with false, 10
                // and 11 open training check-in or questionnaire with msgParam, 12 and 13 depend
                // on the coach flag, and any other type does nothing.
                if (dataList.get(position).getMsgType() == 4) {
                    SiteDetailActivity.start(mActivity, dataList.get(position).getMsgParam());
                } else if (dataList.get(position).getMsgType() == 5) {
                    CoachRecordActivity.start(mActivity, 2);
                } else if (dataList.get(position).getMsgType() == 7) {
                    LeagueReleaseListActivity.start(mActivity, false);
                } else if (dataList.get(position).getMsgType() == 8) {
                    LeagueDetailActivity.start(mActivity, dataList.get(position).getMsgParam());
                }
                // 培训消息，跳转培训签到页面
                else if (dataList.get(position).getMsgType() == 10) {
                    TrainingCheckActivity.start(mActivity, dataList.get(position).getMsgParam());
                }
                // 培训问卷消息，跳转问卷页面
                else if (dataList.get(position).getMsgType() == 11) {
                    TrainingQuestionnaireActivity.start(mActivity, dataList.get(position).getMsgParam());
                } else if (dataList.get(position).getMsgType() == 12 || dataList.get(position).getMsgType() == 13) {
                    // 教练申请或邀请：非教练跳申请页，教练回主页面第4个页签
                    if (SpManager.getInstance().getIsCoach() != 1) {
                        // Any isCoach value other than 1 counts as non-coach and opens the coach
                        // application screen; a value of 1 opens the main screen on tab index 4.
                        CoachApplyActivity.start(SystemMessageActivity.this);
                    } else {
                        MainActivity.start(SystemMessageActivity.this, 4);
                    }
                }

            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is captured now and used later, when the user confirms the delete
                // in the sheet.
                showBottomSheet(position);
                return false;
            }
        });
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_data_view, null));
    }

    private void showBottomSheet(final int position) {
        DeleteBottomSheetDialog dialog = new DeleteBottomSheetDialog();
        // The sheet is shown first and its listener attached afterwards; cancel does nothing.
        dialog.show(getSupportFragmentManager(), "BottomSheetDialog");
        dialog.setOnItemClickListener(new DeleteBottomSheetDialog.OnItemClickListener() {
            @Override
            public void onDelete() {
                // Reads the message id from the adapter's data at the captured position and passes
                // that position on, so deleteSuccess removes the same index.
                mPresenter.deleteSystemMessage(adapter.getData().get(position).getMsgId(), position);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageData.ListBean, BaseViewHolder> {


        public SystemMessageAdapter() {
            super(R.layout.item_system_message, dataList);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, SystemMessageData.ListBean item) {
            // Types 4, 5 and 7 to 13 hide the arrow with setGone, types 1, 2, 3 and 6 only set a
            // label and leave the arrow as it is, and unknown types get no label.
            if (item.getMsgType() == 1) {
                helper.setText(R.id.tv_type, getString(R.string.course));
            } else if (item.getMsgType() == 2) {
                helper.setText(R.id.tv_type, getString(R.string.invite));
            } else if (item.getMsgType() == 3) {
                helper.setText(R.id.tv_type, getString(R.string.exercise));
            } else if (item.getMsgType() == 4) {
                helper.setText(R.id.tv_type, getString(R.string.site));
                helper.setGone(R.id.iv_arrow, true);
            } else if (item.getMsgType() == 5) {
                helper.setText(R.id.tv_type, getString(R.string.coach));
                helper.setGone(R.id.iv_arrow, true);
            } else if (item.getMsgType() == 6) {
                helper.setText(R.id.tv_type, getString(R.string.coach));
            } else if (item.getMsgType() == 7) {
                helper.setText(R.id.tv_type, getString(R.string.course));
                helper.setGone(R.id.iv_arrow, true);
            } else if (item.getMsgType() == 8) {
                helper.setText(R.id.tv_type, getString(R.string.course));
                helper.setGone(R.id.iv_arrow, true);
            } else if (item.getMsgType() == 9) {//群聊通知
                helper.setText(R.id.tv_type, getString(R.string.message_type_group));
                helper.setGone(R.id.iv_arrow, true);
            } else if (item.getMsgType() == 10) {//培训签到
                helper.setText(R.id.tv_type, getString(R.string.message_type_training));
                helper.setGone(R.id.iv_arrow, true);
            } else if (item.getMsgType() == 11) {//培训问卷
                helper.setText(R.id.tv_type, getString(R.string.message_type_guide));
                helper.setGone(R.id.iv_arrow, true);
            } else if (item.getMsgType() == 12 || item.getMsgType() == 13) { //教练申请或邀请通知
                helper.setText(R.id.tv_type, getString(R.string.message_type_apply));
                helper.setGone(R.id.iv_arrow, true);
            } else {
                // INVISIBLE hides the arrow but keeps its space in the layout, unlike setGone used
                // for the listed types.
                helper.getView(R.id.iv_arrow).setVisibility(View.INVISIBLE);
            }
            // Content and time are set for every row whatever its type; setText returns the
            // holder, so the calls chain.
            helper.setText(R.id.tv_content, item.getMsgBody()).setText(R.id.tv_time, item.getTime());
        }
    }
}
