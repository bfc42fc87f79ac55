/*
 * Resumes password validation once an earlier step resolves with a String. It passes the service,
 * two strings, the extra value and the deferred, along with that String, to
 * OperationsService.continueValidateByPassword.
 */
package com.evvetia.anrlib.core.services.operation.impl;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.impl.DeferredObject;

public final class OperationResultCallback implements DoneCallback {
    public final Deferred deferred;
    public final OperationsService operationsService;
    public final String firstText;
    public final String secondText;
    public final Object value;

    public OperationResultCallback(OperationsService operationsService, String firstText, String secondText,
            Object value, DeferredObject deferred) {
        this.operationsService = operationsService;
        this.firstText = firstText;
        this.secondText = secondText;
        this.value = value;
        this.deferred = deferred;
    }

    /**
     * A result that is not a String makes the cast throw ClassCastException before the
     * continuation runs.
     */
    @Override
    public final void onDone(final Object result) {
        OperationsService.continueValidateByPassword(this.operationsService, this.firstText, this.secondText, this.value, this.deferred, ((String) result));
    }
}
