/*
 * Fetches city names through the presenter, shows them in a list with the current city in red, and
 * reports a tapped city to subscribers by posting an event. start packs the located city and the
 * current city into the intent. initEventAndData reads both, sets up the adapter and only then
 * asks for the list. The reply arrives in onLeagueCity. The city field is the one piece of shared
 * state, since CityAdapter compares every bound row against it.
 */
package com.fenmetia.onlinept.ui.league.city;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueCityContract;
import com.fenmetia.onlinept.event.LeagueCityEvent;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.presenter.league.LeagueCityPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the city the league lists are filtered by. The located city is shown on top and the
 * current city is marked in the list; a tap posts LeagueCityEvent, which the callers subscribe to,
 * and closes the screen.
 */
public class LeagueCityActivity extends BaseActivity<LeagueCityPresenter> implements LeagueCityContract.View {

    /**
     * Intent extra keys. They are private, so only start fills them and only initEventAndData
     * reads them.
     */
    private static final String INTENT_USER_CITY = "INTENT_USER_CITY";
    private static final String INTENT_CITY = "INTENT_CITY";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * The current city from the intent. It is set before fetchLeagueCity is called, so it is
     * already in place when rows are bound.
     */
    private String city;

    private CityAdapter mAdapter;

    /**
     * Either string may be null. A null userCity shows the label alone.
     */
    public static void start(Context context, String userCity, String city) {
        Intent intent = new Intent(context, LeagueCityActivity.class);
        intent.putExtra(INTENT_USER_CITY, userCity);
        intent.putExtra(INTENT_CITY, city);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_city;
    }

    @Override
    protected LeagueCityPresenter createPresenter() {
        return new LeagueCityPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.league_city);
        ivBack.setOnClickListener(view -> finish());
        String userCity = getIntent().getStringExtra(INTENT_USER_CITY);
        city = getIntent().getStringExtra(INTENT_CITY);
        // A null userCity is replaced by "" because string concatenation would otherwise print the
        // word "null" after the label.
        tvLocation.setText(getString(R.string.located_city) + (userCity == null ? "" : userCity));
        mAdapter = new CityAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        // The position indexes the adapter's current data. The event carries that row's direction,
        // which is the city name shown in the row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventBus.getDefault().post(new LeagueCityEvent(mAdapter.getData().get(position).getDirection()));
            finish();
        });
        // Runs last, after the adapter and the city are set, because the reply is written straight
        // into mAdapter.
        mPresenter.fetchLeagueCity();
    }

    @Override
    public void onLeagueCity(List<DictData> data) {
        // setNewData replaces the whole list rather than appending.
        mAdapter.setNewData(data);
    }

    public class CityAdapter extends BaseQuickAdapter<DictData, BaseViewHolder> {

        CityAdapter() {
            super(R.layout.item_text_row, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DictData item) {
            // TextUtils.equals tolerates nulls. With city "Shanghai", only the row whose direction
            // is exactly "Shanghai" turns commonRed and every other row stays textBlack.
            boolean current = TextUtils.equals(item.getDirection(), city);
            helper.setText(R.id.tv_text, item.getDirection())
                    .setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, current ? R.color.commonRed : R.color.textBlack));
        }
    }
}
