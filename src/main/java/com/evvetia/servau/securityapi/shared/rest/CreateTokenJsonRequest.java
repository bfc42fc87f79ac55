/*
 * Carries DeviceInfos, AccessInfos and a totp code for a token request. It derives codeAcces, efs
 * and si from AccessInfos for TrackableRequest.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

/**
 * DTO portant sur les paramètres d'une demande de token
 */
public class CreateTokenJsonRequest extends ApiRequest implements TrackableRequest {

	/**
	 * This class declares no setters for these three fields and only exposes getters.
	 */
	private DeviceInfos deviceInfos;
	private AccessInfos accessInfos;

	private String totp;

	public AccessInfos getAccessInfos() {
		return accessInfos;
	}

    /**
     * Catches every exception, so a null accessInfos or a failing AccessInfos getter yields null.
     * getEfs and getSi behave the same way.
     */
    public String getCodeAcces() {
        try {
            AccessInfos infos = getAccessInfos();
            return infos.getAccessCode();
        }

        catch (Exception e) {
            return null;
        }
    }

	public DeviceInfos getDeviceInfos() {
		return deviceInfos;
	}

	public String getTotp() {
		return totp;
	}

    public String getEfs() {
        try {
            AccessInfos infos = getAccessInfos();
            return infos.getEfs();
        }

        catch (Exception e) {
            return null;
        }
    }

    public String getSi() {
        try {
            AccessInfos infos = getAccessInfos();
            return infos.getSi();
        }

        catch (Exception e) {
            return null;
        }
    }
}
