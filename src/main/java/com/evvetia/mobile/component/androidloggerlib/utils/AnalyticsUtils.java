/*
 * Static access point to the Firebase Analytics instance; the private constructor keeps the class
 * from being instantiated.
 */
package com.evvetia.mobile.component.androidloggerlib.utils;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Access to the analytics of the application.
 */
public final class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    /**
     * FirebaseAnalytics.getInstance hands back one shared instance.
     */
    public static FirebaseAnalytics getFirebaseAnalytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }
}
