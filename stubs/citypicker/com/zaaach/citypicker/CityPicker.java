/* Small working replacement for CityPicker (com.zaaach), written from this app's callers: a list dialog of the located city and the hot cities. */
package com.zaaach.citypicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择：CityPicker.from(activity).setLocatedCity(..).setHotCities(..).setOnPickListener(..).show().
 * Row 0 is the located city, the hot cities follow; without hot cities a default list is shown.
 */
public class CityPicker {

    private final Activity activity;
    private List<HotCity> hotCities;
    private LocatedCity locatedCity;
    private OnPickListener onPickListener;

    private CityPicker(Activity activity) {
        this.activity = activity;
    }

    public static CityPicker from(Activity activity) {
        return new CityPicker(activity);
    }

    /**
     * Kept for the callers; the dialog uses the platform's own animation.
     */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        hotCities = data;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        locatedCity = location;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
        return this;
    }

    /**
     * This stub lists only the located city and the hot cities in a plain dialog; the library's
     * picker also lists every city by initial letter and offers a search box.
     */
    public void show() {
        List<City> cities = new ArrayList<>();
        List<String> names = new ArrayList<>();
        boolean located = locatedCity != null && !TextUtils.isEmpty(locatedCity.getName());
        cities.add(located ? locatedCity : null);
        names.add("当前定位：" + (located ? locatedCity.getName() : "定位失败，点击重试"));
        List<HotCity> hot = hotCities;
        if (hot == null || hot.isEmpty()) {
            hot = new ArrayList<>();
            hot.add(new HotCity("北京", "北京", "101010100"));
            hot.add(new HotCity("上海", "上海", "101020100"));
            hot.add(new HotCity("广州", "广东", "101280101"));
            hot.add(new HotCity("深圳", "广东", "101280601"));
            hot.add(new HotCity("天津", "天津", "101030100"));
            hot.add(new HotCity("杭州", "浙江", "101210101"));
            hot.add(new HotCity("南京", "江苏", "101190101"));
            hot.add(new HotCity("成都", "四川", "101270101"));
            hot.add(new HotCity("武汉", "湖北", "101200101"));
        }
        for (HotCity city : hot) {
            cities.add(city);
            names.add(city.getName());
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    if (onPickListener == null) {
                        return;
                    }
                    City city = cities.get(which);
                    if (city == null) {
                        onPickListener.onLocate();
                    } else {
                        onPickListener.onPick(which, city);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> cancel())
                .setOnCancelListener(dialog -> cancel())
                .show();
    }

    private void cancel() {
        if (onPickListener != null) {
            onPickListener.onCancel();
        }
    }
}
