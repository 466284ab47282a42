/*
 * Holds a training reminder setting made of a warn time, a plan id and a reset cycle, all kept as
 * strings, with a getter and setter for each.
 */
package com.fenmetia.onlinept.model.http.body;

public class TrainingWarnBody {
    private String trainWarnTime;
    private String trainPlanId;
    private String resetCycle;

    /**
     * All three values are required here, since no other constructor exists. No parsing or format
     * check is done on the time or cycle strings.
     */
    public TrainingWarnBody(String trainWarnTime, String trainPlanId, String resetCycle) {
        this.trainWarnTime = trainWarnTime;
        this.trainPlanId = trainPlanId;
        this.resetCycle = resetCycle;
    }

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
