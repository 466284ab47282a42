/*
 * Setter-only request body for student verification; all three fields are text and none is checked
 * here.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 购买套餐前的学生认证：姓名、学校和学号。
 */
public class SubmitStudentAuthBody {

    private String realName;
    private String school;
    private String studentNo;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }
}
