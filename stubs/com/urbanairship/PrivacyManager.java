/*
 * Stand-in for Airship's PrivacyManager (com.urbanairship.android:urbanairship-core, not served): the
 * enabled features, a bit mask kept in the preferences (all enabled until set).
 */
package com.urbanairship;

import android.content.SharedPreferences;

/**
 * Changes only go to the preferences, with no listener told, unlike Airship's PrivacyManager,
 * which notifies its listeners when the enabled features change.
 */
public class PrivacyManager {

    public static final int FEATURE_ANALYTICS = 16;
    /** Stand-in value: every feature bit. */
    public static final int FEATURE_ALL = 0xFFFF;

    private static final String KEY = "enabled_features";

    private final SharedPreferences preferences;

    PrivacyManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public int getEnabledFeatures() {
        return preferences.getInt(KEY, FEATURE_ALL);
    }

    public void setEnabledFeatures(int... features) {
        preferences.edit().putInt(KEY, combine(features)).apply();
    }

    public void enable(int... features) {
        setEnabledFeatures(getEnabledFeatures() | combine(features));
    }

    public void disable(int... features) {
        setEnabledFeatures(getEnabledFeatures() & ~combine(features));
    }

    public boolean isEnabled(int... features) {
        int wanted = combine(features);
        return (getEnabledFeatures() & wanted) == wanted;
    }

    private static int combine(int... features) {
        int combined = 0;
        for (int feature : features) {
            combined |= feature;
        }
        return combined;
    }
}
