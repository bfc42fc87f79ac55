/*
 * Base for every decoded push payload, holding the four keys shared by all purposes; Gson fills
 * these inherited fields from the same JSON object as the subclass fields, matching keys to field
 * names.
 */
package com.evvetia.commons.android.anrlib.push;

public abstract class NotificationData {

	private String accessCode;
	private String efs;
	private String si;
	private String messagePurpose;

	public String getAccessCode() {
		return this.accessCode;
	}

	public String getEfs() {
		return this.efs;
	}

	public String getMessagePurpose() {
		return this.messagePurpose;
	}

	public String getSi() {
		return this.si;
	}

	public void setAccessCode(final String accessCode) {
		this.accessCode = accessCode;
	}

	public void setEfs(final String efs) {
		this.efs = efs;
	}

	public void setMessagePurpose(final String messagePurpose) {
		this.messagePurpose = messagePurpose;
	}

	public void setSi(final String si) {
		this.si = si;
	}

}
