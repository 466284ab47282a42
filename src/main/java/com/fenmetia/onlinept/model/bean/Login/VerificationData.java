/*
 * Holds a security code that starts empty and a countdown that starts at 60; the getters and
 * setters read and replace both values without any checks.
 */
package com.fenmetia.onlinept.model.bean.Login;

public class VerificationData {

    String securityCode = "";
    int countDown = 60;

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }
}
