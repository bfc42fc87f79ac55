package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

/**
 * Représente la Requête qui permet de rechercher le status d'enrolement du
 * terminal de l'utilisateur.
 *
 */
public class GetEnrollmentStatusJsonRequest extends ApiRequest implements TrackableRequest {

    /** codeAcces : code d'accès aux espaces technique. */
    private String codeAcces;

    /** device : Les caractéristiques du terminal. */
    private DeviceInfos device;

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
        // codeAcces, efs and si are flat fields here, so the tracking getters need no null guard.
        // Sibling requests read these through AccessInfos instead.
        return codeAcces;
    }

    /**
     * Recupere le device.
     *
     * @return device.
     */
    public DeviceInfos getDevice() {
        // device plays no part in the tracking getters. It is returned as held and may be null.
        return device;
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
        // The setter name matches getCodeAcces, so the written and read bean property is the same.
        this.codeAcces = codeAcces;
    }

    /**
     * Initialise le device.
     *
     * @param device
     *            le device.
     */
    public void setDevice(DeviceInfos device) {
        this.device = device;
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
