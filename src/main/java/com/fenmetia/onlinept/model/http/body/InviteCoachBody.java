/*
 * Mutable holder for one invitation code, set through setCode.
 */
package com.fenmetia.onlinept.model.http.body;

public class InviteCoachBody {

    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
