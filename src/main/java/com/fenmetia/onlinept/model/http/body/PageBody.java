/*
 * Carries the page number and page size as Strings, so callers convert any numbers before
 * constructing it.
 */
package com.fenmetia.onlinept.model.http.body;

public class PageBody {

    String pageNum;
    String pageSize;

    public PageBody(String pageNum, String pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
