/*
 * Holds a meal id, a student auth id and an optional invitation code for a meal order, with a
 * getter and setter for each.
 */
package com.fenmetia.onlinept.model.http.body;

public class SubmitMealOrderBody {
    private String mealId;
    private String studentAuthId;
    private String invitationCode;

    /**
     * The two-argument form leaves invitationCode null. There is no no-argument constructor, so
     * both ids must be passed when building one.
     */
    public SubmitMealOrderBody(String mealId, String studentAuthId) {
        this.mealId = mealId;
        this.studentAuthId = studentAuthId;
    }

    public SubmitMealOrderBody(String mealId, String studentAuthId, String invitationCode) {
        this.mealId = mealId;
        this.studentAuthId = studentAuthId;
        this.invitationCode = invitationCode;
    }

    public String getMealId() {
        return mealId;
    }

    public void setMealId(String mealId) {
        this.mealId = mealId;
    }

    public String getStudentAuthId() {
        return studentAuthId;
    }

    public void setStudentAuthId(String studentAuthId) {
        this.studentAuthId = studentAuthId;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
