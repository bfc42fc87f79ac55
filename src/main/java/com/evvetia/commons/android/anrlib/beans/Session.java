package com.evvetia.commons.android.anrlib.beans;

import com.evvetia.mobile.component.http.model.OauthToken;

/**
 * Permet d'encapsuler les informations de session
 *
 */
public class Session {

    private OauthToken oauthToken;
    private String codeAcces;

    /**
     * Retourne le token associé à la session
     *
     * @return le token associé à la session
     */
    public OauthToken getOauthToken() {
        // Creates an empty token on first access so this getter never returns null. After
        // setOauthToken(null), the next call creates a fresh one.
        if (oauthToken == null) {
            oauthToken = new OauthToken();
        }
        return oauthToken;
    }

    /**
     * Retourne le code d'accès
     */
    public String getCodeAcces() {
        // Unlike the token, the access code has no default and may be null.
        return codeAcces;
    }

    /**
     * Mise à jour du code d'accès
     *
     * @param codeAcces le code d'accès
     */
    public void setCodeAcces(String codeAcces) {
        this.codeAcces = codeAcces;
    }

    /**
     * Mise à jour du token
     *
     * @param oauthToken le token
     */
    public void setOauthToken(OauthToken oauthToken) {
        this.oauthToken = oauthToken;
    }
}
