package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiResponse;
import com.evvetia.servau.commons.operations.OperationSecurityType;

import java.util.List;

/**
 * Objet mappant les données de la réponse renvoyée après initialisation d'une opération sensible.
 */
public class InitSensitiveOperationJsonResponse extends ApiResponse {

	/**
	 * May be null if never set. The getter returns the stored list itself, so a caller's changes
	 * to it show through here.
	 */
	private List<OperationSecurityType> allowedAuthentication;

	private String operationId;

	/**
	 * @return the allowedAuthentication
	 */
	public List<OperationSecurityType> getAllowedAuthentication() {
		return allowedAuthentication;
	}

	/**
	 * @return the operationId
	 */
	public String getOperationId() {
		return operationId;
	}

	/**
	 * @param allowedAuthentication
	 *            the allowedAuthentication to set
	 */
	public void setAllowedAuthentication(List<OperationSecurityType> allowedAuthentication) {
		this.allowedAuthentication = allowedAuthentication;
	}

	/**
	 * @param operationId
	 *            the operationId to set
	 */
	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}

}
