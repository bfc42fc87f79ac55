package com.evvetia.mobile.component.security.services.authentication;

/**
 * What only the libraries may do with the security context: close the session.
 */
public interface ISecurityContextPrivate extends SecurityContext {

    void clearSession();
}
