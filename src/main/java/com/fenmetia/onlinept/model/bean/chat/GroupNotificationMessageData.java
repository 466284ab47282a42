/*
 * Plain mutable carrier for an operator nickname and two separate string lists, one of target user
 * ids and one of display names. The class does not check that the two lists match in length or
 * order, and each list is held by reference and stays null until set.
 */
package com.fenmetia.onlinept.model.bean.chat;

import java.util.List;

/**
 * 群通知消息的 data 部分，以 Gson 转成 JSON 放进融云 GroupNotificationMessage。
 */
public class GroupNotificationMessageData {

    private String operatorNickname;
    private List<String> targetUserIds;
    private List<String> targetUserDisplayNames;

    public String getOperatorNickname() {
        return operatorNickname;
    }

    public void setOperatorNickname(String operatorNickname) {
        this.operatorNickname = operatorNickname;
    }

    public List<String> getTargetUserIds() {
        return targetUserIds;
    }

    public void setTargetUserIds(List<String> targetUserIds) {
        this.targetUserIds = targetUserIds;
    }

    public List<String> getTargetUserDisplayNames() {
        return targetUserDisplayNames;
    }

    public void setTargetUserDisplayNames(List<String> targetUserDisplayNames) {
        this.targetUserDisplayNames = targetUserDisplayNames;
    }
}
