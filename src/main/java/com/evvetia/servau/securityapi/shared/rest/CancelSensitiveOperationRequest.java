/*
 * Identifies an operation to cancel by its operationId, together with accessCode, efs and si.
 * Unlike the other requests here it extends no ApiRequest base, implements no TrackableRequest,
 * and names its code field accessCode rather than codeAcces.
 */
package com.evvetia.servau.securityapi.shared.rest;

public class CancelSensitiveOperationRequest {
	private String accessCode;
	private String efs;
	private String si;
	private String operationId;

	public CancelSensitiveOperationRequest() {
	}

	/**
	 * Prints all four fields in single quotes, so a null field appears as 'null'.
	 */
	@Override
	public String toString() {
		return "CancelSensitiveOperationRequest{" +
				"accessCode='" + accessCode + '\'' +
				", efs='" + efs + '\'' +
				", si='" + si + '\'' +
				", operationId='" + operationId + '\'' +
				'}';
	}

	public CancelSensitiveOperationRequest(String accessCode, String efs, String si, String operationId) {
		this.accessCode = accessCode;
		this.efs = efs;
		this.si = si;
		this.operationId = operationId;
	}

	public String getAccessCode() {
		return accessCode;
	}

	public String getEfs() {
		return efs;
	}

	public String getOperationId() {
		return operationId;
	}

	public String getSi() {
		return si;
	}

	public void setAccessCode(String accessCode) {
		this.accessCode = accessCode;
	}

	public void setEfs(String efs) {
		this.efs = efs;
	}

	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}

	public void setSi(String si) {
		this.si = si;
	}
}
