package com.fenmetia.onlinept.model.bean.train;

import java.util.List;

/**
 * 首页的训练营列表；为空时首页不显示训练营一栏
 */
public class TrainingHomeListData {

    private List<TrainHomeListBean> list;

    public List<TrainHomeListBean> getList() {
        return list;
    }

    /**
     * A camp on the home tab. The home tab only counts them, so no field is read here.
     */
    public static class TrainHomeListBean {
    }
}
