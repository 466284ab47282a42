package com.fenmetia.onlinept.ui.league;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueCityContract;
import com.fenmetia.onlinept.event.LeagueCityEvent;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.presenter.league.LeagueCityPresenter;
import com.fenmetia.onlinept.ui.league.city.LeagueCityActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Offline (on-site) leagues: one LeagueListFragment of every type in the chosen city, nearest
 * first from the user's location. The city row opens the city picker; the list follows the
 * picked city through LeagueCityEvent by itself.
 */
public class LeagueOfflineActivity extends BaseActivity<LeagueCityPresenter> implements LeagueCityContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_city)
    TextView tvCity;

    private String userCity, city;

    public static void start(Context context) {
        Intent intent = new Intent(context, LeagueOfflineActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_offline;
    }

    @Override
    protected LeagueCityPresenter createPresenter() {
        return new LeagueCityPresenter();
    }

    @Override
    protected void initEventAndData() {
        // The registration lasts until onDestroy, so city events from LeagueCityActivity arrive
        // while this screen sits behind it. They are handled on the main thread.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.league_offline);
        ivBack.setOnClickListener(view -> finish());
        // userCity stays null until onLeagueCity runs and a location is known.
        llCity.setOnClickListener(view -> LeagueCityActivity.start(this, userCity, city));
        mPresenter.fetchLeagueCity();
    }

    /**
     * As the league tab does, the list starts in the located city when it is served, else in the
     * first served city, else in Shanghai; a city picked before the served cities came stays.
     */
    @Override
    public void onLeagueCity(List<DictData> data) {
        // These are longitude and latitude. With no location they stay 0, 0 and userCity stays
        // null.
        double x = 0, y = 0;
        AMapLocation location = App.getInstance().getUserLocation();
        if (location != null) {
            userCity = location.getCity();
            x = location.getLongitude();
            y = location.getLatitude();
        }
        if (city == null) {
            city = data.isEmpty() ? getString(R.string.group_shanghai) : data.get(0).getDirection();
            for (DictData served : data) {
                // A null userCity never matches, since equals(null) is false.
                if (served.getDirection().equals(userCity)) {
                    city = userCity;
                }
            }
        }
        tvCity.setText(city);
        // The list is added once only. Later answers, or a fragment restored after recreation,
        // just update the label.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            // The list is built from the city chosen at this moment; later picks reach it only
            // through events.
            Fragment fragment = LeagueListFragment.newInstance(userCity, city, "", x, y);
            // The list loads once it is told it is visible, which no pager does here.
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(LeagueCityEvent event) {
        // Keeping city means a reopened picker shows this choice, and a later onLeagueCity will
        // not replace it.
        city = event.getCity();
        tvCity.setText(city);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
