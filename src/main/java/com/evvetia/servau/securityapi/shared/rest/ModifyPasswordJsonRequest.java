package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;

/**
 * Objet mappant les données de la requête modifiant le mot de passe application de l'Internaute.
 */
public class ModifyPasswordJsonRequest extends ApiRequest implements TrackableRequest {

    /**
     * Only source of the tracking values. When it is null, getCodeAcces, getEfs and getSi all
     * return null rather than throwing.
     */
    private AccessInfos accessInfos;

    /**
     * This class does not check that newPassword differs from oldPassword, or that either one is
     * non-blank.
     */
    private String newPassword;

    private String oldPassword;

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
     * @return the newPassword
     */
    public String getNewPassword() {
        return newPassword;
    }

    /**
     * @return the oldPassword
     */
    public String getOldPassword() {
        return oldPassword;
    }

    /**
     * @param accessInfos the accessInfos to set
     */
    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

    /**
     * @param newPassword the newPassword to set
     */
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    /**
     * @param oldPassword the oldPassword to set
     */
    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

}
