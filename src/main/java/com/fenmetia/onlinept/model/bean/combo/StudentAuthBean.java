package com.fenmetia.onlinept.model.bean.combo;

/**
 * 学生认证结果；status 为 1 表示已认证。
 */
public class StudentAuthBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
