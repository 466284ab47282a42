/*
 * Lets the user pick one or more league types from a grid and saves that choice. initEventAndData
 * loads the saved selection from SpManager into leagueType, wires the back and confirm taps, and
 * asks the presenter for the type list. getTypesSuccess then builds the grid. Tapping a cell
 * toggles its string in leagueType, which the adapter reads to draw each cell's icon. Confirming
 * writes leagueType back and returns RESULT_OK to the caller.
 */
package com.fenmetia.onlinept.ui.league;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueTypeSelectContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.presenter.league.LeagueTypeSelectPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LeagueTypeSelectActivity extends BaseActivity<LeagueTypeSelectContract.Presenter> implements LeagueTypeSelectContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.grid_view)
    GridView gridView;
    /**
     * Selected type names: replaced by the saved list in initEventAndData, toggled by grid taps
     * and written back by submit.
     */
    private List<String> leagueType = new ArrayList<>();
    private List<DictData> dictData;
    /**
     * Display names taken from dictData in the same order, so one grid position indexes both
     * lists.
     */
    private List<String> types;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LeagueTypeSelectActivity.class);
        // Callers must match request code 27 in onActivityResult; RESULT_OK is set only after a
        // non-empty selection has been saved.
        activity.startActivityForResult(intent, 27);
    }

    @Override
    protected LeagueTypeSelectContract.Presenter createPresenter() {
        return new LeagueTypeSelectPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.league_type_menu);
        tvMenu.setText(R.string.league_type_selected);
        leagueType = SpManager.getInstance().getLeagueType();
        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap cannot run finish or submit twice; taps that arrive before the presenter
        // exists are filtered out.
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());
        RxView.clicks(tvMenu)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> submit());
        request();
    }

    private void submit() {
        // An empty selection is rejected with a toast, and the screen stays open without saving
        // anything.
        if (leagueType.size() == 0) {
            showToast("请至少选择一项");
            return;
        }
        SpManager.getInstance().setLeagueType(leagueType);
        setResult(RESULT_OK);
        finish();
    }

    private void request() {
        mPresenter.getTypes();
    }

    @Override
    public void getTypesSuccess(List<DictData> dictData) {
        this.dictData = dictData;
        // Each response rebuilds types and creates a new adapter, so a repeated response replaces
        // the grid instead of adding to it.
        types = new ArrayList<>();
        for (DictData data :
                this.dictData) {
            types.add(data.getDirection());
        }
        TypeSelectAdapter typeSelectAdapter = new TypeSelectAdapter();
        gridView.setAdapter(typeSelectAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is matched by string equality, so if two entries share a direction,
                // tapping either toggles both cells. Saved names that are missing from the new
                // list stay in leagueType and are saved again on submit.
                String type = types.get(position);
                if (leagueType.contains(type)) {
                    leagueType.remove(type);
                } else {
                    leagueType.add(type);
                }
                // Redraws every visible cell so that its icon matches the updated leagueType.
                typeSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    class TypeSelectAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public Object getItem(int position) {
            return types.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Cells are recycled through the holder stored as the view's tag. Both icon states are
            // set on every bind, so a reused cell never keeps the icon of the cell it showed
            // before.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_grid_view, null);
                holder = new ViewHolder();
                holder.ivSelected = convertView.findViewById(R.id.iv_selected);
                holder.tvType = convertView.findViewById(R.id.tv_type);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvType.setText(types.get(position));
            if (leagueType.contains(types.get(position))) {
                holder.ivSelected.setImageResource(R.drawable.ic_league_type_selected);
            } else {
                holder.ivSelected.setImageResource(R.drawable.ic_league_type_unselected);
            }
            return convertView;
        }
    }

    class ViewHolder {
        ImageView ivSelected;
        TextView tvType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_type_select;
    }
}
