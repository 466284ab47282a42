/*
 * Wraps a single trainNote string, given to the constructor and replaceable through its setter.
 * There is no no-argument constructor.
 */
package com.fenmetia.onlinept.model.http.body;

public class TrainingFeelingBody {
    private String trainNote;

    public TrainingFeelingBody(String trainNote) {
        this.trainNote = trainNote;
    }

    public String getTrainNote() {
        return trainNote;
    }

    public void setTrainNote(String trainNote) {
        this.trainNote = trainNote;
    }
}
