package com.fenmetia.onlinept.model.bean.person;

import java.util.List;

/**
 * 售卡分成比例的历史记录，分页
 */
public class CardSellRateHistoryData {

    private boolean firstPage;
    private boolean hasNextPage;
    private List<CardSellRateHistoryBean> list;

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<CardSellRateHistoryBean> getList() {
        return list;
    }

    /**
     * One period of a split rate: a fixed scale (splitType 0) or tiers by cards sold.
     */
    public static class CardSellRateHistoryBean {

        private long startDate;
        private long endDate;
        private int splitType;//0 固定分成
        private String splitScale;//固定分成比例
        private List<splitScaleDTOS> splitScaleDTOS;//阶梯分成

        public long getStartDate() {
            return startDate;
        }

        public long getEndDate() {
            return endDate;
        }

        /**
         * 0 means read splitScale; any other value means read splitScaleDTOS.
         */
        public int getSplitType() {
            return splitType;
        }

        public String getSplitScale() {
            return splitScale;
        }

        public List<splitScaleDTOS> getSplitScaleDTOS() {
            return splitScaleDTOS;
        }
    }

    /**
     * One tier, as in CardSellManageData.SplitScaleDTOS; endNum is null for the open top tier.
     */
    public static class splitScaleDTOS {

        private String splitScale;//分成比例
        private int startNum;//售卡区间下限
        private String endNum;//售卡区间上限

        public String getSplitScale() {
            return splitScale;
        }

        public int getStartNum() {
            return startNum;
        }

        /**
         * A string so that it can be null; call Integer.parseInt(endNum) only after a null check.
         */
        public String getEndNum() {
            return endNum;
        }
    }
}
