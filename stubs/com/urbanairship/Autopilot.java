/*
 * Stand-in for Airship's Autopilot (com.urbanairship.android:urbanairship-core, not served): takes off the
 * stand-in UAirship for the application.
 */
package com.urbanairship;

import android.app.Application;

public class Autopilot {

    public static void automaticTakeOff(Application application) {
        UAirship.takeOff(application);
    }
}
