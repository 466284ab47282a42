/*
 * Request body for following a user; setFocus lets the same object switch between follow and
 * unfollow.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 关注或取消关注一个用户，focus 1 为关注，0 为取消。
 */
public class FocusBody {

    String userId;
    int focus;

    public FocusBody(String userId, int focus) {
        this.userId = userId;
        this.focus = focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }
}
