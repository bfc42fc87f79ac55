/*
 * Holds the fields of an authentication-xcanal push, which getNotificationData fills with Gson by
 * matching each JSON key to the field of the same name; the accessors only read or replace single
 * fields.
 */
package com.evvetia.commons.android.anrlib.push;

public class CrossCanalAuthenticationNotificationData extends NotificationData {
	
	private String urlprovider;
	private String sessionId;
	private String clientId;
	private String os;
	private String userAgent;
	/**
	 * A Boolean, so it stays null when the payload omits the key, whereas the primitive tstamp
	 * below falls back to 0.
	 */
	private Boolean fingerPrintFlag;
	private long tstamp;

	public String getClientId() {
		return clientId;
	}

	public Boolean getFingerPrintFlag() {
		return fingerPrintFlag;
	}

	public String getOs() {
		return os;
	}

	public String getSessionId() {
		return sessionId;
	}

	public long getTstamp() {
		return tstamp;
	}

	public String getUrlprovider() {
		return urlprovider;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setClientId(final String clientId) {
		this.clientId = clientId;
	}

	public void setFingerPrintFlag(final Boolean fingerPrintFlag) {
		this.fingerPrintFlag = fingerPrintFlag;
	}

	public void setOs(final String os) {
		this.os = os;
	}

	public void setSessionId(final String sessionId) {
		this.sessionId = sessionId;
	}

	public void setTstamp(final long tstamp) {
		this.tstamp = tstamp;
	}

	public void setUrlprovider(String urlprovider) {
		this.urlprovider = urlprovider;
	}

	public void setUserAgent(final String userAgent) {
		this.userAgent = userAgent;
	}
}
