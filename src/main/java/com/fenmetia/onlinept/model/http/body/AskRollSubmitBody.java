/*
 * Carries a training plan id and the list of form answers that belong to it. Both are set once in
 * the constructor.
 */
package com.fenmetia.onlinept.model.http.body;

import java.util.List;

public class AskRollSubmitBody {

    private String trainPlanId;

    private List<AskRollFormValue> askRollFormValues;


    public AskRollSubmitBody(String trainPlanId, List<AskRollFormValue> askRollFormValues) {
        this.trainPlanId = trainPlanId;
        this.askRollFormValues = askRollFormValues;
    }

    /**
     * One answer: detailId names the form item and val holds the answer as a string.
     */
    public static class AskRollFormValue {
        private String detailId;
        private String val;

        public AskRollFormValue(String detailId, String val) {
            this.detailId = detailId;
            this.val = val;
        }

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
