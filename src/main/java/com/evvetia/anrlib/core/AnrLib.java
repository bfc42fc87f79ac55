/*
 * Static entry point to the library's services. Each getter fetches the current SecurityContext
 * from AndroidSecurityLib and passes its context to the matching service's getInstance. Nothing is
 * cached in this class, so every call reads the security context afresh.
 */
package com.evvetia.anrlib.core;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService;
import com.evvetia.anrlib.core.services.operation.IOperationsService;
import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.anrlib.core.services.seed.ISeedCryptoService;
import com.evvetia.anrlib.core.services.seed.impl.SeedCryptoService;
import com.evvetia.anrlib.core.services.user.IUserService;
import com.evvetia.anrlib.core.services.user.impl.UserService;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;

public class AnrLib {
    /**
     * Private, so the class is reached only through its static getters.
     */
    private AnrLib() {
    }

    public static IAuthenticationService getAuthenticationService() {
        return AuthenticationService.getInstance(getSecurityContext().getContext());
    }

    public static IOperationsService getOperationsService() {
        return OperationsService.getInstance(getSecurityContext().getContext());
    }

    /**
     * All four service getters go through this, so they all use whatever context
     * AndroidSecurityLib currently holds.
     */
    public static SecurityContext getSecurityContext() {
        return AndroidSecurityLib.getSecurityContext();
    }

    public static ISeedCryptoService getSeedCryptoService() {
        return SeedCryptoService.getInstance(getSecurityContext().getContext());
    }

    public static IUserService getUserService() {
        return UserService.getInstance(getSecurityContext().getContext());
    }
}
