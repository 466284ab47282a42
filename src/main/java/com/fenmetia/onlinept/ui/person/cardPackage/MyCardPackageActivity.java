/*
 * Shows the meal cards the user holds as a refreshable list that grows page by page through
 * CardPackagePresenter. initEventAndData wires the title bar, adapter and listeners, then asks for
 * page 1, and the presenter answers through onCardPackage, onCardPackageDetail or onError. pageNum
 * is the last page merged into the adapter and only advances when a later page arrives, so a
 * failed load-more asks for the same page again. Tapping a row fetches its detail by subscribe id
 * and shows it in a confirm dialog.
 */
package com.fenmetia.onlinept.ui.person.cardPackage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.person.CardPackageContract;
import com.fenmetia.onlinept.model.bean.cardPackage.CardPackageBean;
import com.fenmetia.onlinept.model.bean.cardPackage.CardPackageDetailBean;
import com.fenmetia.onlinept.presenter.person.CardPackagePresenter;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.widget.CommonConfirmDialog;

import java.util.ArrayList;
import java.util.Date;

/**
 * My card package: the meal cards I hold, refreshable and paged. A tap shows the card's detail;
 * the menu opens activating a card with a CD key.
 */
public class MyCardPackageActivity extends BaseActivity<CardPackagePresenter> implements CardPackageContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Last page loaded; a load-more requests pageNum + 1, so after page 1 the next request is page
     * 2.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private CardAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCardPackageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_card_package;
    }

    @Override
    protected CardPackagePresenter createPresenter() {
        return new CardPackagePresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.my_card_package);
        ivBack.setOnClickListener(view -> finish());
        tvMenu.setText(R.string.activate);
        tvMenu.setOnClickListener(view -> CDKeyCardActivity.start(this));
        mAdapter = new CardAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        // The adapter shows this view whenever its data list is empty, for example when page 1
        // returns no cards.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data_view, null));
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                mPresenter.getCardPackageDetail(mAdapter.getData().get(position).getSubscribeId()));
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getMyCardPackage(pageNum + 1, pageSize), mRecycler);
        mRefresh.setColorSchemeResources(R.color.colorPrimary);
        mRefresh.setOnRefreshListener(() -> mPresenter.getMyCardPackage(1, pageSize));
        // The spinner is turned on by hand for the first load because the refresh listener only
        // fires on a user swipe; onCardPackage or onError turns it off.
        mRefresh.setRefreshing(true);
        mPresenter.getMyCardPackage(1, pageSize);
    }

    /**
     * Back from activating a card: the list is loaded again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The response resets pageNum and replaces the rows only when it is flagged as the first
        // page.
        mPresenter.getMyCardPackage(1, pageSize);
    }

    @Override
    public void onCardPackage(CardPackageBean data) {
        mRefresh.setRefreshing(false);
        // The first page replaces the rows; later pages are appended.
        if (data.isFirstPage()) {
            pageNum = 1;
            mAdapter.setEnableLoadMore(true);
            mAdapter.setNewData(data.getList());
        } else {
            pageNum++;
            mAdapter.addData(data.getList());
            mAdapter.loadMoreComplete();
        }
        // Checked after both branches, so a single-page result turns load-more off right after
        // setEnableLoadMore(true) above.
        if (!data.isHasNextPage()) {
            mAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onCardPackageDetail(CardPackageDetailBean data) {
        // The dialog text is the name, the note and the validity range on three lines.
        new CommonConfirmDialog(this)
                .setText(data.getMealName() + "\n" + data.getMealNote() + "\n"
                        + getValidDate(data.getMealStartDate(), data.getMealEndDate()))
                .show();
    }

    @Override
    public void onError() {
        mRefresh.setRefreshing(false);
        // Resets the load-more footer so a later scroll can retry the same page.
        mAdapter.loadMoreComplete();
    }

    /**
     * Puts the valid_date text before the start and end millis, each formatted as yyyy.MM.dd and
     * joined by a hyphen with no spaces.
     */
    private String getValidDate(long start, long end) {
        return getString(R.string.valid_date) + DateUtil.date2String(new Date(start), "yyyy.MM.dd")
                + "-" + DateUtil.date2String(new Date(end), "yyyy.MM.dd");
    }

    /**
     * Rows reuse item_picture_card, with the meal name as title, the validity range as info, and a
     * cover image.
     */
    public class CardAdapter extends BaseQuickAdapter<CardPackageBean.ListBean, BaseViewHolder> {

        CardAdapter() {
            super(R.layout.item_picture_card, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CardPackageBean.ListBean item) {
            helper.setText(R.id.tv_title, item.getMealName())
                    .setText(R.id.tv_info, getValidDate(item.getMealStartDate(), item.getMealEndDate()))
                    .setGone(R.id.tv_type, false);
            // The same dark shape fills the image while it loads and when the load fails;
            // CenterCrop fills the view without distortion.
            Glide.with(mContext)
                    .load(item.getCoverImg())
                    .transform(new CenterCrop())
                    .placeholder(R.drawable.shape_league_dark_default)
                    .error(R.drawable.shape_league_dark_default)
                    .into((ImageView) helper.getView(R.id.imgv));
        }
    }
}
