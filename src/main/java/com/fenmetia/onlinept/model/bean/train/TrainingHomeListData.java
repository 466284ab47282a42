package com.fenmetia.onlinept.model.bean.train;

import java.util.List;

/**
 * 首页的训练营列表；为空时首页不显示训练营一栏
 */
public class TrainingHomeListData {

    /**
     * This has no initial value, so treat null the same as empty: no camps.
     */
    private List<TrainHomeListBean> list;

    public List<TrainHomeListBean> getList() {
        return list;
    }

    /**
     * A camp on sale. The home tab only counts them; the camp list (TrainingActivity) shows these
     * fields. Dates are epoch milliseconds.
     */
    public static class TrainHomeListBean {
        private String trainCampDetailId;
        private String trainTitle;
        private String trainCover;//封面图片路径
        private int period;//期数
        /**
         * This is a plain double, so sums of prices carry floating-point rounding.
         */
        private double amount;
        private long campStartDate;
        private long campEndDate;

        public String getTrainCampDetailId() {
            return trainCampDetailId;
        }

        public String getTrainTitle() {
            return trainTitle;
        }

        public String getTrainCover() {
            return trainCover;
        }

        public int getPeriod() {
            return period;
        }

        public double getAmount() {
            return amount;
        }

        public long getCampStartDate() {
            return campStartDate;
        }

        public long getCampEndDate() {
            return campEndDate;
        }
    }
}
