/*
 * Wraps the list of CoachTypeData matches returned for a keyword search.
 */
package com.fenmetia.onlinept.model.bean.person;

import java.util.List;

/**
 * 按关键字搜索教练类型的结果
 */
public class SearchCoachTypeData {

    private List<CoachTypeData> list;

    public List<CoachTypeData> getList() {
        return list;
    }
}
