/*
 * Holds the exception of an API response in one mutable field. Fail-soft mode is not supported:
 * its setter discards the value and its getter returns null.
 */
package com.evvetia.domi.commons.api.shared.service.wrap;

import com.evvetia.domi.commons.api.shared.beans.proxy.FailSoftModeInfoProxy;
import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseExceptionProxy;
import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseProxy;

/**
 * Default implementation of {@link ResponseProxy}
 */
public class ApiResponse implements ResponseProxy {
    private ResponseExceptionProxy apiException;

    @Override
    public final ResponseExceptionProxy getException() {
        return this.apiException;
    }
    
    @Override
    public FailSoftModeInfoProxy getFailSoftModeInfo() {
        // Returns null even after setFailSoftModeInfo has been called, since nothing is stored.
        return null;
    }

    @Override
    public final void setException(final ResponseExceptionProxy apiException) {
        this.apiException = apiException;
    }
    
    @Override
    public void setFailSoftModeInfo(FailSoftModeInfoProxy failSoftModeInfo) {
        /*
         * No failsoft mode available
         */
    }
}
