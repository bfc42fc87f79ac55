/*
 * Stand-in for Airship's Contact (com.urbanairship.android:urbanairship-core, not served): the named user
 * that the channel is identified with, kept in the preferences.
 */
package com.urbanairship.contacts;

import android.content.SharedPreferences;

public class Contact {

    private static final String KEY = "named_user_id";

    private final SharedPreferences preferences;

    public Contact(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void identify(String namedUserId) {
        preferences.edit().putString(KEY, namedUserId).apply();
    }
}
