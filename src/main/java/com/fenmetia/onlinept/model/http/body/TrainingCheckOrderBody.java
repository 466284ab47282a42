/*
 * Wraps one trainCampDetailId, which the only constructor requires. Since a constructor is
 * declared, Java supplies no no-argument one, and the setter can replace the id later.
 */
package com.fenmetia.onlinept.model.http.body;

public class TrainingCheckOrderBody {
    private String trainCampDetailId;

    public TrainingCheckOrderBody(String trainCampDetailId) {
        this.trainCampDetailId = trainCampDetailId;
    }


    public String getTrainCampDetailId() {
        return trainCampDetailId;
    }

    public void setTrainCampDetailId(String trainCampDetailId) {
        this.trainCampDetailId = trainCampDetailId;
    }

}
