/*
 * Stand-in for Airship's UAirship (com.urbanairship.android:urbanairship-core, not served). No Airship
 * server is reached: take-off makes the managers that the project calls, which keep the state they are
 * given in the application's preferences.
 */
package com.urbanairship;

import android.content.Context;
import android.content.SharedPreferences;

import com.urbanairship.analytics.Analytics;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.contacts.Contact;
import com.urbanairship.push.PushManager;

public class UAirship {

    private static volatile UAirship sharedAirship;

    private final PrivacyManager privacyManager;
    private final PushManager pushManager;
    private final AirshipChannel channel;
    private final Contact contact;
    private final Analytics analytics;

    private UAirship(SharedPreferences preferences) {
        privacyManager = new PrivacyManager(preferences);
        pushManager = new PushManager(preferences);
        channel = new AirshipChannel(preferences);
        contact = new Contact(preferences);
        analytics = new Analytics(privacyManager);
    }

    /**
     * Unlike Airship, whose take-off finishes on a background thread while shared() waits for it,
     * this stub builds every manager at once on the calling thread.
     */
    static synchronized void takeOff(Context context) {
        if (sharedAirship == null) {
            sharedAirship = new UAirship(context.getApplicationContext()
                    .getSharedPreferences("airship_stand_in", Context.MODE_PRIVATE));
        }
    }

    public static UAirship shared() {
        if (sharedAirship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return sharedAirship;
    }

    public PrivacyManager getPrivacyManager() {
        return privacyManager;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public Contact getContact() {
        return contact;
    }

    public Analytics getAnalytics() {
        return analytics;
    }
}
