package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;

/**
 * Représente la Requête qui permet de récupérer le mode d'authentification.
 * 
 *
 */
public class GetAuthenticationModeJsonRequest extends ApiRequest implements TrackableRequest {


    /**
     * accessCode.
     */
    private String codeAcces;
    /**
     * efs.
     */
    private String efs;
    /**
     * fingerPrint.
     */
    private String fingerPrint;
    /**
     * modeAuthentification.
     */
    private String modeAuthentification;
    /**
     * si.
     */
    private String si;




    /*
     * (non-Javadoc)
     * 
     * @see com.evvetia.servau.securityapi.shared.rest.TrackableRequest#
     * getCodeAcces()
     */
    @Override
    public String getCodeAcces() {
        return codeAcces;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.evvetia.servau.securityapi.shared.rest.TrackableRequest#getEfs()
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
        return fingerPrint;
    }

    /**
     * Recupere le modeAuthentification.
     * 
     * @return modeAuthentification.
     */
    public String getModeAuthentification() {
        // fingerPrint and modeAuthentification are not used by the tracking getters. Each is
        // returned as set, null by default.
        return modeAuthentification;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.evvetia.servau.securityapi.shared.rest.TrackableRequest#getSi()
     */
    @Override
    public String getSi() {
        // Returns null whatever setSi stored. The si field has no reader in this class, so the
        // tracking getters give no si for this request.
        return null;
    }

    /**
     * Initialise le code d'accès.
     * 
     * @param codeAcces
     *            le code d'accès.
     */
    public void setAccessCode(String codeAcces) {
        // Named setAccessCode but fills codeAcces, which is read back by getCodeAcces. Under
        // JavaBeans naming, the written property is accessCode and the read one is codeAcces.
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
     * Initialise le modeAuthentification.
     * 
     * @param modeAuthentification
     *            le modeAuthentification.
     */
    public void setModeAuthentification(String modeAuthentification) {
        this.modeAuthentification = modeAuthentification;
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
