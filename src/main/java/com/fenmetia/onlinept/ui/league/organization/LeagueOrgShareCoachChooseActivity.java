/*
 * Lets the user pick one coach from coaches grouped by organization group, and hands that coach
 * back to the calling screen. On every resume, reLoad empties the group and child lists, refreshes
 * the adapter and asks the presenter for coach data. onSuccess refills both lists in parallel, one
 * entry per group, and switches between the list and the empty placeholder. The inner adapter
 * reads these same list objects, so the activity only changes them in place and calls
 * notifyDataSetChanged. Tapping a child clears every selection flag and marks the tapped coach;
 * the confirm menu then returns that coach and finishes.
 */
package com.fenmetia.onlinept.ui.league.organization;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueOrgShareCoachChooseContract;
import com.fenmetia.onlinept.model.bean.organization.CoachGroupData;
import com.fenmetia.onlinept.model.bean.organization.CoachInfoData;
import com.fenmetia.onlinept.model.bean.organization.OrganizationCoache;
import com.fenmetia.onlinept.presenter.league.LeagueOrgShareCoachChoosePresenter;
import com.fenmetia.onlinept.ui.organization.CoachInfoAddOrEditActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LeagueOrgShareCoachChooseActivity extends BaseActivity<LeagueOrgShareCoachChooseContract.Presenter>
        implements LeagueOrgShareCoachChooseContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.ex_list)
    ExpandableListView exList;
    @BindView(R.id.tv_add_coach)
    TextView tvAddCoach;
    @BindView(R.id.fl_default)
    FrameLayout flDefault;


    /**
     * Last tapped coach; it stays null until a child is clicked, so confirming before any tap does
     * nothing.
     */
    private OrganizationCoache selectedCoach;

    /**
     * The caller gets the chosen coach under "intent_coach_info" with RESULT_OK; leaving any other
     * way sets no result, so the caller sees RESULT_CANCELED.
     */
    public static void start(Activity activity, int requestCode) {
        Intent starter = new Intent(activity, LeagueOrgShareCoachChooseActivity.class);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected LeagueOrgShareCoachChooseContract.Presenter createPresenter() {
        return new LeagueOrgShareCoachChoosePresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.league_org_coach_choose);
        tvMenu.setText(R.string.league_org_coach_selected_confirm);

        // Each button drops repeat taps within one second and acts only once a presenter exists.
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(o -> mPresenter !=null).as(bindAutoDispose())
                .subscribe(o -> {
                    finish();
                });

        RxView.clicks(tvMenu).throttleFirst(1000,TimeUnit.MILLISECONDS).filter(o -> mPresenter != null)
                .as(bindAutoDispose()).subscribe(o -> {
            sendCoachInfo();
        });

        RxView.clicks(tvAddCoach).throttleFirst(1000,TimeUnit.MILLISECONDS).filter(o -> mPresenter!=null)
                .as(bindAutoDispose()).subscribe(o -> {
            // Adding a coach opens another screen; when it closes, onResume reloads the list so
            // the new coach shows up.
            CoachInfoAddOrEditActivity.start(this);
        });

        // This creates the adapter that reLoad notifies, so it has to run before the first
        // onResume.
        initData();

    }


    private void sendCoachInfo() {
        // With no selection the tap is ignored and the screen stays open.
        if (selectedCoach != null) {
            Intent intent = new Intent();
            // The coach object itself goes into the extra, which Intent.putExtra only accepts for
            // Parcelable or Serializable values.
            intent.putExtra("intent_coach_info", selectedCoach);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_org_share_coach_choose;
    }

    private void request() {
        mPresenter.getOrganizationCoachInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume covers the first display and the return from the add-coach
        // screen.
        reLoad();

    }

    private void reLoad() {
        // Both lists are cleared in place, not replaced, because the adapter keeps references to
        // these exact objects.
        groupList.clear();
        childsList.clear();
        // Notifying right after clearing stops the list from reading positions that no longer
        // exist while the request is pending.
        myExpandableListViewAdapter.notifyDataSetChanged();

        request();
    }


    @Override
    public void onSuccess(List<CoachInfoData> coachInfoDataList) {
        // A null and an empty result are handled alike: the placeholder shows and confirm is
        // hidden. The lists were already emptied in reLoad, so this branch only appends.
        if (coachInfoDataList != null && coachInfoDataList.size() != 0) {
            //遍历接收的数据
            for (CoachInfoData coachInfoData : coachInfoDataList) {
                // Group i in groupList pairs with child list i in childsList, and the adapter
                // relies on both having the same size and order.
                groupList.add(new CoachGroupData(coachInfoData.getGroupName(), coachInfoData.getNumber(), coachInfoData.getGroupId()));
                childsList.add(coachInfoData.getOrganizationCoaches());
            }
            myExpandableListViewAdapter.notifyDataSetChanged();
            exList.setVisibility(View.VISIBLE);
            flDefault.setVisibility(View.GONE);
            tvMenu.setVisibility(View.VISIBLE);
        } else {
            flDefault.setVisibility(View.VISIBLE);
            exList.setVisibility(View.GONE);
            // INVISIBLE hides confirm but keeps its space, so the title bar does not shift.
            tvMenu.setVisibility(View.INVISIBLE);
        }
    }

    private void initData() {
        // The default expand indicator and dividers are removed; group rows draw their own arrow.
        exList.setGroupIndicator(null);
        exList.setDivider(null);

        myExpandableListViewAdapter = new MyExpandableListViewAdapter(this, groupList, childsList);
        exList.setAdapter(myExpandableListViewAdapter);

        exList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // 单选：先清除所有教练的选中状态
                for (int i = 0; i < childsList.size(); i++) {
                    for (int j = 0; j < childsList.get(i).size(); j++) {
                        OrganizationCoache organizationCoache = childsList.get(i).get(j);
                        if (organizationCoache.isSelected()) {
                            organizationCoache.setSelected(false);
                        }
                    }
                }

                childsList.get(groupPosition).get(childPosition).setSelected(true);
                // selectedCoach is the same object held in childsList, so its flag and this field
                // agree.
                selectedCoach = childsList.get(groupPosition).get(childPosition);
                myExpandableListViewAdapter.notifyDataSetChanged();

                // Returning true reports the click as handled.
                return true;
            }
        });


    }


    /**
     * Shared with the adapter by reference; groupList[i] describes the coaches in childsList[i].
     */
    private ArrayList<CoachGroupData> groupList = new ArrayList<>();
    private ArrayList<List<OrganizationCoache>> childsList = new ArrayList<>();
    private MyExpandableListViewAdapter myExpandableListViewAdapter;

    /**
     * Reads the activity's lists directly; ids are plain positions, which is why hasStableIds
     * returns false.
     */
    public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

        private Context context;
        private ArrayList<CoachGroupData> mGroupList;
        private ArrayList<List<OrganizationCoache>> mChildList;

        public MyExpandableListViewAdapter(Context context, ArrayList<CoachGroupData> groupList, ArrayList<List<OrganizationCoache>> childList) {
            this.context = context;
            this.mGroupList = groupList;
            this.mChildList = childList;
        }

        @Override
        public int getGroupCount() {
            return mGroupList.size();
        }

        @Override
        public int getChildrenCount(int i) {
            return mChildList.get(i).size();
        }

        @Override
        public Object getGroup(int i) {
            return mGroupList.get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            return mChildList.get(i).get(i1);
        }

        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int i, boolean b, View convertView, ViewGroup parent) {

            // Rows are recycled: a convertView is reused and inflated only when null, so every
            // widget must be set on each call or an earlier row's data would show.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.item_expand_list_group, parent, false);
            }
            //父目录初始化
            TextView tvType = convertView.findViewById(R.id.tv_type);
            TextView tvChildNum = convertView.findViewById(R.id.tv_child_num);
            ImageView ivArrow = convertView.findViewById(R.id.iv_arrow);

            tvType.setText(this.mGroupList.get(i).getGroupName());
            // Shows the count carried by the group data, not the size of its child list.
            tvChildNum.setText(this.mGroupList.get(i).getNumber()+"");

            //父布局箭头转换
            if (!b) {
                ivArrow.setImageResource(R.drawable.ic_arrow_red_right);
            } else {
                ivArrow.setImageResource(R.drawable.ic_arrow_red_down);
            }

            return convertView;
        }


        //子目录适配
        @Override
        public View getChildView(int i, int j, boolean b, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.item_expand_list_child, parent, false);
            }

            //子布局初始化
            TextView tvCoachName = convertView.findViewById(R.id.tv_coach_name);
            ImageView ivSex = convertView.findViewById(R.id.iv_sex);
            TextView tvCoachPhone = convertView.findViewById(R.id.tv_coach_phone);
            TextView tvQualification = convertView.findViewById(R.id.tv_qualification);
            ImageView isSelectedImg = convertView.findViewById(R.id.iv_is_selected);

            OrganizationCoache organizationCoache = this.mChildList.get(i).get(j);
            tvCoachName.setText(organizationCoache.getCoachName());

            // Prefix and number are joined with no separator.
            tvCoachPhone.setText(organizationCoache.getPrefix() + organizationCoache.getTelephone());
            // The icon is set from the coach's flag on every call, so a recycled row never keeps
            // another row's check mark.
            isSelectedImg.setImageResource(organizationCoache.isSelected()?R.drawable.ic_coach_selected:R.drawable.ic_coach_unselected);
          isSelectedImg.setVisibility(View.VISIBLE);

            // Gender 0 loads the male icon; every other value loads the female icon.
            Glide.with(context).load(organizationCoache.getGender()==0?R.drawable.ic_male:R.drawable.ic_female).into(ivSex);

            StringBuffer buffer = new StringBuffer();
            List<String> qualifications = organizationCoache.getCoachQualifications();
            // Joins qualifications with commas and no trailing comma: ["A","B"] gives "A,B", and
            // an empty list leaves the text empty.
            for (int k = 0; k < qualifications.size(); k++) {
                if (k == qualifications.size() - 1) {
                    buffer.append(qualifications.get(k));
                } else {
                    buffer.append(qualifications.get(k) + ",");
                }
            }
            tvQualification.setText(buffer.toString());

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            // Children must be selectable for the child click listener to receive taps.
            return true;
        }
    }
}
