/*
 * Pairs a trainCampDetailId with a userMealId. With no constructor declared, both start null and
 * are filled through their setters.
 */
package com.fenmetia.onlinept.model.http.body;

public class TrainingOrderBody {
    private String trainCampDetailId;
    private String userMealId;

    public String getTrainCampDetailId() {
        return trainCampDetailId;
    }

    public void setTrainCampDetailId(String trainCampDetailId) {
        this.trainCampDetailId = trainCampDetailId;
    }

    public String getUserMealId() {
        return userMealId;
    }

    public void setUserMealId(String userMealId) {
        this.userMealId = userMealId;
    }
}
