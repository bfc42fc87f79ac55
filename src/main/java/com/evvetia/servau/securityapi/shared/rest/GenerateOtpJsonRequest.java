package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;

/**
 * Représente la Requête pour la génération du OTP.
 *
 */
public class GenerateOtpJsonRequest extends ApiRequest implements TrackableRequest {

    /**
     * Access info.
     */
    private AccessInfos accessInfos;

    /**
     * Id de l'opération.
     */
    private String operationId;

    /**
     * Template utilisé pour l'envoi du OTP.
     */
    private String template;

    /**
     * Type du moyen de communication de l'utilisateur: Fixe ou Mobile.
     */
    private String typeMedia;

    /**
     * Valeur du moyen de communication de l'utilisateur: N° fixe ou numéro de
     * téléphone mobile.
     */
    private String valueMedia;

    /**
     * Constructeur par défaut.
     */
    public GenerateOtpJsonRequest() {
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
        // Returns null rather than throwing when accessInfos is unset. getEfs and getSi follow the
        // same rule.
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
     * operationId, template and the media fields play no part in the tracking getters. Each is
     * null until its setter runs.
     */
    public String getOperationId() {
        return operationId;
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

    public String getTemplate() {
        return template;
    }

    public String getTypeMedia() {
        return typeMedia;
    }

    public String getValueMedia() {
        return valueMedia;
    }

    /**
     * getCodeAcces, getEfs and getSi all read through this object, so setting it to null makes all
     * three return null.
     */
    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * Any string is kept. Nothing here checks that it is one of the two kinds named on the field,
     * or that it agrees with valueMedia.
     */
    public void setTypeMedia(String typeMedia) {
        this.typeMedia = typeMedia;
    }

    public void setValueMedia(String valueMedia) {
        this.valueMedia = valueMedia;
    }

}
