/*
 * Wraps one live id, fixed at construction with no accessors.
 */
package com.fenmetia.onlinept.model.http.body;

public class LiveIdBody {

    private String liveId;

    public LiveIdBody(String liveId) {
        this.liveId = liveId;
    }
}
