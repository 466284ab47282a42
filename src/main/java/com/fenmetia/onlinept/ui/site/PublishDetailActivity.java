/*
 * Loads one venue publish record by its release id, shows it, and lets the user shelve it, take it
 * off, re-shelve, delete or edit it, or view its bookings. initEventAndData reads the id from the
 * intent, wires each button and asks PublishDetailPresenter for the detail. getSuccess fills the
 * views and picks which buttons show. The shelf, off-shelf, re-shelf and delete actions each pass
 * through a confirm dialog. Their callbacks mark the result changed and then reload the detail, or
 * close the screen after a delete.
 */
package com.fenmetia.onlinept.ui.site;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.site.PublishDetailContract;
import com.fenmetia.onlinept.model.bean.site.PublishDetailData;
import com.fenmetia.onlinept.model.bean.site.ResetPublishData;
import com.fenmetia.onlinept.presenter.site.PublishDetailPresenter;
import com.fenmetia.onlinept.ui.order.SiteOrderActivity;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.Date;

/**
 * One venue publish record: venue, classroom, use, capacity, dates, periods and photo, with the
 * actions its release status allows. Any change sets RESULT_OK so the record list reloads.
 */
public class PublishDetailActivity extends BaseActivity<PublishDetailPresenter> implements PublishDetailContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_classroom)
    TextView tvClassroom;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_shelf)
    TextView tvShelf;
    @BindView(R.id.tv_off_shelf)
    TextView tvOffShelf;
    @BindView(R.id.tv_re_shelf)
    TextView tvReShelf;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_book)
    TextView tvBook;

    /**
     * Read once from the intent extra in initEventAndData and passed to every presenter call and
     * to the edit and booking screens.
     */
    private String siteReleaseId;

    /**
     * Started for a result: the fragment reloads its list when this screen returns RESULT_OK
     * with the same request code.
     */
    public static void start(Fragment fragment, String siteReleaseId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PublishDetailActivity.class);
        intent.putExtra("intent_site_release_id", siteReleaseId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected PublishDetailPresenter createPresenter() {
        return new PublishDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_detail;
    }

    @Override
    protected void initEventAndData() {
        siteReleaseId = getIntent().getStringExtra("intent_site_release_id");
        tvTitle.setText(R.string.publish_detail);
        ivBack.setOnClickListener(view -> finish());
        tvShelf.setOnClickListener(view -> confirm(R.string.comfirm_shelf_msg, () -> mPresenter.putShelf(siteReleaseId)));
        tvOffShelf.setOnClickListener(view -> confirm(R.string.comfirm_off_shelf_msg, () -> mPresenter.putOffShelf(siteReleaseId)));
        tvReShelf.setOnClickListener(view -> confirm(R.string.comfirm_reset_shelf_msg, () -> mPresenter.resetPublish(siteReleaseId)));
        tvDelete.setOnClickListener(view -> confirm(R.string.comfirm_delete_msg, () -> mPresenter.deleteSitePublish(siteReleaseId)));
        tvEdit.setOnClickListener(view -> SitePublishActivity.start(mActivity, siteReleaseId));
        tvBook.setOnClickListener(view -> SiteOrderActivity.start(mActivity, 1, getString(R.string.order_list), siteReleaseId));
        // Loads the record at start; onShelf, onOffShelf and a type 2 reset load it again.
        mPresenter.getPublishDetail(siteReleaseId);
    }

    /**
     * Runs action only when the positive button is pressed; cancel just dismisses, so nothing
     * reaches the presenter.
     */
    private void confirm(int msgId, Runnable action) {
        new AlertDialog.Builder(mActivity).setMessage(getString(msgId))
                .setPositiveButton(getString(R.string.comfirm), (dialog, which) -> action.run())
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Status 0 (not shelved) offers shelf, edit and delete; 1 (shelved) off-shelf and bookings;
     * 2 (off shelf) re-shelf, delete and bookings, as the record list does.
     */
    @Override
    public void getSuccess(PublishDetailData data) {
        int status = data.getReleaseStatus();
        // Any status other than 0 or 1 is labelled off shelf, but only a status of exactly 2 shows
        // the re-shelf button.
        tvStatus.setText(status == 0 ? R.string.no_shelf : status == 1 ? R.string.has_shelf : R.string.has_off_shelf);
        tvShelf.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        tvEdit.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        tvOffShelf.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        tvReShelf.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        // Delete and bookings use the inverse test: delete hides only for 1 and bookings only for
        // 0, so status 2 shows both.
        tvDelete.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        tvBook.setVisibility(status == 0 ? View.GONE : View.VISIBLE);

        // Name and address come from the nested release detail and are left as they were when it
        // is null.
        if (data.getReleaseDetail() != null) {
            tvName.setText(data.getReleaseDetail().getLandmark());
            tvAddress.setText(data.getReleaseDetail().getSiteAddressDetail());
        }
        tvClassroom.setText(data.getSchoolroom());
        // Uses are stored joined by ":", as the publish screen writes them.
        tvCategory.setText(data.getSiteUse() == null ? "" : data.getSiteUse().replace(":", " "));
        // Appending "" hands setText text rather than a number it could take as a resource id.
        tvCapacity.setText(data.getCapacity() + "");
        tvTime.setText(DateUtil.date2String(new Date(data.getReleaseStartDate()), "yyyy-MM-dd") + " - "
                + DateUtil.date2String(new Date(data.getReleaseEndDate()), "yyyy-MM-dd"));
        // Each part becomes start-end, two spaces, the unit price and the price_unit text, one
        // part per line. Parts A and B give two lines with no trailing newline, and a null list
        // leaves the view empty.
        StringBuilder periods = new StringBuilder();
        if (data.getPartList() != null) {
            for (PublishDetailData.PartListBean part : data.getPartList()) {
                if (periods.length() > 0) periods.append("\n");
                periods.append(part.getPartStart()).append("-").append(part.getPartEnd()).append("  ")
                        .append(part.getUnitPrice()).append(getString(R.string.price_unit));
            }
        }
        tvPeriod.setText(periods);
        // Only the first real-photo URL is shown; with none, ivCover is not touched.
        if (data.getSiteRealUrls() != null && data.getSiteRealUrls().size() > 0) {
            Glide.with(this).load(data.getSiteRealUrls().get(0).getCompleteSiteRealUrl()).into(ivCover);
        }
    }

    @Override
    public void onShelf() {
        // Reloads so the status and buttons match the new shelf state.
        changed();
        mPresenter.getPublishDetail(siteReleaseId);
    }

    @Override
    public void onOffShelf() {
        changed();
        mPresenter.getPublishDetail(siteReleaseId);
    }

    @Override
    public void onDelete() {
        changed();
        // setResult runs in changed() before finish, so the caller still receives RESULT_OK.
        finish();
    }

    /**
     * Type 1 opens the publish screen with the returned data; type 2 means the record is on the
     * shelf again.
     */
    @Override
    public void onResetPublish(ResetPublishData data) {
        // Type 1 does not call changed(), so it shows no toast and sets no RESULT_OK; types other
        // than 1 and 2 do nothing.
        if (data.getType() == 1) {
            SitePublishActivity.start(mActivity, data);
        } else if (data.getType() == 2) {
            changed();
            mPresenter.getPublishDetail(siteReleaseId);
        }
    }

    /**
     * Shared by every successful change, giving a success toast plus RESULT_OK; calling it more
     * than once keeps the same result.
     */
    private void changed() {
        showToast(getString(R.string.success));
        setResult(Activity.RESULT_OK);
    }
}
