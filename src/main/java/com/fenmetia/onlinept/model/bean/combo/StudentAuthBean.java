/*
 * Holds an auth id string and an int status. The status defaults to 0 when unset, so a missing
 * status cannot be told apart from an explicit 0.
 */
package com.fenmetia.onlinept.model.bean.combo;

/**
 * 学生认证结果；status 为 1 表示已认证，studentAuthId 随套餐订单提交。
 */
public class StudentAuthBean {

    private String studentAuthId;
    private int status;

    public String getStudentAuthId() {
        return studentAuthId;
    }

    public void setStudentAuthId(String studentAuthId) {
        this.studentAuthId = studentAuthId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
