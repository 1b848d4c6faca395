package com.prinorex.jdistributiondriver.ui.account.entity;

/**
 * Credentials handed from a password reset to the automatic login.
 */
public class LoginParams {
    private String user;
    private String pass;

    public LoginParams(String user, String pass) {
        this.user = user;
        this.pass = pass;
    }

    public String getUser() {
        return user;
    }

    public String getPass() {
        return pass;
    }
}
