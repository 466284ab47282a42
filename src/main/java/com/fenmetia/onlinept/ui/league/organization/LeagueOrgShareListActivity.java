/*
 * Shows a paged, searchable list of sites near the user's stored location and opens the release
 * screen for a tapped site. initData reads the optional league template extras plus the location's
 * coordinates and city. initRecyclerView wires the adapter's load-more and click listeners, and
 * request then asks for page pageNum with the city, search text and coordinates.
 * onGetSiteListSuccess appends each page to dataList, which the adapter shares, and turns further
 * loading on or off from the response's next-page flag. A search resets the list and goes back to
 * page 1.
 */
package com.fenmetia.onlinept.ui.league.organization;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueOrgShareListContract;
import com.fenmetia.onlinept.model.bean.league.LeagueOrgSiteListData;
import com.fenmetia.onlinept.presenter.league.LeagueOrgShareListPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LeagueOrgShareListActivity extends BaseActivity<LeagueOrgShareListContract.Presenter> implements LeagueOrgShareListContract.View, TextView.OnEditorActionListener {

    private static final String TAG = "LeagueOrgShareActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rv)
    RecyclerView rv;


    /**
     * Search text sent with every request; it stays empty until the user submits a non-blank
     * search.
     */
    private String content = "";
    /**
     * 1-based page index; it resets to 1 on search and grows only when the last response reports
     * another page.
     */
    private int pageNum = 1;
    private int pageSize = 10;


    /**
     * x holds the longitude and y the latitude, and they are passed to the presenter in that
     * order.
     */
    private double x, y;
    private String city;
    private Context mContext;
    private LeagueOrgSiteAdapter adapter;

    /**
     * The adapter is built on this same list, so clearing or adding here changes what it shows.
     */
    private List<LeagueOrgSiteListData.LeagueOrgSiteListBean> dataList = new ArrayList<>();
    private LeagueOrgSiteListData leagueOrgSiteListData;
    /**
     * Template extras are null when started through the one-argument start, and are passed on
     * unchanged to the release screen.
     */
    private String tmlLeagueId;
    private String tmlLeagueName;
    private String tmlLeagueType;

    public static void start(Context context) {
        Intent starter = new Intent(context, LeagueOrgShareListActivity.class);
        context.startActivity(starter);

    }

    public static void start(Context context, String leagueId, String leagueName, String leagueType) {
        Intent starter = new Intent(context, LeagueOrgShareListActivity.class);
        starter.putExtra("INTENT_LEAGUE_TEMPLATE_ID", leagueId);
        starter.putExtra("INTENT_LEAGUE_TEMPLATE_NAME", leagueName);
        starter.putExtra("INTENT_LEAGUE_TEMPLATE_TYPE", leagueType);
        context.startActivity(starter);

    }

    @Override
    protected LeagueOrgShareListContract.Presenter createPresenter() {
        return new LeagueOrgShareListPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.select_site);
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(o -> mPresenter != null).as(bindAutoDispose())
                .subscribe(o -> {
                    finish();
                });

        initData();
        initRecyclerView();

        request();
    }

    private void initData() {

        mContext = this;
        Intent intent = getIntent();
        tmlLeagueId = intent.getStringExtra("INTENT_LEAGUE_TEMPLATE_ID");
        tmlLeagueName = intent.getStringExtra("INTENT_LEAGUE_TEMPLATE_NAME");
        tmlLeagueType = intent.getStringExtra("INTENT_LEAGUE_TEMPLATE_TYPE");

        // Coordinates and city come from the location already stored on the application object; an
        // empty city leaves the city label unchanged.
        AMapLocation userLocation = App.getInstance().getUserLocation();
        y = userLocation.getLatitude();
        x = userLocation.getLongitude();
        x = userLocation.getLongitude();
        city = userLocation.getCity();

        et.setOnEditorActionListener(this);
        Log.e(TAG, "initData: " + x + " " + y + " " + city);

        String replace = city;

        if (!TextUtils.isEmpty(city)) {
            // The character is removed only when the name ends with it, and then every occurrence
            // goes: "上海市" shows as "上海".
            if (city.endsWith("市")) {
                replace = city.replace("市", "");
            }

            // This part is removed wherever it occurs, whether or not the step above ran:
            // "香港特别行政区" shows as "香港".
            if (replace.contains("特别行政区")){
                replace = replace.replace("特别行政区","");
            }

            tvCity.setText(replace);

        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; other actions return false and fall
        // through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //搜索框内容为空，不做搜索
            if (et.getText().toString().trim().isEmpty()) {
                return false;
            }
            content = et.getText().toString().trim();
            // The shared list is emptied and pushed to the adapter before page 1 is requested, so
            // new results do not append to the old ones.
            dataList.clear();
            adapter.replaceData(dataList);
            pageNum = 1;
            request();
            return true;
        }
        return false;
    }

    private void initRecyclerView() {
        adapter = new LeagueOrgSiteAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        // When the adapter asks for more, the next page is requested only if the last response
        // said one exists.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (leagueOrgSiteListData.isHasNextPage()) {
                    pageNum++;
                    request();

                }
            }
        }, rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList, which is the adapter's own data, and the template
                // extras go along with the tapped site.
                LeagueOrgShareReleaseActivity.start(LeagueOrgShareListActivity.this,dataList.get(position),
                        tmlLeagueId,tmlLeagueName,tmlLeagueType);
            }
        });


    }

    private void request() {
        mPresenter.fetchLeagueOrgSite(city, content, x, y, pageNum, pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_org_share_list;
    }

    @Override
    public void onGetSiteListSuccess(LeagueOrgSiteListData leagueOrgSiteListData) {
        this.leagueOrgSiteListData = leagueOrgSiteListData;

        // A first-page response turns loading back on and empties the list before adding, so each
        // new search starts clean.
        if (this.leagueOrgSiteListData.isFirstPage()) {
            adapter.setEnableLoadMore(true);
            dataList.clear();
        }
        adapter.addData(leagueOrgSiteListData.getList());
        // With another page, load-more is reset for the next request; otherwise it stays off until
        // a first page arrives again.
        if (this.leagueOrgSiteListData.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    public class LeagueOrgSiteAdapter extends BaseQuickAdapter<LeagueOrgSiteListData.LeagueOrgSiteListBean, BaseViewHolder> {

        public LeagueOrgSiteAdapter() {
            // Passing dataList makes the activity's list the adapter's data.
            super(R.layout.item_league_org_share_list, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LeagueOrgSiteListData.LeagueOrgSiteListBean item) {
            // Address and distance get label prefixes from string resources; the distance is shown
            // as received, with "km" appended.
            helper.setText(R.id.tv_site_name, item.getLandmark())
                    .setText(R.id.tv_site_address, getResources().getString(R.string.league_org_site_address) + item.getSiteAddressDetail())
                    .setText(R.id.tv_site_distance, getResources().getString(R.string.league_org_site_distance) + item.getDistance() + "km");

            // The first real photo is shown; an empty url list passes null to Glide.
            Glide.with(mContext).load(item.getSiteRealUrls().isEmpty() ? null : item.getSiteRealUrls().get(0)).into((ImageView) helper.getView(R.id.iv_img));

        }
    }
}
