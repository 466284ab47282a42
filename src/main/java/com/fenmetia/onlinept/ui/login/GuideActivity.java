/*
 * Runs a five-page intro screen. It clears the first-open flag, then registers a page listener
 * that moves a highlight across five indicator views. It fills a ViewPager from a list of inflated
 * page views whose index equals the page position, and the last page's enter button opens the main
 * screen. No presenter is used.
 */
package com.fenmetia.onlinept.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.indicator1)
    View indicator1;
    @BindView(R.id.indicator2)
    View indicator2;
    @BindView(R.id.indicator3)
    View indicator3;
    @BindView(R.id.indicator4)
    View indicator4;
    @BindView(R.id.indicator5)
    View indicator5;

    private List<View> pageList = new ArrayList<>();
    private PagerAdapter pagerAdapter;


    public static void start(Context context) {
        Intent starter = new Intent(context, GuideActivity.class);
        // With CLEAR_TOP, any activities above an existing GuideActivity in the task are closed.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    @Override
    protected AbstractPresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void initEventAndData() {
        // The flag is stored as false as soon as the guide opens, before any page is viewed, so it
        // stays false even if the user leaves before the last page.
        SpManager.getInstance().setIsFirstOpen(false);
        initView();
        initPageAdapter();
    }

    /**
     * 初始化数据
     */
    private void initPageAdapter() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Each page is inflated once with no parent and kept for the life of the activity; the
        // adapter adds and removes these same objects rather than creating new ones.
        View one = inflater.inflate(R.layout.item_vp_one, null);
        View two = inflater.inflate(R.layout.item_vp_two, null);
        View three = inflater.inflate(R.layout.item_vp_three, null);
        View four = inflater.inflate(R.layout.item_vp_four, null);
        View five = inflater.inflate(R.layout.item_vp_five, null);

        pageList.add(one);
        pageList.add(two);
        pageList.add(three);
        pageList.add(four);
        pageList.add(five);

        // The adapter keys each page by its own View object: instantiateItem returns the view it
        // added, and isViewFromObject matches by identity. This is why destroyItem can simply
        // remove the view at that position in the list.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageList.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(pageList.get(position));
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = pageList.get(position);
                // addView throws if the view still has a parent, so each instantiateItem for a
                // position relies on the matching destroyItem having removed that same view first.
                container.addView(view);

                //最后一页跳转到主界面
                if (position == 4) {
                    ((TextView) pageList.get(position).findViewById(R.id.tv_enter)).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // setOnClickListener replaces any earlier listener, so
                                    // re-creating the last page after swiping away and back still
                                    // leaves a single handler.
                                    MainActivity.start(GuideActivity.this);
                                }
                            }
                    );
                }

                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
        viewpager.setAdapter(pagerAdapter);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each branch first resets all five indicators and then highlights one. For
                // example, selecting index 2 (the third page) makes indicator3 selected and the
                // other four unselected. An index outside 0 to 4 changes nothing.
                if (i == 0) {
                    setAllIndicatorsUnselected();
                    indicator1.setBackgroundResource(R.drawable.shape_indicator_selected);
                } else if (i == 1) {
                    setAllIndicatorsUnselected();
                    indicator2.setBackgroundResource(R.drawable.shape_indicator_selected);
                } else if (i == 2) {
                    setAllIndicatorsUnselected();
                    indicator3.setBackgroundResource(R.drawable.shape_indicator_selected);
                } else if (i == 3) {
                    setAllIndicatorsUnselected();
                    indicator4.setBackgroundResource(R.drawable.shape_indicator_selected);
                } else if (i == 4) {
                    setAllIndicatorsUnselected();
                    indicator5.setBackgroundResource(R.drawable.shape_indicator_selected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Resets every indicator to the unselected drawable; onPageSelected then sets the one for the
     * current page, so exactly one is highlighted afterwards.
     */
    private void setAllIndicatorsUnselected() {
        indicator1.setBackgroundResource(R.drawable.shape_indicator_unselected);
        indicator2.setBackgroundResource(R.drawable.shape_indicator_unselected);
        indicator3.setBackgroundResource(R.drawable.shape_indicator_unselected);
        indicator4.setBackgroundResource(R.drawable.shape_indicator_unselected);
        indicator5.setBackgroundResource(R.drawable.shape_indicator_unselected);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }
}
