/*
 * Base notification model. Its only field, the feature, is read first to choose which concrete
 * notification class to parse.
 */
package com.evvetia.domi.notificationapi.shared.model.notification;

import com.evvetia.domi.notificationapi.shared.model.v2.fonctionnalite.EnumFonctionnalite;

public class Notification {
	private EnumFonctionnalite fonctionnalite;

	public EnumFonctionnalite getFonctionnalite() {
		return fonctionnalite;
	}

	public void setFonctionnalite(EnumFonctionnalite fonctionnalite) {
		this.fonctionnalite = fonctionnalite;
	}
}
