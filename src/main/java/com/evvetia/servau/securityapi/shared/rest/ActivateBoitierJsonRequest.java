/*
 * Carries the codeAcces, efs and si values of an activation call as flat fields. Its getCodeAcces,
 * getEfs and getSi accessors read those fields directly, the same accessors the other
 * TrackableRequest classes here provide.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;

import org.apache.logging.log4j.core.config.plugins.validation.constraints.Required;

public class ActivateBoitierJsonRequest extends ApiRequest implements TrackableRequest {

	@Required
	private String  codeAcces;
	private String efs,si;

	public ActivateBoitierJsonRequest() {
		super();
	}

	public String getCodeAcces() {
		return codeAcces;
	}

	public String getEfs() {
		return efs;
	}

	public String getSi() {
		return si;
	}

	public void setCodeAcces(String codeAcces) {
		this.codeAcces = codeAcces;
	}

	public void setEfs(String efs) {
		this.efs = efs;
	}

	public void setSi(String si) {
		this.si = si;
	}
}
