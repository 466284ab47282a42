/*
 * Paged request for one user's posts: page number and size sit at the top level, and the owner's
 * id is nested under params.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 个人主页的动态分页，params 里是主页所属用户。
 */
public class HomePageBody {

    private int pageNum;
    private int pageSize;
    private ParamsBean params;

    public HomePageBody(int pageNum, int pageSize, ParamsBean params) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.params = params;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Wraps the user id so that it serializes as a nested params object.
     */
    public static class ParamsBean {
        private String userId;

        public ParamsBean(String userId) {
            this.userId = userId;
        }
    }
}
