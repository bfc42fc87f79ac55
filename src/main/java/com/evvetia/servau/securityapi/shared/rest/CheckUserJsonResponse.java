/*
 * Returns the result of a user check: the available spaces and the default one, the endpoint, a
 * contract count and number, several flags and the last connection time. Any error travels in an
 * APIException field rather than through an ApiResponse base.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.beans.APIException;

public class CheckUserJsonResponse {

	private String[] allSpaces;
	private String appOrigin,endPoint,defaultSpace, defaultBadContractNumber, choixAbonnement;
	/**
	 * Public as well as exposed through a getter and setter, so callers may read or write it
	 * directly.
	 */
	public APIException exception;
	/**
	 * Primitive fields default to zero or false, so an unset count or flag cannot be told apart
	 * from a real zero or false.
	 */
	private int numberOfContracts;
	private boolean  isPrc,firstAccess, isCollectivite;
	/**
	 * Holds 0 when never set; this class does not fix its unit.
	 */
	private long  dateDerniereConnexion;

	public String[] getAllSpaces() {
		return allSpaces;
	}

	public String getAppOrigin() {
		return appOrigin;
	}

	public String getChoixAbonnement() {
		return choixAbonnement;
	}

	public long getDateDerniereConnexion() {
		return dateDerniereConnexion;
	}

	public String getDefaultBadContractNumber() {
		return defaultBadContractNumber;
	}

	public String getDefaultSpace() {
		return defaultSpace;
	}

	public String getEndPoint() {
		return endPoint;
	}

	public APIException getException() {
		return exception;
	}

	public int getNumberOfContracts() {
		return numberOfContracts;
    }

	public boolean isCollectivite() {
		return isCollectivite;
	}

	public boolean isFirstAccess() {
		return firstAccess;
	}

	/**
	 * The field isPrc is read by isPrc() and written by setPrc(), so JavaBeans introspection sees
	 * the property as prc. isCollectivite follows the same pattern and appears as collectivite.
	 */
	public boolean isPrc() {
		return isPrc;
	}

	public void setAllSpaces(String[] allSpaces) {
		this.allSpaces = allSpaces;
	}

	public void setAppOrigin(String appOrigin) {
		this.appOrigin = appOrigin;
	}

	public void setChoixAbonnement(String choixAbonnement) {
		this.choixAbonnement = choixAbonnement;
	}

	public void setCollectivite(boolean isCollectivite) {
		this.isCollectivite = isCollectivite;
	}

	public void setDateDerniereConnexion(long dateDerniereConnexion) {
		this.dateDerniereConnexion = dateDerniereConnexion;
	}

	public void setDefaultBadContractNumber(String defaultBadContractNumber) {
		this.defaultBadContractNumber = defaultBadContractNumber;
	}

	public void setDefaultSpace(String defaultSpace) {
		this.defaultSpace = defaultSpace;
	}

	public void setEndPoint(String endPoint) {
		this.endPoint = endPoint;
	}

	public void setException(APIException exception) {
		this.exception = exception;
	}

	public void setFirstAccess(boolean firstAccess) {
		this.firstAccess = firstAccess;
	}

	public void setNumberOfContracts(int numberOfContracts) {
		this.numberOfContracts = numberOfContracts;
	}

	public void setPrc(boolean isPrc) {
		this.isPrc = isPrc;
	}

}
