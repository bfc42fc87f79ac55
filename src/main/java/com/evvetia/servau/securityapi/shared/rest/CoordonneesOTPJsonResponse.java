/*
 * Returns contact details: an email in two forms, a personal and a professional mobile as
 * PhoneBean, a list of landlines and an activationSVI flag, on top of ApiResponse.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiResponse;

import java.util.List;

public class CoordonneesOTPJsonResponse extends ApiResponse {

	/**
	 * email and emailCrypte are independent fields, and nothing here derives one from the other.
	 */
	private String email, emailCrypte;
	private PhoneBean portable, portablePro;
	/**
	 * Reads as false whenever it was never set.
	 */
	private boolean activationSVI;

	/**
	 * Null until set; the setter stores the list by reference and the getter returns that same
	 * list.
	 */
	private List<PhoneBean> telephonesFixes;

	public CoordonneesOTPJsonResponse() {
	}

	public String getEmail() {
		return email;
	}

	public String getEmailCrypte() {
		return emailCrypte;
	}

	public PhoneBean getPortable() {
		return portable;
	}

	public PhoneBean getPortablePro() {
		return portablePro;
	}

	public List<PhoneBean> getTelephonesFixes() {
		return telephonesFixes;
	}

	public boolean isActivationSVI() {
		return activationSVI;
	}

	public void setActivationSVI(boolean activationSVI) {
		this.activationSVI = activationSVI;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmailCrypte(String emailCrypte) {
		this.emailCrypte = emailCrypte;
	}

	public void setPortable(PhoneBean portable) {
		this.portable = portable;
	}

	public void setPortablePro(PhoneBean portablePro) {
		this.portablePro = portablePro;
	}

	public void setTelephonesFixes(List<PhoneBean> telephonesFixes) {
		this.telephonesFixes = telephonesFixes;
	}
}
