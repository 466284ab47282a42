/*
 * Lets the user pick time periods from a paged server list and returns the checked ones to the
 * calling screen. start passes the periods already chosen under "intent_period_list", and
 * initEventAndData reads them into selectList, wires the back, save and add buttons, builds the
 * list and asks the presenter for page 1. The presenter answers through getSuccess, which
 * pre-checks rows whose part id matches a chosen period, and through deleteSuccess, which drops a
 * row. save collects the checked rows of periodList and returns them under the same extra key. An
 * OK result from the add screen reloads from page 1.
 */
package com.fenmetia.onlinept.ui.site;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.site.PeriodContract;
import com.fenmetia.onlinept.listener.EndlessRecyclerOnScrollListener;
import com.fenmetia.onlinept.model.bean.site.PeriodData;
import com.fenmetia.onlinept.presenter.site.PeriodPresenter;
import com.fenmetia.onlinept.ui.site.adapter.PeriodAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 选择时间段页面
 */

public class SelectPeriodActivity extends BaseActivity<PeriodPresenter> implements PeriodContract.View {

    private static final String TAG = "SelectPeriodActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_add_period)
    TextView tvAddPeriod;
    @BindView(R.id.rv_period)
    RecyclerView rvPeriod;

    private PeriodAdapter adapter;
    /**
     * Same list object given to the adapter; save and deleteSuccess both read and change it, so
     * the rows removed and the rows saved come from this one list.
     */
    private ArrayList<PeriodData.ListBean> periodList = new ArrayList<>();
    /**
     * Periods chosen before this screen opened; used only to pre-check matching rows in
     * getSuccess, while save builds its own list.
     */
    private ArrayList<PeriodData.ListBean> selectList = new ArrayList<>();
    private LinearLayoutManager manager;
    /**
     * Last page response; onLoadMore reads its next-page flag, so it is set by getSuccess on every
     * answer.
     */
    private PeriodData periodData;

    /**
     * The caller gets the result in onActivityResult under requestCode, with the checked periods
     * under the same "intent_period_list" key.
     */
    public static void start(Activity activity, int requestCode, ArrayList<PeriodData.ListBean> periodList) {

        Intent intent = new Intent(activity, SelectPeriodActivity.class);
        intent.putParcelableArrayListExtra("intent_period_list", periodList);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_period;
    }

    @Override
    protected PeriodPresenter createPresenter() {
        return new PeriodPresenter();
    }

    @Override
    protected void initEventAndData() {
        // Replaces the empty default with the caller's list, read under the key that save writes
        // back.
        selectList = getIntent().getParcelableArrayListExtra("intent_period_list");
        tvTitle.setText(R.string.select_site);
        tvMenu.setText(R.string.save);

        // Each click stream keeps only the first click in any 1000 ms window, ignores clicks while
        // the presenter is null, and is disposed with the activity's lifecycle.
        RxView.clicks(ivBack) // toolbar返回按钮
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());

        RxView.clicks(tvMenu) // 保存
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> save());

        RxView.clicks(tvAddPeriod) // 添加时间段
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> AddPeriodActivity.start(SelectPeriodActivity.this, 16));

        // The adapter is built before the first request because getSuccess writes into it.
        initRecyclerView();
        request(1);

    }

    @Override
    public void getSuccess(PeriodData periodData) {

        this.periodData = periodData;
        ArrayList<PeriodData.ListBean> list = (ArrayList<PeriodData.ListBean>) periodData.getList();
        // Compares every row with every chosen period by part id; for example 30 rows and 2 chosen
        // periods make 60 comparisons, and a duplicate in selectList just sets the same flag
        // again.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < selectList.size(); j++) {
                if (list.get(i).getPartId().equals(selectList.get(j).getPartId())) {
                    list.get(i).setCheck(true);
                }
            }
        }
        // The first page replaces the rows, so a reload after adding shows no stale entries; later
        // pages are appended.
        if (periodData.isFirstPage()) {
            adapter.updateData(list);
        } else {
            adapter.addData(list);
        }

    }

    private void request(int page) {

        // Pages hold 30 rows each.
        mPresenter.getPeriod(page, 30);

    }

    private void initRecyclerView() {

        manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvPeriod.setLayoutManager(manager);
        adapter = new PeriodAdapter(this, true, periodList);
        rvPeriod.setAdapter(adapter);
        adapter.setOnItemClickListener(new PeriodAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(PeriodData.ListBean listBean, View closeView) {
                // The row's swipe view travels through the presenter so deleteSuccess can close
                // that row's menu.
                mPresenter.deletePeriod(listBean, closeView);
            }
        });
        initOnScrollListener();

    }

    private void initOnScrollListener() {

        rvPeriod.addOnScrollListener(new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                // A further page is asked for only if the last response said one exists.
                if (periodData.isHasNextPage()) {
                    request(currentPage);
                }
            }
        });

    }

    private void save() {

        // Built fresh from the checked rows, so with nothing checked the caller still gets
        // RESULT_OK with an empty list.
        ArrayList<PeriodData.ListBean> selectList = new ArrayList<>();
        for (int i = 0; i < periodList.size(); i++) {
            if (periodList.get(i).isCheck()) {
                selectList.add(periodList.get(i));
            }
        }

        Log.d(TAG, "save: size = " + selectList.size());

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("intent_period_list", selectList);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @Override
    public void deleteSuccess(PeriodData.ListBean listBean, View closeView) {
        ((SwipeMenuLayout) closeView).quickClose();
        // Removes by equality from the shared list, then redraws the whole list.
        periodList.remove(listBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results from the add screen change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 16: // 添加时间段
                    // Each return from the add screen replaces the scroll listener, so its page
                    // count starts again from the first page.
                    rvPeriod.clearOnScrollListeners();
                    initOnScrollListener();
                    // Page 1 replaces the rows in getSuccess, so the new period shows up.
                    request(1);
                    break;
                default:
                    break;
            }
        }
    }

}
