/*
 * Holds an int like flag for a league video, set in the constructor and changeable through
 * setIsLike.
 */
package com.fenmetia.onlinept.model.http.body;

public class LeagueVideoLikeBody {

    private int isLike;

    public LeagueVideoLikeBody(int isLike) {
        this.isLike = isLike;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
