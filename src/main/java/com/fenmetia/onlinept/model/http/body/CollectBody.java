/*
 * Pairs a dynamic-state id with an int collect flag; both are fixed in the constructor.
 */
package com.fenmetia.onlinept.model.http.body;

public class CollectBody {

    String dynamicStateId;
    int collect;

    public CollectBody(String dynamicStateId, int collect) {
        this.dynamicStateId = dynamicStateId;
        this.collect = collect;
    }
}
