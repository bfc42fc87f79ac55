/*
 * Request body whose only field is accessInfos; its access code, efs and si are exposed through
 * the TrackableRequest getters.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;

/**
 * Objet mappant les données de la requête révoquant un token.
 */
public class RevokeTokenJsonRequest extends ApiRequest implements TrackableRequest {

    private AccessInfos accessInfos;

    /**
     * @return the accessInfos
     */
    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCodeAcces() {
        // Catching Exception turns the NullPointerException raised when accessInfos is unset into
        // a null result, and it also swallows anything getAccessCode throws.
        try {
            return this.getAccessInfos().getAccessCode();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEfs() {
        // Same catch-all as getCodeAcces: null when accessInfos is unset or its getter fails.
        try {
            return this.getAccessInfos().getEfs();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSi() {
        // Same catch-all again, for the si.
        try {
            return this.getAccessInfos().getSi();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param accessInfos the accessInfos to set
     */
    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

}
