package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;

/**
 * Objet mappant les données de la requête vérifiant la robustesse d'un mot de passe
 */
public class PasswordStrengthJsonRequest extends ApiRequest implements TrackableRequest {

    /**
     * Only source of the tracking values. When it is null, the three tracking getters return null
     * rather than throwing.
     */
    private AccessInfos accessInfos;

    /**
     * The candidate password is held as received. Nothing here trims, checks or clears it.
     */
    private String password;

    @Override
    public String getCodeAcces() {
        return (accessInfos != null) ? accessInfos.getAccessCode() : null;
    }

    @Override
    public String getEfs() {
        return (accessInfos != null) ? accessInfos.getEfs() : null;
    }

    @Override
    public String getSi() {
        return (accessInfos != null) ? accessInfos.getSi() : null;
    }

    /**
     * @return the accessInfos
     */
    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param accessInfos the accessInfos to set
     */
    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

}
