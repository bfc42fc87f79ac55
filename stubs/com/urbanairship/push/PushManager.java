/*
 * Stand-in for Airship's PushManager (com.urbanairship.android:urbanairship-push, not served): whether the
 * user's notifications are enabled, kept in the preferences.
 */
package com.urbanairship.push;

import android.content.SharedPreferences;

public class PushManager {

    private static final String KEY = "user_notifications_enabled";

    private final SharedPreferences preferences;

    public PushManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean getUserNotificationsEnabled() {
        return preferences.getBoolean(KEY, false);
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY, enabled).apply();
    }
}
