package com.evvetia.anrlib.core.utils.user;

import com.evvetia.mobile.component.security.services.authentication.SecurityContext;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;

/**
 * Util class for Access
 */
public final class AccessUtils {

    /**
     * Get an {@link AccessInfos} instance from a {@link SecurityContext}
     *
     * @param securityContext The security context
     * @return the corresponding {@link AccessInfos} instance
     */
    public static AccessInfos getAccessInfos(SecurityContext securityContext) {
        // securityContext must not be null; it is dereferenced before any other check.
        AccessInfos accessInfos = new AccessInfos();
        accessInfos.setAccessCode(securityContext.getCurrentAccessCode());
        // The OAuth token is optional: when absent the token field is simply left unset.
        if (securityContext.getCurrentOauthToken() != null) {
            accessInfos.setOauthToken(securityContext.getCurrentOauthToken().getValue());
        }


        accessInfos.setSi(securityContext.getSi());
        accessInfos.setEfs(securityContext.getEfs());

        return accessInfos;
    }

    private AccessUtils(){
        // Not instantiable
    }
}
