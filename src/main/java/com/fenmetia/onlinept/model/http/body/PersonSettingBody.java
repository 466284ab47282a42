/*
 * Holds the profile values a user edits: name, a sex code, weight, height and avatar, all fixed in
 * the constructor.
 */
package com.fenmetia.onlinept.model.http.body;

public class PersonSettingBody {

    String userName;
    int  userSex;
    /**
     * Weight and height are boxed Doubles, so they may be null, while userSex, a primitive int,
     * cannot be.
     */
    Double userWeight;
    Double userHeight;
    String userAvatar;

    public PersonSettingBody(String userName, int userSex, Double userWeight, Double userHeight, String userAvatar) {
        this.userName = userName;
        this.userSex = userSex;
        this.userWeight = userWeight;
        this.userHeight = userHeight;
        this.userAvatar = userAvatar;
    }

    @Override
    public String toString() {
        return "PersonSettingBody{" +
                "userName='" + userName + '\'' +
                ", userSex=" + userSex +
                ", userHeight=" + userHeight +
                ", userWeight=" + userWeight +
                ", userAvatar=" + userAvatar +
                '}';
    }
}
