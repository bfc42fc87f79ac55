package com.evvetia.domi.notificationapi.shared.model.notification.converter;

import com.evvetia.domi.notificationapi.shared.model.notification.Notification;
import com.evvetia.domi.notificationapi.shared.model.notification.PFMNotification;
import com.evvetia.domi.notificationapi.shared.model.v2.fonctionnalite.EnumFonctionnalite;
import com.google.gson.Gson;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationConverter {
	private static final Logger LOGGER = LoggerFactory.getLogger(NotificationConverter.class);
	/**
	 * From d'un Json vers une notification
	 */
	public static Notification from(String jsonNotification){
		Notification n = null;
		Notification us = null;
		try{
			// On récupère la fonctionnalité à partir du json notification
			us = new Gson().fromJson(jsonNotification, Notification.class);

			// Gson returns null for empty input, so us can be null here; the resulting exception
			// is caught and null is returned.
			EnumFonctionnalite fonctionnalite = us.getFonctionnalite();
			if (fonctionnalite != null){
				// Choix du modèle de la notification en fonction de la fonctionnalité
				switch (fonctionnalite) {
				/* PFM */
				case PFM_SOLDE_BAS:
				case PFM_SOLDE_HAUT:
				case PFM_OPERATION_PASSIVE:
					// The same JSON is parsed a second time, now into the concrete model.
					n = new Gson().fromJson(jsonNotification, PFMNotification.class);
					break;
				default:
					LOGGER.warn("Cette fonctionnalité n'est pas encore prise en compte");
					n = us;
					break;
				}
			} else {
				// n stays null, so a notification without a feature gives null.
				LOGGER.warn("La fonctionnalité n'est pas renseignée");
			}
		} catch (Exception ex){
			// En cas d'erreur, on renvoie la notification générique si elle a pu être lue
			n = us;
			LOGGER.error("Une erreur est survenue lors du cast de la notification", ex);
		}

		return n;
	}
}
