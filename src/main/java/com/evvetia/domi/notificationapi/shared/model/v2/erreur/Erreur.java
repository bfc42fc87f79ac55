/*
 * Carries an error message with an integer status, set either through setters or through the
 * nested Builder, whose build() copies both values into a new instance.
 */
package com.evvetia.domi.notificationapi.shared.model.v2.erreur;

public class Erreur {
	private String messageErreur;

	/**
	 * Defaults to 0 when never set, including an Erreur built without calling withStatut.
	 */
	private int statut;

	public String getMessageErreur() {
		return messageErreur;
	}

	public int getStatut() {
		return statut;
	}

	public void setMessageErreur(String messageErreur) {
		this.messageErreur = messageErreur;
	}

	public void setStatut(int statut) {
		this.statut = statut;
	}

	@Override
	public String toString() {
		// Prints statut before messageErreur and quotes only the message, for example
		// Erreur{statut=404, messageErreur='x'}.
		return "Erreur{" + "statut=" + statut + ", messageErreur='" + messageErreur + '\'' + '}';
	}

	/**
	 * Builder utilitaire.
	 */
	public static final class Builder {
		private String messageErreur;
		private int statut;

		private Builder() {
		}

		public static Builder newInstance() {
			return new Builder();
		}

		public Builder withMessageErreur(String messageErreur) {
			this.messageErreur = messageErreur;
			return this;
		}

		public Builder withStatut(int statut) {
			this.statut = statut;
			return this;
		}

		public Erreur build() {
			Erreur erreur = new Erreur();
			erreur.setStatut(statut);
			erreur.setMessageErreur(messageErreur);
			return erreur;
		}
	}
}
