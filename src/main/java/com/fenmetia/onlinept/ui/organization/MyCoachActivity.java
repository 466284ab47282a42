/*
 * Shows the organization's coaches grouped in an expandable list, or a placeholder when there are
 * none. Each resume clears two parallel lists, refreshes the adapter and asks the presenter for
 * data. onSuccess then fills groupList and childsList in step, so that index i of each describes
 * the same group, and the adapter reads those very list objects. Tapping a coach opens its edit
 * screen, while long-pressing a group header opens a dialog chain whose edit or delete request
 * goes to the presenter. The presenter's success callbacks reload the whole list.
 */
package com.fenmetia.onlinept.ui.organization;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.fenmetia.onlinept.contract.organization.MyCoachContract;
import com.fenmetia.onlinept.model.bean.organization.CoachGroupData;
import com.fenmetia.onlinept.model.bean.organization.CoachInfoData;
import com.fenmetia.onlinept.model.bean.organization.OrganizationCoache;
import com.fenmetia.onlinept.presenter.organization.MyCoachPresenter;
import com.fenmetia.onlinept.widget.AddQualificationOrGroupDialog;
import com.fenmetia.onlinept.widget.DeleteQualificationDialog;
import com.fenmetia.onlinept.widget.EditCoachGroupDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyCoachActivity extends BaseActivity<MyCoachContract.Presenter> implements MyCoachContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ex_list)
    ExpandableListView exList;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.fl_default)
    FrameLayout flDefault;
    /**
     * Group headers, index-aligned with childsList and shared by reference with the adapter, so
     * changes made here appear after notifyDataSetChanged.
     */
    private ArrayList<CoachGroupData> groupList = new ArrayList<>();
    /**
     * Coaches of each group, one inner list per entry of groupList at the same index.
     */
    private ArrayList<List<OrganizationCoache>> childsList = new ArrayList<>();
    private MyExpandableListViewAdapter myExpandableListViewAdapter;
    @BindView(R.id.tv_add_coach)
    TextView tvAddCoach;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyCoachActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected MyCoachContract.Presenter createPresenter() {
        return new MyCoachPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coach;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.coach_manage);
        ivMenu.setImageResource(R.drawable.ic_plus);
        // throttleFirst passes the first click and drops any others within 1000 ms. The filter
        // ignores clicks while no presenter exists, and bindAutoDispose ties each subscription to
        // the activity lifecycle.
        RxView.clicks(ivBack).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(aVoid -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(aVoid -> finish());
        RxView.clicks(ivMenu).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(aVoid -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(aVoid -> CoachInfoAddOrEditActivity.start(this));
        RxView.clicks(tvAddCoach).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(aVoid -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(aVoid -> CoachInfoAddOrEditActivity.start(this));
        // Creates the adapter that reLoad and onSuccess call notifyDataSetChanged on.
        initData();
    }

    private void request() {
        // The result comes back through onSuccess.
        mPresenter.getOrganizationCoachInfo();
    }

    @Override
    public void onSuccess(List<CoachInfoData> coachInfoList) {
        // A null or empty result shows the placeholder and hides the list. The plus icon is made
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (coachInfoList == null || coachInfoList.size() == 0) {
            flDefault.setVisibility(View.VISIBLE);
            exList.setVisibility(View.GONE);
            ivMenu.setVisibility(View.INVISIBLE);
        } else {
            // Appends instead of replacing, relying on reLoad having cleared both lists first. For
            // example, two groups holding 3 and 0 coaches give a groupList of size 2 and a
            // childsList of a 3-element list and an empty list.
            for (CoachInfoData coachInfoData : coachInfoList) {
                groupList.add(new CoachGroupData(coachInfoData.getGroupName(), coachInfoData.getNumber(), coachInfoData.getGroupId()));
                childsList.add(coachInfoData.getOrganizationCoaches());
            }
            myExpandableListViewAdapter.notifyDataSetChanged();
            exList.setVisibility(View.VISIBLE);
            flDefault.setVisibility(View.GONE);
            ivMenu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEditGroupSuccess() {
        // Reloads so that the renamed header is fetched again from the presenter.
        reLoad();
    }

    @Override
    public void onDeleteGroupSuccess() {
        reLoad();
    }

    private void initData() {
        // Removes the built-in expand indicator, because getGroupView draws its own arrow.
        exList.setGroupIndicator(null);
        exList.setDivider(null);
        myExpandableListViewAdapter = new MyExpandableListViewAdapter(this, groupList, childsList);
        exList.setAdapter(myExpandableListViewAdapter);
        exList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Opens the edit screen with the group name and the coach id. Returning true marks
                // the click as handled.
                CoachInfoAddOrEditActivity.start(MyCoachActivity.this, groupList.get(groupPosition).getGroupName(),
                        childsList.get(groupPosition).get(childPosition).getCoachId());
                return true;
            }
        });
        exList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The long-click position is a flat index over the visible headers and children.
                // Converting it to a packed position splits it into group and child. For example,
                // if group 0 is expanded with 2 children, flat position 3 is group 1's header and
                // its child position is -1.
                long packedPosition = ((ExpandableListView) parent).getExpandableListPosition(position);
                int groupPosition = exList.getPackedPositionGroup(packedPosition);
                int childPosition = exList.getPackedPositionChild(packedPosition);
                // Only headers, which report a child position of -1, open the dialog. Returning
                // true even for child rows consumes the long press, so no ordinary click follows.
                if (childPosition == -1) {
                    showEditOrDeleteDialog(groupPosition);
                }
                return true;
            }
        });
    }

    private void showEditOrDeleteDialog(int groupPosition) {
        // Tells the dialog whether this group currently has no coaches.
        EditCoachGroupDialog editDialog = new EditCoachGroupDialog(childsList.get(groupPosition).size() == 0);
        editDialog.setOnItemClick(new EditCoachGroupDialog.OnItemClick() {
            @Override
            public void onEditClick() {
                // Opens the follow-up dialog, then closes this chooser.
                popEditGroupDialog(groupPosition);
                editDialog.dismiss();
            }

            @Override
            public void onDeleteClick() {
                popDeleteGroupDialog(groupPosition);
                editDialog.dismiss();
            }
        });
        editDialog.show(getSupportFragmentManager());
    }

    private void popDeleteGroupDialog(int groupPosition) {
        DeleteQualificationDialog deleteDialog = new DeleteQualificationDialog(MyCoachActivity.this, getResources().getString(R.string.league_delete_confirm));
        deleteDialog.setOnDeleteClick(new DeleteQualificationDialog.OnClick() {
            @Override
            public void click() {
                // Success comes back through onDeleteGroupSuccess, which reloads the list.
                mPresenter.deleteCoachGroup(groupList.get(groupPosition).getGroupId());
            }
        });
        deleteDialog.show();
    }

    private void popEditGroupDialog(int groupPosition) {
        AddQualificationOrGroupDialog editGroupDialog = new AddQualificationOrGroupDialog(this,
                getResources().getString(R.string.dialog_group_name));
        editGroupDialog.setOnDialogClick(new AddQualificationOrGroupDialog.OnClick() {
            @Override
            public void click() {
                // Keeps the group's id and member count and replaces only the name with the text
                // typed in the dialog.
                CoachGroupData coachGroupData = groupList.get(groupPosition);
                mPresenter.editCoachGroup(new CoachGroupData(editGroupDialog.getEditText(), coachGroupData.getNumber(), coachGroupData.getGroupId()));
            }
        });
        editGroupDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also picks up changes made in CoachInfoAddOrEditActivity after
        // returning from it.
        reLoad();
    }

    private void reLoad() {
        // Clearing and notifying before the request empties the list at once, so old rows never
        // sit beside new ones. onSuccess then appends the fresh data.
        groupList.clear();
        childsList.clear();
        myExpandableListViewAdapter.notifyDataSetChanged();
        request();
    }

    /**
     * Holds references to the activity's two lists rather than copies, so it sees the activity's
     * clear and add calls directly.
     */
    public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private ArrayList<CoachGroupData> mGroupList;
        private ArrayList<List<OrganizationCoache>> mChildList;

        public MyExpandableListViewAdapter(Context context, ArrayList<CoachGroupData> groupList,
                                           ArrayList<List<OrganizationCoache>> childsList) {
            this.context = context;
            this.mGroupList = groupList;
            this.mChildList = childsList;
        }

        @Override
        public int getGroupCount() {
            return mGroupList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mChildList.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mGroupList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mChildList.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are just positions, and hasStableIds returns false, so the list view does not
            // track items across data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View view = null;
            // Reuses a recycled row when one is given; otherwise it inflates a new row without
            // attaching it, because the list view attaches it.
            if (convertView != null) {
                view = convertView;
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_expand_list_group, parent, false);
            }
            TextView tv_type = view.findViewById(R.id.tv_type);
            TextView tv_child_num = view.findViewById(R.id.tv_child_num);
            ImageView iv_arrow = view.findViewById(R.id.iv_arrow);
            tv_type.setText(mGroupList.get(groupPosition).getGroupName());
            // Appending "" turns the count into text; passing a bare int to setText would treat it
            // as a string resource id.
            tv_child_num.setText(mGroupList.get(groupPosition).getNumber() + "");
            // The arrow points right when the group is collapsed and down when it is expanded.
            if (!isExpanded) {
                iv_arrow.setImageResource(R.drawable.ic_arrow_red_right);
            } else {
                iv_arrow.setImageResource(R.drawable.ic_arrow_red_down);
            }
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = null;
            if (convertView != null) {
                view = convertView;
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_expand_list_child, parent, false);
            }
            TextView tv_coach_name = view.findViewById(R.id.tv_coach_name);
            ImageView iv_sex = view.findViewById(R.id.iv_sex);
            TextView tv_coach_phone = view.findViewById(R.id.tv_coach_phone);
            TextView tv_qualification = view.findViewById(R.id.tv_qualification);
            OrganizationCoache organizationCoache = mChildList.get(groupPosition).get(childPosition);
            tv_coach_name.setText(organizationCoache.getCoachName());
            // Joins the prefix and the telephone number with no separator.
            tv_coach_phone.setText(organizationCoache.getPrefix() + organizationCoache.getTelephone());
            // A gender of 0 shows the male icon; any other value shows the female icon.
            Glide.with(context).load(organizationCoache.getGender() == 0 ? R.drawable.ic_male : R.drawable.ic_female).into(iv_sex);
            StringBuffer buffer = new StringBuffer();
            List<String> coachQualifications = organizationCoache.getCoachQualifications();
            // Joins the qualifications with commas and adds none after the last one. For example,
            // A, B and C give "A,B,C", and an empty list gives empty text.
            for (int i = 0; i < coachQualifications.size(); i++) {
                if (i == coachQualifications.size() - 1) {
                    buffer.append(coachQualifications.get(i));
                } else {
                    buffer.append(coachQualifications.get(i) + ",");
                }
            }
            tv_qualification.setText(buffer.toString());
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Marks every child row as selectable, so child rows respond to clicks.
            return true;
        }
    }
}
