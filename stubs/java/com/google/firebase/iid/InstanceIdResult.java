/*
 * Stand-in for the Firebase SDK, which no registry here serves (see README, "Stand-ins"): only what
 * the app calls, with no service behind it.
 */
package com.google.firebase.iid;

public class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
