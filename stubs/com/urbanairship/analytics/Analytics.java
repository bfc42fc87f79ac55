/*
 * Stand-in for Airship's Analytics (com.urbanairship.android:urbanairship-core, not served): no event is
 * sent anywhere; a tracked screen is logged while the analytics feature is enabled in the PrivacyManager.
 */
package com.urbanairship.analytics;

import android.util.Log;

import com.urbanairship.PrivacyManager;

public class Analytics {

    private final PrivacyManager privacyManager;

    public Analytics(PrivacyManager privacyManager) {
        this.privacyManager = privacyManager;
    }

    public void trackScreen(String screen) {
        if (!privacyManager.isEnabled(PrivacyManager.FEATURE_ANALYTICS)) {
            return;
        }
        Log.d("Airship", "screen " + screen);
    }
}
