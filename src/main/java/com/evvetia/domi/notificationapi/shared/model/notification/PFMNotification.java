/*
 * Adds to the base notification the codeAcces, codeEfs, title, message and redirection URL of PFM
 * notifications. The converter parses the same JSON a second time into this class when the feature
 * is one of the PFM values.
 */
package com.evvetia.domi.notificationapi.shared.model.notification;

/**
 * Modèle concret de notification pour la fonctionnalité PFM
 */
public class PFMNotification extends Notification{
	private String codeAcces;
	private String codeEfs;
	private String message;
	private String titre;
	private String urlRedirection;

	public String getCodeAcces() {
		return codeAcces;
	}

	public String getCodeEfs() {
		return codeEfs;
	}

	public String getMessage() {
		return message;
	}

	public String getTitre() {
		return titre;
	}

	public String getUrlRedirection() {
		return urlRedirection;
	}

	public void setCodeAcces(String codeAcces) {
		this.codeAcces = codeAcces;
	}

	public void setCodeEfs(String codeEfs) {
		this.codeEfs = codeEfs;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTitre(String titre) {
		this.titre = titre;
	}

	public void setUrlRedirection(String urlRedirection) {
		this.urlRedirection = urlRedirection;
	}
}
