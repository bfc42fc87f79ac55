package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;

/**
 * Objet mappant les données de la requête mettant à jour un device.
 */
public class ModifyDeviceJsonRequest extends ApiRequest implements TrackableRequest {

    private String codeAcces;

    private DeviceBean device;

    private String efs;

    private String si;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCodeAcces() {
        // Returns the field as set, or null when the request did not provide it. getEfs and getSi
        // behave the same way.
        return codeAcces;
    }

    /**
     * @return the device
     */
    public DeviceBean getDevice() {
        return device;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEfs() {
        return efs;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSi() {
        return si;
    }

    /**
     * @param codeAcces the codeAcces to set
     */
    public void setCodeAcces(String codeAcces) {
        this.codeAcces = codeAcces;
    }

    /**
     * @param device the device to set
     */
    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    /**
     * @param efs the efs to set
     */
    public void setEfs(String efs) {
        this.efs = efs;
    }

    /**
     * @param si the si to set
     */
    public void setSi(String si) {
        this.si = si;
    }

}
