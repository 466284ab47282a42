/*
 * Lets the user check site categories from dictionary list 101 shown in a four-column grid, and
 * returns the checked ones. start passes the earlier choice under "intent_category_list";
 * initEventAndData reads it, wires the back and save buttons, asks the presenter for the list and
 * builds the grid. getSuccess hands the fetched entries to the adapter and checks each one whose
 * direction equals that of a chosen entry. save returns every checked entry under the same key
 * with RESULT_OK.
 */
package com.fenmetia.onlinept.ui.site;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.site.SiteCategoryContract;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.presenter.site.SiteCategoryPresenter;
import com.fenmetia.onlinept.ui.site.adapter.CategoryAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 场地分类选择页面
 */

public class SiteCategoryActivity extends BaseActivity<SiteCategoryContract.Presenter> implements SiteCategoryContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;

    private CategoryAdapter adapter;
    /**
     * Replaced in getSuccess by the presenter's list; save reads the check flags from it.
     */
    private ArrayList<DictData> dataList = new ArrayList<>();
    /**
     * Earlier choice from the caller, used only to pre-check entries.
     */
    private ArrayList<DictData> selectList = new ArrayList<>();

    public static void start(Activity activity, int requestCode, ArrayList<DictData> selectList) {

        Intent intent = new Intent(activity, SiteCategoryActivity.class);
        intent.putParcelableArrayListExtra("intent_category_list", selectList);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_category;
    }

    @Override
    protected SiteCategoryContract.Presenter createPresenter() {
        return new SiteCategoryPresenter();
    }

    @Override
    protected void initEventAndData() {
        // Overwrites the empty default with the caller's list, under the key save writes back.
        selectList = getIntent().getParcelableArrayListExtra("intent_category_list");
        tvTitle.setText(R.string.select_category);
        tvMenu.setText(R.string.save);

        RxView.clicks(ivBack) // toolbar返回按钮
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());

        RxView.clicks(tvMenu) // 保存
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> save());

        // 101 selects which dictionary list the presenter fetches.
        mPresenter.getDictList(101);
        initRecyclerView();

    }

    private void initRecyclerView() {

        // Four columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        rvCategory.setLayoutManager(manager);
        adapter = new CategoryAdapter(this, dataList, true);
        rvCategory.setAdapter(adapter);
        rvCategory.setNestedScrollingEnabled(false);


    }

    @Override
    public void getSuccess(List<DictData> dataList) {
        // The check flags below are set on the entries of the same list handed to the adapter
        // here.
        adapter.updateData(dataList);
        // The cast assumes the presenter delivers an ArrayList.
        this.dataList = (ArrayList<DictData>) dataList;
        // Every entry is compared with every chosen one by direction; 8 entries and 2 chosen make
        // 16 comparisons, and any match checks the entry.
        for (int i = 0; i < this.dataList.size(); i++) {
            for (int j = 0; j < selectList.size(); j++) {
                if (this.dataList.get(i).getDirection().equals(selectList.get(j).getDirection())) {
                    this.dataList.get(i).setCheck(true);
                }
            }
        }
    }

    private void save() {

        // Built fresh from the checked entries, so with none checked the caller gets RESULT_OK and
        // an empty list.
        ArrayList<DictData> selectList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isCheck()) {
                selectList.add(dataList.get(i));
            }
        }

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("intent_category_list", selectList);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

}
