/*
 * One page of the camps the user has joined, with first-page and next-page flags. Each row carries
 * the camp's id, title, cover path, period number, start and end dates, and two group ids: one for
 * the camp group and one for the trainee group.
 */
package com.fenmetia.onlinept.model.bean.train;

import java.util.List;

/**
 * 我的训练营，分页
 */
public class TrainingListData {

    private boolean firstPage;
    private boolean hasNextPage;
    private List<TrainingListBean> list;

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<TrainingListBean> getList() {
        return list;
    }

    public static class TrainingListBean {

        private String trainCampDetailId;
        private String trainTitle;
        private String trainCover;//封面图片路径
        private int period;//期数
        private long campStartDate;
        private long campEndDate;
        private String groupId;//训练营群
        private String userGroupId;//学员群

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

        public long getCampStartDate() {
            return campStartDate;
        }

        public long getCampEndDate() {
            return campEndDate;
        }

        /**
         * Two separate group ids are kept so that a row can open either the camp's group or the
         * trainees' group.
         */
        public String getGroupId() {
            return groupId;
        }

        public String getUserGroupId() {
            return userGroupId;
        }
    }
}
