/*
 * Keeps everything needed for a TOTP cross-canal validation until a jdeferred promise resolves
 * with a String. AuthenticationManager.validateTotpCrossCanal is then called with the saved
 * service, identifier, message, notification data and YesNoCallback, and the resolved String goes
 * last. The constructor takes the concrete AuthenticationService but stores it as the
 * IAuthenticationService interface.
 */
package com.evvetia.commons.android.anrlib;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.push.CrossCanalValidationNotificationData;

import org.jdeferred.DoneCallback;

public final class TotpCrossCanalDoneCallback implements DoneCallback {
    public final AuthenticationManager manager;
    public final IAuthenticationService authenticationService;
    public final String identifier;
    public final String message;
    public final CrossCanalValidationNotificationData notificationData;
    public final YesNoCallback callback;

    public TotpCrossCanalDoneCallback(AuthenticationManager authenticationManager, AuthenticationService authenticationService, String identifier, String message, CrossCanalValidationNotificationData notificationData, YesNoCallback callback) {
        this.manager = authenticationManager;
        this.authenticationService = authenticationService;
        this.identifier = identifier;
        this.message = message;
        this.notificationData = notificationData;
        this.callback = callback;
    }

    @Override
    public final void onDone(Object o) {
        // The resolved value must be a String or null; any other type makes the cast throw
        // ClassCastException.
        manager.validateTotpCrossCanal(authenticationService, identifier, message, notificationData, this.callback, (String) o);
    }
}
