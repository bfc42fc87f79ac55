package com.evvetia.domi.commons.api.shared.beans.proxy;

/**
 * An API response: its exception and its fail-soft information.
 */
public interface ResponseProxy {

    ResponseExceptionProxy getException();

    FailSoftModeInfoProxy getFailSoftModeInfo();

    void setException(ResponseExceptionProxy apiException);

    void setFailSoftModeInfo(FailSoftModeInfoProxy failSoftModeInfo);
}
