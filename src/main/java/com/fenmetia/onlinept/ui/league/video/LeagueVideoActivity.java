/*
 * Hosts the league video list under a title bar: it sets the title, wires the back button to
 * finish, and puts a new LeagueVideoFragment into the content container.
 */
package com.fenmetia.onlinept.ui.league.video;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;

/**
 * Full-screen list of league videos: a title bar over LeagueVideoFragment, which loads the list
 * through LeagueVideoContract.
 */
public class LeagueVideoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LeagueVideoActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_video;
    }

    /**
     * No presenter here; the hosted fragment creates its own.
     */
    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.league_video);
        ivBack.setOnClickListener(view -> finish());
        // replace() swaps out any fragment already in fl_content rather than stacking a second
        // one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, LeagueVideoFragment.newInstance())
                .commit();
    }
}
