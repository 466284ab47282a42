/*
 * Lists league templates page by page, with pull-to-refresh and load-more, and opens an edit
 * screen or a league screen from a row. initEventAndData asks the presenter for page 1 and for
 * dictionary data, and the presenter answers through onLeagueTemplateList and onDictData. pageNum
 * holds the last page delivered and drives the next load-more request. The activity is registered
 * with EventBus from onCreate to onDestroy, and any LeagueTemplateEvent in that span reloads page
 * 1.
 */
package com.fenmetia.onlinept.ui.league.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueTemplateContract;
import com.fenmetia.onlinept.event.LeagueTemplateEvent;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.league.LeagueTemplateData;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.presenter.league.LeagueTemplatePresenter;
import com.fenmetia.onlinept.ui.league.organization.LeagueOrgSelfReleaseActivity;
import com.fenmetia.onlinept.ui.league.organization.LeagueOrgShareListActivity;
import com.fenmetia.onlinept.widget.CommonConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联赛模板
 */
public class LeagueTemplateActivity extends BaseActivity<LeagueTemplatePresenter> implements LeagueTemplateContract.View {

    public static void start(Context context) {
        Intent intent = new Intent(context, LeagueTemplateActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.ll_placeholder)
    LinearLayout mLlPlaceholder;
    @BindView(R.id.ll_recycler)
    LinearLayout mLlRecycler;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Always this activity; it is set at the start of initEventAndData and used for dialogs,
     * navigation and image loading.
     */
    private Context mContext;
    private LeagueTemplateAdapter mAdapter;
    /**
     * The last page delivered to onLeagueTemplateList; load-more requests pageNum + 1.
     */
    private int pageNum = 1;
    /**
     * The rate string from the dictionary data; it stays null until onDictData runs and is parsed
     * only when the explain view is tapped.
     */
    private String rate;

    @Override
    protected LeagueTemplatePresenter createPresenter() {
        return new LeagueTemplatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_template;
    }

    @Override
    protected void initEventAndData() {
        mContext = this;
        initRefresh();
        // Both requests go out together; clickExplain copes with the dictionary reply arriving
        // late or not at all.
        mPresenter.fetchLeagueTemplate(1);
        mPresenter.fetchDictData();
    }

    private void initRefresh() {
        mRefresh.setColorSchemeResources(R.color.colorPrimary);
        // Refresh always restarts at page 1; the spinner is stopped when that page arrives in
        // onLeagueTemplateList.
        mRefresh.setOnRefreshListener(() -> mPresenter.fetchLeagueTemplate(1));
    }

    @Override
    public void onDictData(DictData dictData) {
        rate = dictData.getDirection();
    }

    @OnClick({R.id.ll_explain, R.id.ll_placeholder_explain})
    void clickExplain() {
        // Every "%" in the notice is replaced by the rate as a percentage, e.g. "0.15" becomes
        // "15.0%". Tapping before the dictionary data arrives requests it again and shows nothing,
        // and a non-numeric value makes it throw.
        if (rate == null) {
            mPresenter.fetchDictData();
            return;
        }
        String text = getString(R.string.league_template_notice_text).replace("%", Double.parseDouble(rate) * 100 + "%");
        new CommonConfirmDialog(mContext)
                .setText(text)
                .show();
    }

    @OnClick(R.id.tv_add)
    void clickAdd() {
        // Passes no template, whereas the edit button on a row passes that row's item.
        LeagueTemplateEditActivity.start(mContext, null);
    }

    @OnClick(R.id.rl_back)
    void clickBack() {
        finish();
    }

    @Override
    public void onLeagueTemplateList(int pageNum, LeagueTemplateData data) {
        // The field is updated before anything else, because the load-more listener reads it when
        // it fires; after page 2 arrives, the next load-more asks for page 3.
        this.pageNum = pageNum;
        // The layout manager, adapter and listeners are created once, on the first result, and
        // reused for later pages.
        if (mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new LeagueTemplateAdapter(new ArrayList<>());
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // A site flag of 0 opens the share list and any other value opens the self-release
                // screen; both receive the row's league id, name and type.
                int isOptionalSite = SpManager.getInstance().getIsOptionalSite();
                LeagueTemplateData.ListBean listBean = mAdapter.getData().get(position);
                if (isOptionalSite == 0) {
                    LeagueOrgShareListActivity.start(mContext, listBean.getTmlLeagueId(), listBean.getTmlLeagueName(), listBean.getTmlLeagueType());
                } else {
                    LeagueOrgSelfReleaseActivity.start(mContext, listBean.getTmlLeagueId(), listBean.getTmlLeagueName(), listBean.getTmlLeagueType());
                }
            });
            // Only the rl_edit child, registered in convert through addOnClickListener, is
            // handled; clicks on other children are ignored.
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.rl_edit:
                        LeagueTemplateEditActivity.start(mContext, mAdapter.getData().get(position));
                        break;
                }
            });
            // The lambda reads this.pageNum explicitly, because the method parameter of the same
            // name would otherwise be captured as a fixed value instead of the field's current
            // page.
            mAdapter.setOnLoadMoreListener(() -> mPresenter.fetchLeagueTemplate(this.pageNum + 1), mRecyclerView);
            mRecyclerView.setAdapter(mAdapter);
        }
        // Page 1 replaces the whole list and chooses between the placeholder and the list;
        // load-more is re-enabled here because an earlier last page may have turned it off.
        if (pageNum == 1) {
            if (data.getList().isEmpty()) {
                mLlPlaceholder.setVisibility(View.VISIBLE);
                mLlRecycler.setVisibility(View.GONE);
            } else {
                mLlPlaceholder.setVisibility(View.GONE);
                mLlRecycler.setVisibility(View.VISIBLE);
            }
            mRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setNewData(data.getList());
            mAdapter.notifyDataSetChanged();
        } else {
            // Later pages are appended, and the load-more spinner is ended.
            mAdapter.addData(data.getList());
            mAdapter.loadMoreComplete();
        }
        // On the last page load-more stays off until a page-1 reload turns it back on; for a
        // single page with no next page it is enabled above and then disabled here.
        if (!data.isHasNextPage()) {
            mAdapter.setEnableLoadMore(false);
        }
    }


    @Override
    public void onLeagueTemplateInsert() {

    }

    @Override
    public void onLeagueTemplateUpdate() {

    }

    @Override
    public void onLeagueTemplateDelete() {

    }

    @Override
    public void onLeagueType(List<DictData> list) {

    }

    @Override
    public void uploadPictureSuccess(UploadPictureData data) {

    }

    /**
     * 联赛模板列表适配器
     */
    public class LeagueTemplateAdapter extends BaseQuickAdapter<LeagueTemplateData.ListBean, BaseViewHolder> {

        LeagueTemplateAdapter(List<LeagueTemplateData.ListBean> list) {
            // Each row uses the item_league_select layout.
            super(R.layout.item_league_select, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, LeagueTemplateData.ListBean item) {
            // Fills the title and type and registers rl_edit so its taps reach the child click
            // listener.
            helper.setText(R.id.tv_title, item.getTmlLeagueName())
                    .setText(R.id.tv_type, item.getTmlLeagueType())
                    .addOnClickListener(R.id.rl_edit);
            // An empty image list gives an empty string instead of calling get(0), which would
            // throw.
            String url = item.getImgs().size() == 0 ? "" : item.getImgs().get(0);
            Glide.with(mContext)
                    .load(url)
                    .transform(new CenterCrop())
                    .into((ImageView) helper.getView(R.id.imgv));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueTemplateEvent event) {
        // Any such event reloads from page 1, replacing the current list.
        mPresenter.fetchLeagueTemplate(1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered only after super.onCreate and unregistered in onDestroy, so events are
        // delivered only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
