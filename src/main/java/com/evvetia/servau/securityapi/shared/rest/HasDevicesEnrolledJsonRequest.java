package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;

/**
 * Représente la Requête pour savoir si on a un poste ou un terminal enroler
 * pour un client.
 *
 */
public class HasDevicesEnrolledJsonRequest extends ApiRequest implements TrackableRequest {

    /** accessCode. */
    private String codeAcces;

    /** efs. */
    private String efs;

    /** fingerPrint. */
    private String fingerPrint;

    /** si. */
    private String si;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.evvetia.servau.securityapi.shared.rest.TrackableRequest#getCodeAcces(
     * )
     */
    @Override
    public String getCodeAcces() {
        // Returns codeAcces as set through setAccessCode, since no setCodeAcces exists.
        return codeAcces;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.evvetia.servau.securityapi.shared.rest.TrackableRequest#getEfs()
     */
    @Override
    public String getEfs() {
        return efs;
    }

    /**
     * Recupere le fingerPrint.
     * 
     * @return fingerPrint.
     */
    public String getFingerPrint() {
        // fingerPrint plays no part in the tracking getters. It is returned as set.
        return fingerPrint;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.evvetia.servau.securityapi.shared.rest.TrackableRequest#getSi()
     */
    @Override
    public String getSi() {
        // Returns si as stored by setSi.
        return si;
    }

    /**
     * Initialise le code d'accès.
     * 
     * @param codeAcces
     *            le code d'accès.
     */
    public void setAccessCode(String codeAcces) {
        // Named setAccessCode while the getter is getCodeAcces. Under JavaBeans naming, the
        // written property is accessCode and the read one is codeAcces.
        this.codeAcces = codeAcces;
    }

    /**
     * Initialise le code efs.
     * 
     * @param efs
     *            le code efs.
     */
    public void setEfs(String efs) {
        this.efs = efs;
    }

    /**
     * Initialise le fingerPrint.
     * 
     * @param fingerPrint
     *            le fingerPrint.
     */
    public void setFingerPrint(String fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

    /**
     * Initialise le si.
     * 
     * @param si
     *            le si.
     */
    public void setSi(String si) {
        this.si = si;
    }

}
