/*
 * Read-only page of moments the user saved, reusing MomentData for each row with no setters.
 */
package com.fenmetia.onlinept.model.bean.moment;

import java.util.List;

/**
 * 我收藏的动态，分页
 */
public class CollectData {

    private boolean hasNextPage;
    private List<MomentData> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<MomentData> getList() {
        return list;
    }
}
