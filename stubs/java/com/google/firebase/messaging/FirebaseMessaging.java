/*
 * Stand-in for the Firebase SDK, which no registry here serves (see README, "Stand-ins"): only what
 * the app calls, with no service behind it.
 */
package com.google.firebase.messaging;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** No push message ever comes. */
    public void subscribeToTopic(String topic) {
    }
}
