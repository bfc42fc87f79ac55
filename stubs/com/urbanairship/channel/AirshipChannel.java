/*
 * Stand-in for Airship's AirshipChannel (com.urbanairship.android:urbanairship-core, not served): no
 * Airship server registers the device, so the channel id is a random UUID made once and kept in the
 * preferences.
 */
package com.urbanairship.channel;

import android.content.SharedPreferences;

import java.util.UUID;

public class AirshipChannel {

    private static final String KEY = "channel_id";

    private final SharedPreferences preferences;

    public AirshipChannel(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public synchronized String getId() {
        String id = preferences.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
