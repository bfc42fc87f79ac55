package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;

/**
 * Gère les données de la requête de fingerprinting.
 *
 */
public class GetFingerPrintingJsonRequest extends ApiRequest implements TrackableRequest {

    /**
     * Access info.
     */
    private AccessInfos accessInfos;

    /**
     * Valeur du fingerPrint.
     */
    private String fingerPrintValue;

    /**
     * Constructeur par défaut.
     */
    public GetFingerPrintingJsonRequest() {
        // Nothing to do
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.evvetia.servau.securityapi.shared.rest.TrackableRequest#getCodeAcces(
     * )
     */
    @Override
    public String getCodeAcces() {
        // A null accessInfos gives null rather than an exception. getEfs and getSi apply the same
        // guard.
        if (accessInfos != null) {
            return accessInfos.getAccessCode();
        } else {
            return null;
        }
    }

    public AccessInfos getAccessInfos() {
        return accessInfos;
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

    /**
     * Recupere le fingerPrintValue.
     * 
     * @return fingerPrintValue.
     */
    public String getFingerPrintValue() {
        // fingerPrintValue plays no part in the tracking getters. It is returned as set and is
        // null by default.
        return fingerPrintValue;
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

    /**
     * Initialise le accessInfos.
     * 
     * @param accessInfos
     *            le accessInfos.
     */
    public void setAccessInfos(AccessInfos accessInfos) {
        // The three tracking getters read through this object, so setting it to null makes them
        // all return null.
        this.accessInfos = accessInfos;
    }

    /**
     * Initialise le fingerPrintValue.
     * 
     * @param fingerPrintValue
     *            le fingerPrintValue.
     */
    public void setFingerPrintValue(String fingerPrintValue) {
        this.fingerPrintValue = fingerPrintValue;
    }

}
