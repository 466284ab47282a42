package com.fenmetia.onlinept.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.main.MainContract;
import com.fenmetia.onlinept.event.LocationEvent;
import com.fenmetia.onlinept.event.SystemMessageEvent;
import com.fenmetia.onlinept.model.LocationModel;
import com.fenmetia.onlinept.model.IMManager;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.model.bean.common.VersionData;
import com.fenmetia.onlinept.model.bean.live.LiveDetailData;
import com.fenmetia.onlinept.model.bean.person.UserStatusData;
import com.fenmetia.onlinept.presenter.main.MainPresenter;
import com.fenmetia.onlinept.ui.league.LeagueFragment;
import com.fenmetia.onlinept.ui.league.NewLeagueFragment;
import com.fenmetia.onlinept.ui.live.PushLiveActivity;
import com.fenmetia.onlinept.ui.message.MessageFragment;
import com.fenmetia.onlinept.ui.moment.HomeFragment;
import com.fenmetia.onlinept.ui.person.AgreeRuleActivity;
import com.fenmetia.onlinept.ui.person.PersonFragment;
import com.fenmetia.onlinept.ui.person.UpgradeActivity;
import com.fenmetia.onlinept.util.permissions.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a bottom bar of tabs (home, leagues, moments, messages, me), each a fragment
 * that learns through onHiddenChanged when it is shown. It also checks for a new version,
 * refreshes the signed-in user and runs the location client.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to hide.
     */
    private int current = -1;
    private LocationModel locationModel;

    /**
     * Brings the existing main screen to the front, closing the screens above it.
     */
    public static void start(Context context) {
        start(context, 0);
    }

    /**
     * As start(Context), showing the tab at that index (4 is the Me tab).
     */
    public static void start(Context context, int tab) {
        Intent starter = new Intent(context, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing main screen closes the screens above it and
        // gets onNewIntent instead of a second copy.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        starter.putExtra("intent_tab", tab);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initEventAndData() {
        // After a restore, the fragment manager brings back the old fragments in fl_container.
        // They are removed because the list below holds new instances, and keeping both would
        // stack two copies of a tab.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment old : getSupportFragmentManager().getFragments()) {
            if (old.getId() == R.id.fl_container) {
                restored.remove(old);
            }
        }
        restored.commit();
        // Entry i is the fragment for tabIds[i]; the two lists must stay in the same order.
        fragments.add(new NewLeagueFragment());
        fragments.add(LeagueFragment.newInstance());
        fragments.add(HomeFragment.newInstance());
        fragments.add(MessageFragment.newInstance());
        fragments.add(PersonFragment.newInstance());
        int[] tabIds = {R.id.tv_tab_home, R.id.tv_tab_league, R.id.tv_tab_moment, R.id.tv_tab_message, R.id.tv_tab_person};
        for (int i = 0; i < tabIds.length; i++) {
            TextView tab = findViewById(tabIds[i]);
            final int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            tabs.add(tab);
        }
        // The index must be 0 to 4; any other value throws in fragments.get.
        selectTab(getIntent().getIntExtra("intent_tab", 0));

        if (!SpManager.getInstance().getAgreePrivacyRule()) {
            AgreeRuleActivity.start(this);
        }
        mPresenter.getVersion();
        // User info and the IM connection are only started with a saved token.
        if (!TextUtils.isEmpty(SpManager.getInstance().getToken())) {
            mPresenter.getUserInfo();
            IMManager.getInstance().connect();
        }
        // Every answer is posted, a failed one too (its city is empty); the app keeps only a fix,
        // so that the screens go on with the last one the app received.
        locationModel = new LocationModel(this, location -> {
            if (location.getErrorCode() == 0) {
                App.getInstance().setUserLocation(location);
            }
            EventBus.getDefault().post(new LocationEvent(location));
        });
        // Without the permission AMap answers error 12; it is started either way (a coarse-only
        // grant still locates).
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .as(bindAutoDispose())
                .subscribe(granted -> locationModel.startLocation());
        // Registered at the end of set-up; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * The unread total (from the message tab's counts or a push) is shown on the message tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemMessageEvent(SystemMessageEvent event) {
        TextView count = findViewById(R.id.tv_message_count);
        count.setVisibility(event.getCount() > 0 ? View.VISIBLE : View.GONE);
        // Counts of 0 or less hide the badge. 42 shows "42", and 150 shows "⋯".
        count.setText(event.getCount() > 99 ? "⋯" : String.valueOf(event.getCount()));
    }

    /**
     * The league tab starts its type picker through this activity (request code 27), so the
     * answers are handed on to the tabs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only tabs already added get the result; a tab never opened receives nothing.
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTab(intent.getIntExtra("intent_tab", 0));
    }

    /**
     * Shows the tab's fragment, adding it the first time, and hides the one shown before.
     */
    private void selectTab(int index) {
        // Reselecting the shown tab, from a click or from onNewIntent, does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            Fragment old = fragments.get(current);
            transaction.hide(old);
        }
        Fragment fragment = fragments.get(index);
        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_container, fragment);
        }
        // Tabs are hidden and shown, never replaced, so each keeps its state and is told through
        // onHiddenChanged.
        transaction.show(fragment).commit();
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
        current = index;
    }

    @Override
    public void onVersion(VersionData data) {
        // If the package info cannot be read, the code stays 0 and any server version above 0 is
        // offered.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        if (data == null || data.getVersionCode() <= versionCode) {
            return;
        }
        // An optional upgrade that the user chose to ignore is not offered again.
        if (data.isForced() || !data.getVersionName().equals(SpManager.getInstance().getIgnoreVersion())) {
            UpgradeActivity.start(this, data.isForced(), data.getVersionName());
        }
    }

    /**
     * Once the login is confirmed, the user's current status is read.
     */
    @Override
    public void onUserInfo(UserInfo data) {
        mPresenter.getUserStatus();
    }

    /**
     * A live of the user's own that the status reports is loaded; onLiveDetail opens it.
     */
    @Override
    public void onUserStatus(UserStatusData status) {
        // Only an active live with a non-empty id is loaded.
        if (status.getIsLive() == 1 && !TextUtils.isEmpty(status.getLiveId())) {
            mPresenter.getLiveDetail(status.getLiveId());
        }
    }

    /**
     * The user's own live opens the anchor's push screen until it has ended.
     */
    @Override
    public void onLiveDetail(LiveDetailData data) {
        // Status 0 or 1 opens the push screen; any other status opens nothing.
        if (data.getLiveStatus() == 0 || data.getLiveStatus() == 1) {
            PushLiveActivity.start(this, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The location client is stopped together with the screen.
        locationModel.destroyLocation();
    }
}
