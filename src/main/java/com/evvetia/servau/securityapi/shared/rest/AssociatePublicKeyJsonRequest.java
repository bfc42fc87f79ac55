/*
 * Carries a public key and a device description together with AccessInfos. It derives codeAcces,
 * efs and si from AccessInfos for TrackableRequest.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

public class AssociatePublicKeyJsonRequest extends ApiRequest implements  TrackableRequest {

	private AccessInfos accessInfos;
	private DeviceInfos device;
	/**
	 * PublicKey resolves to a type in this package, not java.security.PublicKey, since no import
	 * names that one.
	 */
	private PublicKey publicKey;


    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

    /**
     * Returns null when accessInfos is absent, and getEfs and getSi repeat the same null guard.
     * Any exception thrown by AccessInfos itself is not caught.
     */
    @Override
    public String getCodeAcces() {
		if(accessInfos != null) {
			return accessInfos.getAccessCode();
		}else{
			return null;
		}
	}

	@Override
	public String getEfs() {
		if(accessInfos != null) {
			return accessInfos.getEfs();
		}else{
			return null;
		}
	}

	@Override
	public String getSi() {
		if(accessInfos != null) {
			return accessInfos.getSi();
		}else{
			return null;
		}
	}

	public DeviceInfos getDevice() {
        return device;
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

    public void setDevice(DeviceInfos device) {
        this.device = device;
    }

    public void setPublicKey(PublicKey publicKey) {
        this.publicKey = publicKey;
    }
}
