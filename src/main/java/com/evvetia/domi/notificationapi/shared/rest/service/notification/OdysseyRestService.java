package com.evvetia.domi.notificationapi.shared.rest.service.notification;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * <p>
 * Service REST de la gestion des callback ODYSSEY<br/>
 * </p>
 */
@Path(OdysseyRestService.PATH)
public interface OdysseyRestService {
	/** Path base. */
	String PATH = "v1/notification/sms/odyssey";

	/**
	 * Callback de changement de statut d'un élément.
	 */
	@Path("/item-status-changed")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	Response itemStatusChanged(String callback);

	/**
	 * Callback de fin de traitement d'un élément.
	 */
	@Path("/end-of-item")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	Response endOfItem(String callback);

	/**
	 * Callback d'opt-out.
	 */
	@Path("/opt-out")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	Response optOut(String callback);
}
