/*
 * Carries AccessInfos plus contractType, noPerson and contractNumber for a JWT creation call. It
 * derives codeAcces, efs and si from AccessInfos for TrackableRequest.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;

public class CreateJwtTokenJsonRequest extends ApiRequest implements TrackableRequest {

	/**
	 * This class declares no setter for accessInfos, while the three contract strings have
	 * setters.
	 */
	private AccessInfos accessInfos;
	private String contractType,noPerson,contractNumber;

	public AccessInfos getAccessInfos() {
		return accessInfos;
	}

	/**
	 * Swallows any exception raised while reading, including the one from a null accessInfos, and
	 * returns null instead. getEfs and getSi use the same catch-all, so failures from AccessInfos
	 * never surface here.
	 */
	public String getCodeAcces() {
		try{
			AccessInfos infos = getAccessInfos();
			return infos.getAccessCode();
		}catch (Exception e){
			return null;
		}
	}

	public String getContractNumber() {
		return contractNumber;
	}

	public String getContractType() {
		return contractType;
	}

	public String getEfs() {
		try{
			AccessInfos infos = getAccessInfos();
			return infos.getEfs();
		}catch (Exception e){
			return null;
		}
	}

	public String getNoPerson() {
		return noPerson;
	}

	public String getSi() {
		try{
			AccessInfos infos = getAccessInfos();
			return infos.getSi();
		}catch (Exception e){
			return null;
		}
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public void setNoPerson(String noPerson) {
		this.noPerson = noPerson;
	}
}
