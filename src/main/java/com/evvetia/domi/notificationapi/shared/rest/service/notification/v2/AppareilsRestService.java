/*
 * Declares JAX-RS endpoints for device records under v2/oauth/appareils: creating a device from a
 * JSON body, replacing its serial number through two separate sub-paths, and looking a device up
 * by seller, serial, model and EFS code query parameters. Every method returns a raw Response, so
 * the implementation sets the status and the body.
 */
package com.evvetia.domi.notificationapi.shared.rest.service.notification.v2;

import com.evvetia.domi.notificationapi.shared.model.v2.appareil.Appareil;

import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.hibernate.validator.constraints.NotEmpty;

@Path("")
public interface AppareilsRestService {

	@Path("v2/oauth/appareils")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	Response creer(Appareil appareil);

	/**
	 * The {oldSer : .+} regex lets the old serial span slashes, and the new serial is the
	 * unannotated string taken from the JSON request body.
	 */
	@Path("v2/oauth/appareils/{oldSer : .+}/newserial")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	Response modifySerial(@PathParam(value = "oldSer") @NotEmpty String oldSer, @NotEmpty String newSer);

	@Path("v2/oauth/appareils/{oldSer : .+}/serial")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	Response modifierNoSer(@PathParam(value = "oldSer") @NotEmpty String oldSer, @NotEmpty String newSer);

	@GET
	@Path("v2/oauth/appareils")
	@Produces(MediaType.APPLICATION_JSON)
	Response recuperer(@NotNull @QueryParam("idVendeur") String vendeurId, @NotNull @QueryParam("numeroSerie") String numeroSerie, @NotNull @QueryParam("modele") String modele,
			@NotNull @QueryParam("codeEfs") String codeEFS);
}
