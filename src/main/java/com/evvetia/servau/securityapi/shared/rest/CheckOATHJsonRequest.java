/*
 * Carries a TOTP code to check, along with DeviceInfos and flat codeAcces, efs and si fields. The
 * TrackableRequest getters return those fields directly rather than going through an AccessInfos
 * bean.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

public class CheckOATHJsonRequest extends ApiRequest implements TrackableRequest {

	private DeviceInfos deviceInfos;
	/**
	 * Declares four String fields on one line; each is null until its setter runs.
	 */
	private String totp, codeAcces,efs,si;

	public String getCodeAcces() {
		return codeAcces;
	}

	public DeviceInfos getDeviceInfos() {
		return deviceInfos;
	}

	public String getEfs() {
		return efs;
	}

	public String getSi() {
		return si;
	}

	public String getTotp() {
		return totp;
	}

	public void setCodeAcces(String codeAcces) {
		this.codeAcces = codeAcces;
	}

	public void setDeviceInfos(DeviceInfos deviceInfos) {
		this.deviceInfos = deviceInfos;
	}

	public void setEfs(String efs) {
		this.efs = efs;
	}

	public void setSi(String si) {
		this.si = si;
	}

	public void setTotp(String totp) {
		this.totp = totp;
	}

}
