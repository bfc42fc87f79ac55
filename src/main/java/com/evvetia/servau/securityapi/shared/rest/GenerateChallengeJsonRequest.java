/*
 * Request body holding one AccessInfos bean, whose TrackableRequest getters read the access code,
 * efs and si out of that bean and return null for each while no AccessInfos has been set.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;

/**
 * Représente la Requête pour la diffusion du challenge.
 *
 */
public class GenerateChallengeJsonRequest extends ApiRequest implements TrackableRequest {

    /**
     * Constructeur par défaut.
     */
    public GenerateChallengeJsonRequest() {
        // Nothing to do
    }

    /** accessInfos. */
    private AccessInfos accessInfos;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.evvetia.servau.securityapi.shared.rest.TrackableRequest#getCodeAcces(
     * )
     */
    @Override
    public String getCodeAcces() {
        // Null guard shared by the three TrackableRequest getters: a request built with the
        // default constructor and no setAccessInfos call yields null instead of throwing a
        // NullPointerException.
        if (accessInfos != null) {
            return accessInfos.getAccessCode();
        } else {
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.evvetia.servau.securityapi.shared.rest.TrackableRequest#getEfs()
     */
    @Override
    public String getEfs() {
        if (accessInfos != null) {
            return accessInfos.getEfs();
        } else {
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.evvetia.servau.securityapi.shared.rest.TrackableRequest#getSi()
     */
    @Override
    public String getSi() {
        if (accessInfos != null) {
            return accessInfos.getSi();
        } else {
            return null;
        }
    }

    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

    public void setAccessInfos(AccessInfos accessInfos) {
        // The tracking getters read this field on every call, so replacing the bean changes what
        // getCodeAcces, getEfs and getSi return from then on.
        this.accessInfos = accessInfos;
    }
}
