/*
 * Shows the strings from the "intent_errors" extra as one text row each, with no presenter and no
 * actions other than back.
 */
package com.fenmetia.onlinept.ui.league.organization;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the conflicts the server reported for a league the organisation tried to publish, one
 * line each, as the server worded them.
 */
public class LeagueOrgErrorActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * The extra key must match the one read in initEventAndData.
     */
    public static void start(Context context, ArrayList<String> errors) {
        Intent intent = new Intent(context, LeagueOrgErrorActivity.class);
        intent.putStringArrayListExtra("intent_errors", errors);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_org_error;
    }

    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.league_org_error_title);
        ivBack.setOnClickListener(view -> finish());
        // If the extra is missing this is null, and BaseQuickAdapter then starts with an empty
        // list.
        List<String> errors = getIntent().getStringArrayListExtra("intent_errors");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // An inline adapter that uses the same one-line row layout as the city list.
        mRecycler.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text_row, errors) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_text, item);
            }
        });
    }
}
