/*
 * Gson target for sensitive-operation pushes, adding an operation uid, title and details to the
 * common fields; the accessors read or assign single fields.
 */
package com.evvetia.commons.android.anrlib.push;

public class SensitiveOperationNotificationData extends NotificationData {

	private String operationUid;
	private String operationTitle;
	private String operationDetails;

	public String getOperationUid() {
		return this.operationUid;
	}

	/**
	 * This one-argument overload assigns operationUid; Gson parsing writes the field directly
	 * without calling it.
	 */
	public void getOperationUid(final String operationUID) {
		this.operationUid = operationUID;
	}

	public String getOperationDetails() {
		return this.operationDetails;
	}

	public String getOperationTitle() {
		return this.operationTitle;
	}

	public void setOperationDetails(final String operationDetails) {
		this.operationDetails = operationDetails;
	}

	public void setOperationTitle(final String operationTitle) {
		this.operationTitle = operationTitle;
	}

}
