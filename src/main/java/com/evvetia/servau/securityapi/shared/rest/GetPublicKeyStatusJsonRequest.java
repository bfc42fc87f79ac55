/*
 * Request bean carrying an AccessInfos and a DeviceInfos, both filled through setters after the
 * implicit default constructor. The TrackableRequest getters getCodeAcces, getEfs and getSi
 * delegate to the AccessInfos bean and return null while it is unset. The device is only stored
 * and handed back, and no tracking getter reads it.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

/**
 * GetPublicKeyStatusJsonRequest.
 * 
 *
 */
public class GetPublicKeyStatusJsonRequest extends ApiRequest implements TrackableRequest {

    /** accessInfos. */
    private AccessInfos accessInfos;

    /** device. */
    private DeviceInfos device;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.evvetia.servau.securityapi.shared.rest.TrackableRequest#getCodeAcces(
     * )
     */
    @Override
    public String getCodeAcces() {
        // With accessInfos set, the value comes straight from its getAccessCode, and a null from
        // that getter is passed on unchanged.
        if (accessInfos != null) {
            return accessInfos.getAccessCode();
        } else {
            return null;
        }
    }

    /**
     * Recupere le accessInfos.
     * 
     * @return accessInfos.
     */
    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

    /**
     * Recupere le device.
     * 
     * @return device.
     */
    public DeviceInfos getDevice() {
        // Returned exactly as last set, null if setDevice was never called.
        return device;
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

    /**
     * Initialise le accessInfos.
     * 
     * @param accessInfos
     *            le accessInfos.
     */
    public void setAccessInfos(AccessInfos accessInfos) {
        // Passing null here makes all three tracking getters return null again.
        this.accessInfos = accessInfos;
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

}
