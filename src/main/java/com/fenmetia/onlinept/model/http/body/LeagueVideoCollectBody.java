package com.fenmetia.onlinept.model.http.body;

/**
 * 收藏或取消收藏视频，isCollect 1 为收藏，0 为取消。
 */
public class LeagueVideoCollectBody {

    private int isCollect;

    public LeagueVideoCollectBody(int isCollect) {
        this.isCollect = isCollect;
    }
}
