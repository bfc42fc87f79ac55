/*
 * Carries a fingerprint value to check together with AccessInfos. It derives codeAcces, efs and si
 * for TrackableRequest by reading through that bean.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;

public class CheckFingerPrintingJsonRequest extends ApiRequest implements TrackableRequest {

	private String fingerPrintValue;
	private AccessInfos accessInfos;

	public AccessInfos getAccessInfos() {
        return accessInfos;
    }

	public void setAccessInfos(AccessInfos accessInfos) {
		this.accessInfos = accessInfos;
    }

	public String getFingerPrintValue() {
		return fingerPrintValue;
	}

	public void setFingerPrintValue(String fingerPrintValue) {
		this.fingerPrintValue = fingerPrintValue;
	}

	/**
	 * Each of the three derived getters returns null when accessInfos is null instead of throwing,
	 * so tracking code can call them before accessInfos is set.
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

}
