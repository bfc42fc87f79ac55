/*
 * Holds the access and device info sent to reinitialise an MCode. The overridden getters expose
 * the access code, efs and si from AccessInfos, and each returns null while accessInfos is unset.
 */
package com.evvetia.servau.securityapi.shared.rest.service.device.io;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;
import com.evvetia.servau.securityapi.shared.rest.TrackableRequest;

/**
 * Object used to reinit MCode
 */
public class ReinitMCodeRequest extends ApiRequest implements TrackableRequest {

    /**
     * Access infos
     */
    private AccessInfos accessInfos;

    /**
     * Device infos
     */
    private DeviceInfos device;

    /**
     * Guarded because accessInfos may still be unset; it then returns null instead of throwing.
     */
    @Override
    public String getCodeAcces() {
        if (accessInfos != null) {
            return accessInfos.getAccessCode();
        }
        return null;
    }

    @Override
    public String getEfs() {
        if (accessInfos != null) {
            return accessInfos.getEfs();
        }
        return null;
    }

    @Override
    public String getSi() {
        if (accessInfos != null) {
            return accessInfos.getSi();
        }
        return null;
    }

    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

    public DeviceInfos getDevice() {
        return device;
    }

    /**
     * Replaces the object that all three overridden getters read, so setting null makes them
     * return null again.
     */
    public void setAccessInfos(final AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

    public void setDevice(final DeviceInfos device) {
        this.device = device;
    }
}
