/*
 * Holds three strings for a training reminder: a warn time, a plan id and a reset cycle. All are
 * kept as raw text with no parsing or format check, so callers must convert trainWarnTime and
 * resetCycle themselves.
 */
package com.fenmetia.onlinept.model.bean.train;

public class TrainingWarnData {
    private String trainWarnTime;
    private String trainPlanId;
    private String resetCycle;

    public String getTrainWarnTime() {
        return trainWarnTime;
    }

    public void setTrainWarnTime(String trainWarnTime) {
        this.trainWarnTime = trainWarnTime;
    }

    public String getTrainPlanId() {
        return trainPlanId;
    }

    public void setTrainPlanId(String trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    public String getResetCycle() {
        return resetCycle;
    }

    public void setResetCycle(String resetCycle) {
        this.resetCycle = resetCycle;
    }
}
