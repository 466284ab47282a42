/*
 * Shows a four-tab history list as a ViewPager of LeagueReleaseListFragment pages, each built from
 * one HistoryStatus code, with a row of tab labels and underlines kept in step with the selected
 * page. initEventAndData fills the label, underline, status and fragment lists in the same order,
 * so index i in each list refers to the same tab. The second tab acts as a filter: picking an
 * entry from a dialog renames that tab and posts the choice as a LeagueHistoryCheckEvent. Back
 * navigation depends on whether the screen was opened from the release flow.
 */
package com.fenmetia.onlinept.ui.league.release;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.base.BaseViewPagerAdapter;
import com.fenmetia.onlinept.event.LeagueHistoryCheckEvent;
import com.fenmetia.onlinept.presenter.league.LeagueHistoryPresenter;
import com.fenmetia.onlinept.ui.league.template.LeagueTemplateActivity;
import com.fenmetia.onlinept.widget.CommonItemSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LeagueReleaseListActivity extends BaseActivity<LeagueHistoryPresenter> {

    private static final String INTENT_IS_FROM_RELEASE = "INTENT_IS_FROM_RELEASE";

    private Context mContext;

    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * isFromRelease later decides whether back opens LeagueTemplateActivity or just closes this
     * screen; when the extra is absent it reads as false.
     */
    public static void start(Context context, boolean isFromRelease) {
        Intent intent = new Intent(context, LeagueReleaseListActivity.class);
        intent.putExtra(INTENT_IS_FROM_RELEASE, isFromRelease);
        context.startActivity(intent);
    }

    @Override
    protected LeagueHistoryPresenter createPresenter() {
        return new LeagueHistoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_release_list;
    }

    @BindView(R.id.vp)
    ViewPager mVp;

    private List<HistoryStatus> statusList = new ArrayList<>();

    /**
     * Indexed like statusList, so setSelect can color labels and show underlines by the same
     * position.
     */
    private List<TextView> tvList = new ArrayList<>();
    private List<TextView> lineList = new ArrayList<>();

    private boolean isFromRelease = false;

    @Override
    protected void initEventAndData() {
        mContext = this;
        isFromRelease = getIntent().getBooleanExtra(INTENT_IS_FROM_RELEASE, false);
        tvList.clear();
        tvList.add((TextView) findViewById(R.id.tv_total));
        tvList.add((TextView) findViewById(R.id.tv_check));
        tvList.add((TextView) findViewById(R.id.tv_up));
        tvList.add((TextView) findViewById(R.id.tv_down));
        lineList.clear();
        lineList.add((TextView) findViewById(R.id.tv_total_line));
        lineList.add((TextView) findViewById(R.id.tv_check_line));
        lineList.add((TextView) findViewById(R.id.tv_up_line));
        lineList.add((TextView) findViewById(R.id.tv_down_line));

        statusList.clear();
        // The codes "", "4", "0" and "1" are passed unchanged to each page's fragment; the first
        // tab gets the empty code.
        statusList.add(new HistoryStatus(getString(R.string.league_history_total), ""));
        statusList.add(new HistoryStatus(getString(R.string.league_history_check), "4"));
        statusList.add(new HistoryStatus(getString(R.string.league_history_has_up), "0"));
        statusList.add(new HistoryStatus(getString(R.string.league_history_has_down), "1"));

        fragmentList.clear();
        for (HistoryStatus status : statusList) {
            fragmentList.add(LeagueReleaseListFragment.newInstance(status.getStatus()));
        }
        mVp.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        mVp.setCurrentItem(0);
        // With four statuses the limit is 3, so every page is retained rather than recreated when
        // swiped away.
        mVp.setOffscreenPageLimit(statusList.size() - 1);
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
                // Swiping to the second tab opens the filter dialog only while its label still
                // shows the default text; once an entry has replaced that text, later visits just
                // show the page.
                if (position == 1 && tvList.get(1).getText().toString().equals(getString(R.string.league_history_check))) {
                    clickCheck();
                }
            }
        });
        // The listener is added after setCurrentItem(0), so it never fired for the first page and
        // the first tab is highlighted here by hand.
        setSelect(0);
    }

    /**
     * Makes tab pos red with a visible underline and all others black with an invisible underline
     * that still takes up space; a pos outside 0..3 leaves no tab selected.
     */
    private void setSelect(int pos) {
        for (int i = 0; i < tvList.size(); i++) {
            TextView tv = tvList.get(i);
            tv.setTextColor(ContextCompat.getColor(i == pos ? mContext : mContext, i == pos ? R.color.textRed : R.color.textBlack));
        }
        for (int i = 0; i < lineList.size(); i++) {
            lineList.get(i).setVisibility(i == pos ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick(R.id.ll_total)
    void clickTotal() {
        mVp.setCurrentItem(0);
    }

    @OnClick(R.id.ll_check)
    void clickCheck() {
        // Dialog index i maps into this list, 0 for the first entry and 1 for the second, and the
        // same index is carried by LeagueHistoryCheckEvent.
        final List<String> list = new ArrayList<>();
        list.add(getString(R.string.league_history_checking));
        list.add(getString(R.string.league_history_check_refused));
        new CommonItemSelectDialog()
                .setNotice("请选择审核状态")
                .setList(list).setOnItemClick(i -> {
            // The label changes before the page switch so that, if the switch fires
            // onPageSelected, the default-text check fails and the dialog does not reopen.
            tvList.get(1).setText(list.get(i));
            mVp.setCurrentItem(1);
            EventBus.getDefault().post(new LeagueHistoryCheckEvent(i));
        }).show(getSupportFragmentManager());


    }

    @OnClick(R.id.ll_up)
    void clickUp() {
        mVp.setCurrentItem(2);
    }

    @OnClick(R.id.ll_down)
    void clickDown() {
        mVp.setCurrentItem(3);
    }

    @OnClick(R.id.ll_wait)
    void clickWait() {
    }

    @OnClick(R.id.rl_back)
    void clickBack() {
        // From the release flow, back opens LeagueTemplateActivity and leaves this activity in
        // place instead of finishing it.
        if (isFromRelease) {
            LeagueTemplateActivity.start(mContext);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as clickBack for the system back key; only outside the release flow does
        // normal back handling run.
        if (isFromRelease) {
            LeagueTemplateActivity.start(mContext);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.rl_release)
    void clickLocation() {
        LeagueTemplateActivity.start(mContext);
    }

    /**
     * Pairs a tab's display name with the status code handed to its fragment; this class only
     * reads the code.
     */
    public static class HistoryStatus {
        private String name;
        private String status;

        HistoryStatus(String name, String status) {
            this.name = name;
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
