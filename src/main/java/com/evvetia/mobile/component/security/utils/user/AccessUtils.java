/*
 * Copies the current access code, si, efs and, when present, the OAuth token value from a
 * SecurityContext into a new AccessInfos.
 */
package com.evvetia.mobile.component.security.utils.user;

import com.evvetia.mobile.component.security.services.authentication.SecurityContext;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;

public final class AccessUtils {

    private AccessUtils() {
    }

    /**
     * Retourne les infos d'accesses en fonction du contexte de sécurité
     */
    public static AccessInfos getAccessInfos(SecurityContext context) {
        AccessInfos accessInfos = new AccessInfos();
        accessInfos.setAccessCode(context.getCurrentAccessCode());
        // The token is optional: when it is absent, setOauthToken is never called; a null context
        // fails with NullPointerException at the first call.
        if (context.getCurrentOauthToken() != null) {
            accessInfos.setOauthToken(
                    context.getCurrentOauthToken().getValue());
        }
        accessInfos.setSi(context.getSi());
        accessInfos.setEfs(context.getEfs());
        return accessInfos;
    }
}
