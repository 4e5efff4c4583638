/*
 * Holds a sign-in flag and an int b_coin; unlike the beans around it, it does not extend
 * CommonJson.
 */
package com.app.buffzs.bean;

public class SignInBean {
    private boolean isSignIn;
    private int b_coin;

    public boolean isSignIn() {
        return isSignIn;
    }

    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
    }

    public int getB_coin() {
        return b_coin;
    }

    public void setB_coin(int b_coin) {
        this.b_coin = b_coin;
    }
}
