/*
 * Holds one coach group with its id, name, coach count and the OrganizationCoache list of its
 * members.
 */
package com.fenmetia.onlinept.model.bean.organization;

import java.util.List;

/**
 * 机构的一个教练分组和组内的教练
 */
public class CoachInfoData {

    private String groupId;
    private String groupName;
    private int number;//组内教练数
    /**
     * number is a separate field and is not derived from this list's size. The list is null until
     * set.
     */
    private List<OrganizationCoache> organizationCoaches;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getNumber() {
        return number;
    }

    public List<OrganizationCoache> getOrganizationCoaches() {
        return organizationCoaches;
    }
}
