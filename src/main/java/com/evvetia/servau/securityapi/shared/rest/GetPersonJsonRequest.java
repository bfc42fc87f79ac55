package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;

/**
 * Représente la Requête qui permet de rechercher une personne.
 *
 */
public class GetPersonJsonRequest extends ApiRequest implements TrackableRequest {

    /**
     * birthDate.
     */
    private long birthDate;

    /**
     * codeAcces.
     */
    private String codeAcces;

    /**
     * efs.
     */
    private String efs;

    /**
     * espaceApplication.
     */
    private String espaceApplication;

    /**
     * si.
     */
    private String si;

    /**
     * Recupere le birthDate.
     *
     * @return birthDate.
     */
    public long getBirthDate() {
        // A long that reads 0 when never set, so an unset birth date and a stored value of 0 read
        // the same.
        return birthDate;
    }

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
     * Recupere le espaceApplication.
     *
     * @return espaceApplication.
     */
    public String getEspaceApplication() {
        // espaceApplication plays no part in the tracking getters. It is returned as set.
        return espaceApplication;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.evvetia.servau.securityapi.shared.rest.TrackableRequest#getSi()
     */
    @Override
    public String getSi() {
        // Returns the si field as set, null until setSi runs.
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
     * Initialise le birthDate.
     *
     * @param birthDate
     *            le birthDate.
     */
    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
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
     * Initialise le espaceApplication.
     *
     * @param espaceApplication
     *            le espaceApplication.
     */
    public void setEspaceApplication(String espaceApplication) {
        this.espaceApplication = espaceApplication;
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
