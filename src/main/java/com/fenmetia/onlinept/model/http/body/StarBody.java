/*
 * Holds a dynamic state id and an int like value, set by its constructor, with no getters or
 * setters declared.
 */
package com.fenmetia.onlinept.model.http.body;

public class StarBody {
    String dynamicStateId;
    int like;

    public StarBody(String dynamicStateId, int like) {
        this.dynamicStateId = dynamicStateId;
        this.like = like;
    }
}
