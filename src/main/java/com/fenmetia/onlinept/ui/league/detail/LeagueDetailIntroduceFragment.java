/*
 * Shows a league's description in a single TextView; newInstance stores the text as a fragment
 * argument, initEventAndData copies it into the view, and no presenter is involved.
 */
package com.fenmetia.onlinept.ui.league.detail;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseFragment;

public class LeagueDetailIntroduceFragment extends BaseFragment {

    private static final String TAG = "LeagueDetailIntroduceFragment";

    /**
     * Argument key shared by newInstance and initEventAndData.
     */
    private static final String BUNDLE_LEAGUE_DESC = "BUNDLE_LEAGUE_DESC";

    private Context mContext;
    private String desc;

    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    public static Fragment newInstance(String desc) {
        Fragment fragment = new LeagueDetailIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_LEAGUE_DESC, desc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        mContext = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            desc = arguments.getString(BUNDLE_LEAGUE_DESC);
            // Without arguments the TextView keeps whatever text the layout gives it.
            mTvDesc.setText(desc);
        }
    }

    @Override
    protected AbstractPresenter createPresenter() {
        // This screen makes no requests, so it supplies no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_detail_introduce;
    }
}
