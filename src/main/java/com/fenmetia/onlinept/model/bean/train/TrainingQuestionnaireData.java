/*
 * Holds a questionnaire payload: one ReviewAskRoll record, a list of AskRollFormValue pairs of
 * detailId and val, and a list of AskRollTemplateDetailsVO items. The template items implement the
 * BaseRecyclerViewAdapterHelper MultiItemEntity interface, so a multi-type list adapter can pick
 * each item's layout from its type. Each template item also carries a String-to-Boolean checkMap.
 * Lists and maps are stored and returned by reference, so changes made through a getter reach the
 * held object.
 */
package com.fenmetia.onlinept.model.bean.train;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainingQuestionnaireData {

    /**
     * Null until set; the getter supplies no default object.
     */
    private ReviewAskRoll reviewAskRoll;

    /**
     * The setter keeps the caller's list itself, so later edits by the caller show up here.
     */
    private List<AskRollFormValue> askRollFormValues;
    private List<AskRollTemplateDetailsVO> askRollTemplateDetailsVOS;


    public ReviewAskRoll getReviewAskRoll() {
        return reviewAskRoll;
    }

    public void setReviewAskRoll(ReviewAskRoll reviewAskRoll) {
        this.reviewAskRoll = reviewAskRoll;
    }

    public List<AskRollFormValue> getAskRollFormValues() {
        return askRollFormValues;
    }

    public void setAskRollFormValues(List<AskRollFormValue> askRollFormValues) {
        this.askRollFormValues = askRollFormValues;
    }

    public List<AskRollTemplateDetailsVO> getAskRollTemplateDetailsVOS() {
        return askRollTemplateDetailsVOS;
    }

    public void setAskRollTemplateDetailsVOS(List<AskRollTemplateDetailsVO> askRollTemplateDetailsVOS) {
        this.askRollTemplateDetailsVOS = askRollTemplateDetailsVOS;
    }

    /**
     * Review record with string ids, a long reviewTime, two int status codes and an advice string;
     * the status codes are kept as given and never range-checked.
     */
    public static class ReviewAskRoll {
        private String askRollLogId;
        private String trainPlanId;
        private String userId;
        private long reviewTime;
        private int askRollStatus;
        private int reviewStatus;
        private String askRollId;
        private String advice;

        public String getAskRollLogId() {
            return askRollLogId;
        }

        public void setAskRollLogId(String askRollLogId) {
            this.askRollLogId = askRollLogId;
        }

        public String getTrainPlanId() {
            return trainPlanId;
        }

        public void setTrainPlanId(String trainPlanId) {
            this.trainPlanId = trainPlanId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public long getReviewTime() {
            return reviewTime;
        }

        public void setReviewTime(long reviewTime) {
            this.reviewTime = reviewTime;
        }

        public int getAskRollStatus() {
            return askRollStatus;
        }

        public void setAskRollStatus(int askRollStatus) {
            this.askRollStatus = askRollStatus;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public String getAskRollId() {
            return askRollId;
        }

        public void setAskRollId(String askRollId) {
            this.askRollId = askRollId;
        }

        public String getAdvice() {
            return advice;
        }

        public void setAdvice(String advice) {
            this.advice = advice;
        }
    }

    /**
     * Declares only the six-argument constructor, so every item must receive all its fields when
     * it is created; there is no no-argument constructor.
     */
    public static class AskRollTemplateDetailsVO implements MultiItemEntity {

        private String id;
        private int type;
        private String name;
        /**
         * Kept by reference and may hold any number of strings, including none.
         */
        private List<String> value;
        private String log;

        private Map<String, Boolean> checkMap = new HashMap<>();

        public AskRollTemplateDetailsVO(String id, int type, String name, List<String> value, Map<String, Boolean> checkMap,String log) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.value = value;
            // Replaces the field's initial HashMap with the caller's map, so the item shares that
            // map; a null argument leaves checkMap null.
            this.checkMap = checkMap;
            this.log = log;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }

        // The question type doubles as the adapter's view type.
        @Override
        public int getItemType() {
            return type;
        }

        public String getLog() {
            return log;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public Map<String, Boolean> getCheckMap() {
            return checkMap;
        }

        public void setCheckMap(Map<String, Boolean> checkMap) {
            this.checkMap = checkMap;
        }
    }

    /**
     * Pairs a detailId with one String val, unlike AskRollTemplateDetailsVO.value, which is a
     * list; any structure inside val is left to the code that fills it.
     */
    public static class AskRollFormValue {
        private String detailId;
        private String val;

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
