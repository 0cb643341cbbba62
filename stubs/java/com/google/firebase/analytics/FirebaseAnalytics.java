/*
 * Stand-in for the Firebase SDK, which no registry here serves (see README, "Stand-ins"): only what
 * the app calls, with no service behind it.
 */
package com.google.firebase.analytics;

public class FirebaseAnalytics {
}
