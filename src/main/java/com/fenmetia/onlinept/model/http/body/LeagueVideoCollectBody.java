/*
 * Request body whose only field is the current collect state, fixed at construction.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 收藏或取消收藏视频：isCollect 为当前状态（0 未收藏则收藏，1 已收藏则取消）。
 */
public class LeagueVideoCollectBody {

    private int isCollect;

    public LeagueVideoCollectBody(int isCollect) {
        this.isCollect = isCollect;
    }
}
