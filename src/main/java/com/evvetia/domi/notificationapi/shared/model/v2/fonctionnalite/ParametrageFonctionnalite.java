/*
 * Holds one feature-settings record: three boolean switches for the mail, push and SMS channels,
 * an overall activation flag, an EnumFonctionnalite value, and string fields for code,
 * application, id, person number and update time. Like the other model classes, it is a mutable
 * bean that can also be assembled through the nested Builder, whose build() copies every collected
 * field into a new object through the setters. The channel flags and the activation flag are
 * stored independently of each other. Every boolean defaults to false and every reference to null
 * when not supplied.
 */
package com.evvetia.domi.notificationapi.shared.model.v2.fonctionnalite;

public class ParametrageFonctionnalite {
	private boolean canalMailActive;

	private boolean canalPushActive;

	private boolean canalSmsActive;

	private String codeEfs;

	private String enumApplication;

	/**
	 * Typed as EnumFonctionnalite rather than String, unlike enumApplication, so only values of
	 * that type can be stored here.
	 */
	private EnumFonctionnalite enumFonctionnalite;

	private boolean fonctionnaliteActivee;

	private String id;

	private String numeroPersonne;

	/**
	 * Kept as plain text with no parsing or format check, so whatever string a caller supplies is
	 * stored and printed unchanged.
	 */
	private String updatedAt;

	public String getCodeEfs() {
		return codeEfs;
	}

	public String getEnumApplication() {
		return enumApplication;
	}

	public EnumFonctionnalite getEnumFonctionnalite() {
		return enumFonctionnalite;
	}

	public String getId() {
		return id;
	}

	public String getNumeroPersonne() {
		return numeroPersonne;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	/**
	 * Boolean properties use is-prefixed getters, which the JavaBeans convention treats as the
	 * readers of those properties.
	 */
	public boolean isCanalMailActive() {
		return canalMailActive;
	}

	public boolean isCanalPushActive() {
		return canalPushActive;
	}

	public boolean isCanalSmsActive() {
		return canalSmsActive;
	}

	public boolean isFonctionnaliteActivee() {
		return fonctionnaliteActivee;
	}

	public void setCanalMailActive(boolean canalMailActive) {
		this.canalMailActive = canalMailActive;
	}

	public void setCanalPushActive(boolean canalPushActive) {
		this.canalPushActive = canalPushActive;
	}

	public void setCanalSmsActive(boolean canalSmsActive) {
		this.canalSmsActive = canalSmsActive;
	}

	public void setCodeEfs(String codeEfs) {
		this.codeEfs = codeEfs;
	}

	public void setEnumApplication(String enumApplication) {
		this.enumApplication = enumApplication;
	}

	public void setEnumFonctionnalite(EnumFonctionnalite enumFonctionnalite) {
		this.enumFonctionnalite = enumFonctionnalite;
	}

	public void setFonctionnaliteActivee(boolean fonctionnaliteActivee) {
		this.fonctionnaliteActivee = fonctionnaliteActivee;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNumeroPersonne(String numeroPersonne) {
		this.numeroPersonne = numeroPersonne;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	@Override
	public String toString() {
		// Only codeEfs and numeroPersonne are quoted; id, updatedAt and enumApplication are
		// Strings appended bare, so the output reads like id=42 beside codeEfs='X'.
		final StringBuilder sb = new StringBuilder("ParametrageFonctionnalite{");
		sb.append("canalMailActive=").append(canalMailActive);
		sb.append(", canalPushActive=").append(canalPushActive);
		sb.append(", canalSmsActive=").append(canalSmsActive);
		sb.append(", codeEfs='").append(codeEfs).append('\'');
		sb.append(", enumApplication=").append(enumApplication);
		sb.append(", enumFonctionnalite=").append(enumFonctionnalite);
		sb.append(", fonctionnaliteActivee=").append(fonctionnaliteActivee);
		sb.append(", id=").append(id);
		sb.append(", numeroPersonne='").append(numeroPersonne).append('\'');
		sb.append(", updatedAt=").append(updatedAt);
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Builder utilitaire.
	 */
	public static final class Builder {
		/**
		 * These mirror the bean's fields; the booleans start false, so a build() after only
		 * withId(...) yields a record with every channel and the feature flag off.
		 */
		private boolean canalMailActive;
		private boolean canalPushActive;
		private boolean canalSmsActive;
		private String codeEfs;
		private String enumApplication;
		private EnumFonctionnalite enumFonctionnalite;
		private boolean fonctionnaliteActivee;
		private String id;
		private String numeroPersonne;
		private String updatedAt;

		private Builder() {
		}

		/**
		 * The only way to obtain a builder, because the constructor is private.
		 */
		public static Builder newInstance() {
			return new Builder();
		}

		public Builder withCanalMailActive(boolean canalMailActive) {
			this.canalMailActive = canalMailActive;
			return this;
		}

		public Builder withCanalPushActive(boolean canalPushActive) {
			this.canalPushActive = canalPushActive;
			return this;
		}

		public Builder withCanalSmsActive(boolean canalSmsActive) {
			this.canalSmsActive = canalSmsActive;
			return this;
		}

		public Builder withCodeEfs(String codeEfs) {
			this.codeEfs = codeEfs;
			return this;
		}

		public Builder withEnumApplication(String enumApplication) {
			this.enumApplication = enumApplication;
			return this;
		}

		public Builder withEnumFonctionnalite(EnumFonctionnalite enumFonctionnalite) {
			this.enumFonctionnalite = enumFonctionnalite;
			return this;
		}

		public Builder withFonctionnaliteActivee(boolean fonctionnaliteActivee) {
			this.fonctionnaliteActivee = fonctionnaliteActivee;
			return this;
		}

		public Builder withId(String id) {
			this.id = id;
			return this;
		}

		public Builder withNumeroPersonne(String numeroPersonne) {
			this.numeroPersonne = numeroPersonne;
			return this;
		}

		public Builder withUpdatedAt(String updatedAt) {
			this.updatedAt = updatedAt;
			return this;
		}

		/**
		 * Creates a new object on each call and sets all ten fields on it, so later with-calls on
		 * the same builder affect only objects built after them.
		 */
		public ParametrageFonctionnalite build() {
			ParametrageFonctionnalite parametrageFonctionnalite = new ParametrageFonctionnalite();
			parametrageFonctionnalite.setCanalMailActive(canalMailActive);
			parametrageFonctionnalite.setCanalPushActive(canalPushActive);
			parametrageFonctionnalite.setCanalSmsActive(canalSmsActive);
			parametrageFonctionnalite.setCodeEfs(codeEfs);
			parametrageFonctionnalite.setEnumApplication(enumApplication);
			parametrageFonctionnalite.setEnumFonctionnalite(enumFonctionnalite);
			parametrageFonctionnalite.setFonctionnaliteActivee(fonctionnaliteActivee);
			parametrageFonctionnalite.setId(id);
			parametrageFonctionnalite.setNumeroPersonne(numeroPersonne);
			parametrageFonctionnalite.setUpdatedAt(updatedAt);
			return parametrageFonctionnalite;
		}
	}
}
