package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

/**
 * Objet mappant les données de la requête mettant à jour le numéro de série d'un device.
 */
public class ModifySerialNumberDeviceJsonRequest extends ApiRequest implements TrackableRequest {

    /**
     * Only source of the tracking values. When it is null, each tracking getter returns null
     * instead of throwing.
     */
    private AccessInfos accessInfos;

    /**
     * Named device but typed DeviceInfos, unlike the DeviceBean device of ModifyDeviceJsonRequest.
     * The bean property name is device.
     */
    private DeviceInfos device;

    /**
     * Taken as given, with no format or emptiness check here.
     */
    private String serialNumber;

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
     * @return the device
     */
    public DeviceInfos getDevice() {
        return device;
    }

    /**
     * @return the serialNumber
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * @param accessInfos the accessInfos to set
     */
    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

    /**
     * @param device the device to set
     */
    public void setDevice(DeviceInfos device) {
        this.device = device;
    }

    /**
     * @param serialNumber the serialNumber to set
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

}
