/*
 * Lets the user pick a location and returns it to the caller as a PoiData extra under
 * intent_poi_data with RESULT_OK. On start it shows the location held by App and, when that city
 * name contains "市", uses it without that character as the search city. Typing a keyword runs an
 * asynchronous POI search in that city through the AMap search SDK, and onPoiSearched turns the
 * first page of results into PoiData rows. Tapping a row or the current-location bar finishes with
 * that choice, while the city picker only changes the city used by later searches.
 */
package com.fenmetia.onlinept.ui.site;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.model.bean.site.PoiData;
import com.fenmetia.onlinept.ui.site.adapter.PoiAdapter;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    private static final String TAG = "SelectLocationActivity";
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.tv_current_address)
    TextView tvCurrentAddress;
    @BindView(R.id.tv_re_locate)
    TextView tvReLocate;
    @BindView(R.id.rv_poi)
    RecyclerView rvPoi;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.ll_cur_location)
    LinearLayout llCurLocation;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The latest query; every keystroke replaces it, and onPoiSearched drops any result whose
     * query no longer equals it.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * The last accepted result; it is only read inside onPoiSearched.
     */
    private PoiResult poiResult;
    private String keyWord;
    /**
     * The search region passed to PoiSearch.Query. It is "上海" until setData or the city picker
     * changes it.
     */
    private String city = "上海";
    private PoiAdapter adapter;
    /**
     * Reset to 0 for each search, and nothing in this class advances it, so only the first page of
     * each search is requested.
     */
    private int currentPage = 0;
    private List<PoiData> dataList = new ArrayList<>();
    /**
     * Built in setData from the App location; the current-location bar returns it, and a tap is
     * ignored while it is null.
     */
    private PoiData curPoiData;

    /**
     * The caller receives the chosen PoiData in onActivityResult under intent_poi_data with
     * RESULT_OK; leaving through the back button finishes without setResult, so the caller gets
     * RESULT_CANCELED.
     */
    public static void start(Activity activity, int requestCode) {

        Intent intent = new Intent(activity, SelectLocationActivity.class);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected AbstractPresenter createPresenter() {
        // This screen calls the search SDK directly and creates no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_location;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.choose_location);
        initEvent();
        initRecycleView();
        // setData writes to tvCity and tvCurrentAddress, so it runs after the views are bound, and
        // it needs App to hold a location whose city is not null.
        setData(App.getInstance().getUserLocation());
    }

    private void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoard();
            }
        });
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityPicker();
            }
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty keyword returns before searching, so clearing the field leaves the last
                // results on screen. Each non-empty change, for example typing a and then ab,
                // starts a fresh search for the whole text.
                keyWord = String.valueOf(s);
                if ("".equals(keyWord)) {
                    return;
                }
                doSearchQuery();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        llCurLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (curPoiData == null) {
                    return;
                }

                Intent data = new Intent();
                data.putExtra("intent_poi_data", curPoiData);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    private void initRecycleView() {

        adapter = new PoiAdapter(this, dataList);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPoi.setLayoutManager(manager);
        rvPoi.setAdapter(adapter);
        rvPoi.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new PoiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PoiData data) {
                Log.d("adapter", "onItemClick: " + data.toString());

                Intent intent = new Intent();
                // A picked row is returned under the same extra key as the current-location bar,
                // so the caller reads one key for both.
                intent.putExtra("intent_poi_data", data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // searchPOIAsyn returns at once, and the result arrives later in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Drops late answers from older searches, for example the result for ab arriving
                // after abc has been typed.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;

                    // This local list shadows the field of the same name; the adapter gets a fresh
                    // list on each result, and the field passed at construction is not touched.
                    List<PoiData> dataList = new ArrayList<>();

                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，
                    // 会有搜索关键词相关的城市信息
                    for (PoiItem poiItem : poiItems) {

                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                        double longitude = latLonPoint.getLongitude();
                        double latitude = latLonPoint.getLatitude();
                        String poiName = poiItem.getTitle();
                        String address = poiItem.getSnippet();
                        String province = poiItem.getProvinceName();
                        // This local city shadows the field, so results never change the search
                        // city.
                        String city = poiItem.getCityName();
                        String district = poiItem.getAdName();
                        // Coordinates are stored as strings, as in setData, so a search result and
                        // the current location reach the caller in the same form.
                        PoiData poiData = new PoiData(String.valueOf(longitude), String.valueOf(latitude),
                                poiName, address, province, city, district);
                        dataList.add(poiData);
                    }

                    // A matching result with no items passes an empty list, which clears the rows.
                    adapter.updateData(dataList);

                }
            } else {
                // Reached when the call succeeded but the result or its query is null.
                showToast(getString(R.string.no_result));
            }
        } else {
            // Any non-success code is shown as its bare number.
            showToast("" + rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    private void showCityPicker() {

        final List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));

        // The located-city entry shows the current search city. Picking a city only updates city
        // and tvCity, so it affects the next search and not the results already shown.
        CityPicker.from(this)
                .enableAnimation(true)
                .setHotCities(null)
                .setLocatedCity(new LocatedCity(city, "", ""))
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        city = data.getName();
                        tvCity.setText(data.getName());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onLocate() {

                    }
                })
                .show();
    }

    private void setData(AMapLocation aMapLocation) {
        // When the city name has no "市", the default or picked city stays as the search city.
        // curPoiData below keeps the unchanged city name from the location.
        if (aMapLocation.getCity().contains("市")) {
            city = aMapLocation.getCity().replace("市", "");
            tvCity.setText(city);
        }
        curPoiData = new PoiData(String.valueOf(aMapLocation.getLongitude()), String.valueOf(aMapLocation.getLatitude()),
                aMapLocation.getPoiName(), aMapLocation.getAddress(), aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict());
        tvCurrentAddress.setText(aMapLocation.getAddress());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
