package com.evvetia.anrlib.core.utils.device;

import android.content.Context;

public class DeviceIntegrityUtils {

    /**
     * Null means not computed yet. Once set, it is never reset.
     */
    private static Boolean isTechnicalIssue;

    /**
     * Return whether the device failed the integrity check; the result is computed once and cached
     *
     * @param context the application context
     */
    public static Boolean isTechnicalIssue(final Context context) {

        // Later calls return the first result even if setEnabled or the device state has changed
        // since.
        if (isTechnicalIssue == null) {
            isTechnicalIssue = !DeviceEnv.check(context);
        }

        return isTechnicalIssue;
    }
}
