package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;

/**
 * Représente la Requête qui permet de rechercher la liste des terminaux
 * enrolés de l'utilisateur.
 *
 */
public class GetListDevicesJsonRequest extends ApiRequest implements TrackableRequest {


    /** codeAcces : code d'accès aux espaces technique. */
    private String codeAcces;

    /** efs : code efs. */
    private String efs;

    /** si : code syst info. */
    private String si;

    /*
     * (non-Javadoc)
     *
     * @see com.evvetia.servau.securityapi.shared.rest.TrackableRequest#
     * getCodeAcces()
     */
    @Override
    public String getCodeAcces() {
        // codeAcces, efs and si are flat fields returned as set. They are null until their setters
        // run, with no defaulting or check.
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

    /*
     * (non-Javadoc)
     *
     * @see com.evvetia.servau.securityapi.shared.rest.TrackableRequest#getSi()
     */
    @Override
    public String getSi() {
        return si;
    }

    /**
     * Initialise le code d'accès.
     *
     * @param codeAcces
     *            le code d'accès.
     */
    public void setCodeAcces(String codeAcces) {
        // The setter name matches getCodeAcces, so under JavaBeans naming the written and read
        // property is the same.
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
     * Initialise le si.
     *
     * @param si
     *            le si.
     */
    public void setSi(String si) {
        this.si = si;
    }

}
