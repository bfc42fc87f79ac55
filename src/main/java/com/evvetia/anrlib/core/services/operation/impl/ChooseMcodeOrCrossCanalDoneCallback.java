/*
 * Holds the inputs for one of two follow-up steps and, when a promise resolves, hands them and the
 * resolved value to that step. The constructor used fixes the kind. The channel-based constructor
 * sets 0 and routes to OperationsService.handleLongResult with a Long result. The manager-based
 * constructor sets 1 and routes to AuthenticationManager.handleCrossCanalValidation with a String
 * result. The fields are typed Object or Serializable so both shapes fit, and onDone casts them
 * back.
 */
package com.evvetia.anrlib.core.services.operation.impl;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.push.CrossCanalValidationNotificationData;
import com.evvetia.mobile.component.security.model.SecuChannel;

import java.io.Serializable;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;

public final class ChooseMcodeOrCrossCanalDoneCallback implements DoneCallback {
    /**
     * Selects the branch in onDone; only 0 or 1 are ever set, each by one of the two constructors.
     */
    public final int kind;
    public final Object callback;
    public final Object primary;
    public final String firstText;
    public final String secondText;
    public final Object secondary;
    public final Serializable thirdValue;

    public ChooseMcodeOrCrossCanalDoneCallback(AuthenticationManager primary, AuthenticationService secondary, String firstText,
            String secondText, CrossCanalValidationNotificationData thirdValue, YesNoCallback callback) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdValue = thirdValue;
        this.callback = callback;
    }

    public ChooseMcodeOrCrossCanalDoneCallback(SecuChannel primary, String firstText, String secondText, String secondary,
            String thirdValue, Deferred callback) {
        this.kind = 0;
        this.primary = primary;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondary = secondary;
        this.thirdValue = thirdValue;
        this.callback = callback;
    }

    /**
     * Kind 0 expects the promise to resolve with a Long and any other kind with a String; a value
     * of another type makes the cast throw ClassCastException before the handler is reached.
     */
    @Override
    public final void onDone(final Object result) {
        switch (this.kind) {
            case 0: {
                OperationsService.handleLongResult(((SecuChannel) this.primary), this.firstText, this.secondText, ((String) this.secondary), ((String) this.thirdValue), ((Deferred) this.callback), ((Long) result));
                return;
            }
            default: {
                AuthenticationManager.handleCrossCanalValidation(((AuthenticationManager) this.primary), ((IAuthenticationService) this.secondary), this.firstText, this.secondText, ((CrossCanalValidationNotificationData) this.thirdValue), ((YesNoCallback) this.callback), ((String) result));
            }
        }
    }
}
