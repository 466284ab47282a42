/*
 * Single-field reply bean whose int type reads as 0 if the server omits it.
 */
package com.fenmetia.onlinept.model.bean.league;

/**
 * 重新上架的结果：type 2 已上架，1 需先分组。
 */
public class LeagueUpData {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
