/*
 * Holds one installed-application record: a device (Appareil), the application and code strings,
 * an id, a token value and a list of access codes. It is a mutable bean with plain getters and
 * setters. It can also be assembled in one chained expression through the nested Builder, whose
 * build() copies each collected field into a fresh object through the setters. Nothing is
 * validated or defaulted, so any field left unset stays null.
 */
package com.evvetia.domi.notificationapi.shared.model.v2.application;

import com.evvetia.domi.notificationapi.shared.model.v2.appareil.Appareil;

import java.util.List;

public class ApplicationInstallee {

	private Appareil appareil;

	private String enumApplication;

	private String codeEfs;

	private String id;

	private String valeurToken;

	/**
	 * The list reference is stored and returned as given, so a caller that later changes the list
	 * also changes what this object holds.
	 */
	private List<String> codesAcces;

	public Appareil getAppareil() {
		return appareil;
	}

	public String getCodeEfs() {
		return codeEfs;
	}

	public List<String> getCodesAcces() {
		return codesAcces;
	}

	public String getEnumApplication() {
		return enumApplication;
	}

	public String getId() {
		return id;
	}

	public String getValeurToken() {
		return valeurToken;
	}

	public void setAppareil(Appareil appareil) {
		this.appareil = appareil;
	}

	public void setCodeEfs(String codeEfs) {
		this.codeEfs = codeEfs;
	}

	public void setCodesAcces(List<String> codesAcces) {
		this.codesAcces = codesAcces;
	}

	public void setEnumApplication(String enumApplication) {
		this.enumApplication = enumApplication;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setValeurToken(String valeurToken) {
		this.valeurToken = valeurToken;
	}

	@Override
	public String toString() {
		// codeEfs, id and valeurToken are wrapped in single quotes, while appareil,
		// enumApplication and codesAcces are appended bare; a null field prints as null.
		final StringBuilder sb = new StringBuilder("ApplicationInstallee{");
		sb.append("appareil=").append(appareil);
		sb.append(", enumApplication=").append(enumApplication);
		sb.append(", codeEfs='").append(codeEfs).append('\'');
		sb.append(", id='").append(id).append('\'');
		sb.append(", valeurToken='").append(valeurToken).append('\'');
		sb.append(", codesAcces=").append(codesAcces);
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Builder utilitaire.
	 */
	public static final class Builder {
		private Appareil appareil;
		private String enumApplication;
		private String codeEfs;
		private String id;
		private String valeurToken;
		private List<String> codesAcces;

		/**
		 * Private, so builders are obtained only through newInstance().
		 */
		private Builder() {
		}

		public static Builder newInstance() {
			return new Builder();
		}

		public Builder withAppareil(Appareil appareil) {
			this.appareil = appareil;
			return this;
		}

		public Builder withCodeEfs(String codeEfs) {
			this.codeEfs = codeEfs;
			return this;
		}

		public Builder withCodesAcces(List<String> codesAcces) {
			this.codesAcces = codesAcces;
			return this;
		}

		public Builder withEnumApplication(String enumApplication) {
			this.enumApplication = enumApplication;
			return this;
		}

		public Builder withId(String id) {
			this.id = id;
			return this;
		}

		public Builder withValeurToken(String valeurToken) {
			this.valeurToken = valeurToken;
			return this;
		}

		/**
		 * Each call makes a new instance, so one builder can produce several objects; all of them
		 * share the same codesAcces list rather than a copy.
		 */
		public ApplicationInstallee build() {
			ApplicationInstallee applicationInstallee = new ApplicationInstallee();
			applicationInstallee.setAppareil(appareil);
			applicationInstallee.setEnumApplication(enumApplication);
			applicationInstallee.setCodeEfs(codeEfs);
			applicationInstallee.setId(id);
			applicationInstallee.setValeurToken(valeurToken);
			applicationInstallee.setCodesAcces(codesAcces);
			return applicationInstallee;
		}
	}
}
