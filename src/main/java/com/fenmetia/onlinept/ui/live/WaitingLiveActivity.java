/*
 * Shows a waiting screen for a live session. The LiveDetailData passed in by start() fills the
 * start-time and theme fields. The presenter is then asked to join the session's group for the
 * current user, and onSuccess reports the join with a toast.
 */
package com.fenmetia.onlinept.ui.live;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.live.WaitingLiveContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.live.LiveDetailData;
import com.fenmetia.onlinept.presenter.live.WaitingLivePresenter;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.Date;

public class WaitingLiveActivity extends BaseActivity<WaitingLivePresenter> implements WaitingLiveContract.View {

    private static final String TAG = "WaitingLiveActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    private LiveDetailData liveDetailData;


    public static void start(Context context, LiveDetailData liveDetailData) {
        Intent starter = new Intent(context, WaitingLiveActivity.class);
        // The extra key must match the one read back in initEventAndData, and the data object
        // travels as a Parcelable.
        starter.putExtra("intent_live_detail", liveDetailData);
        context.startActivity(starter);
    }

    @Override
    protected WaitingLivePresenter createPresenter() {
        return new WaitingLivePresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.waiting_live);
        ivBack.setOnClickListener(view -> finish());
        ivMenu.setImageResource(R.drawable.ic_live_share);
        // The lambda reads liveDetailData only when it is tapped, so it sees the value assigned on
        // the next line even though the listener is set first.
        ivMenu.setOnClickListener(view -> LiveShareActivity.start(mActivity, liveDetailData.getLiveTheme()));
        // This is null when the activity is started without the extra, and the following lines
        // dereference it; start() always supplies the extra.
        liveDetailData = getIntent().getParcelableExtra("intent_live_detail");
        tvTime.setText(DateUtil.date2String(new Date(liveDetailData.getLiveStartTime()), "yyyy-MM-dd HH:mm:ss"));
        tvName.setText(liveDetailData.getLiveTheme());
        // Requires a stored user, since the result of getUserInfo() is dereferenced directly.
        mPresenter.joinGroup(liveDetailData.getLordId(), SpManager.getInstance().getUserInfo().getUserId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waiting_live;
    }


    @Override
    public void onSuccess() {
        showToast("您已进入群聊");
    }
}
