/*
 * Mutable holder for one card activation code, set through setActivationCode.
 */
package com.fenmetia.onlinept.model.http.body;

public class OpenCardBody {

    String activationCode;

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }
}
