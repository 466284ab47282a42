/*
 * Holds one page of moment search results as MomentData items. Two flags mark the first page and
 * say whether a further page can be requested.
 */
package com.fenmetia.onlinept.model.bean.moment;

import java.util.List;

/**
 * 搜索动态的结果，分页
 */
public class SearchMomentData {

    private boolean firstPage;
    private boolean hasNextPage;
    private List<MomentData> list;

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<MomentData> getList() {
        return list;
    }
}
