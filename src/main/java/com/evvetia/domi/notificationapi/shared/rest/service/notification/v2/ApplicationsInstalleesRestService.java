/*
 * Declares JAX-RS endpoints for installed-application records: creation, updates of the linked
 * device id, of the access codes and of the token value, and lookups by token or by person.
 * Several paths use a {basePath : a|b} template so that one method answers under both the v2/oauth
 * and the plain v2 prefix, while the person lookup lives under intra/rest. The POST updates read
 * the record id from the path and take the new value as the JSON body.
 */
package com.evvetia.domi.notificationapi.shared.rest.service.notification.v2;

import com.evvetia.domi.notificationapi.shared.model.v2.application.ApplicationInstallee;
import com.evvetia.domi.notificationapi.shared.model.v2.application.UpdateInstalledApplicationRequest;
import com.evvetia.domi.notificationapi.shared.model.v2.fonctionnalite.EnumFonctionnalite;

import java.util.List;

import javax.annotation.Nullable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.hibernate.validator.constraints.NotEmpty;

@Path("")
public interface ApplicationsInstalleesRestService {

	@Path("v2/oauth/applications-installees")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	Response creer(ApplicationInstallee applicationInstallee);

	@Path("v2/oauth/applications-installees/{id : .+}/modification-appareil")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	Response modifierAppareilId(@PathParam(value = "id") @NotEmpty String id, @NotEmpty String appareilId);

	@Path("v2/oauth/applications-installees/{id : .+}/modification-acces")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	Response modifierCodesAcces(@PathParam(value = "id") @NotEmpty String id, List<String> codesAcces);

	/**
	 * basePath is never bound to a parameter; it only widens matching, so
	 * /v2/applications-installees/{id}/modification-valeur-token reaches the same method as the
	 * oauth form.
	 */
	@Path("{basePath : v2/oauth/applications-installees|v2/applications-installees}/{id : .+}/modification-valeur-token")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	Response modifierValeurToken(@PathParam(value = "id") @NotEmpty String id, @NotEmpty String valeurToken);

	/**
	 * Unlike the POST token update, this PUT finds the record by its current token in the path and
	 * takes the change as a structured request object.
	 */
	@Path("v2/applications-installees/{token}/token")
	@Consumes(MediaType.APPLICATION_JSON)
	@PUT
	@Produces(MediaType.APPLICATION_JSON)
	Response modifierValeurTokenV2(@PathParam(value = "token") @NotEmpty String token, UpdateInstalledApplicationRequest updateInstalledApplicationRequest);

	/**
	 * This recuperer and the one below share a name but differ in path, so JAX-RS routes them
	 * separately.
	 */
	@GET
	@Path("{basePath : v2/oauth/applications-installees|v2/applications-installees}")
	@Produces(MediaType.APPLICATION_JSON)
	Response recuperer(@NotNull @QueryParam("valeurToken") String valeurToken);

	@Path("intra/rest/v2/applications-installees")
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	Response recuperer(@Pattern(regexp = "^$|\\d{9}") @Nullable @QueryParam("codeAcces") String codeAcces,
			@Pattern(regexp = "^$|\\d{8}") @QueryParam("numeroPersonne") @NotEmpty String numeroPersonne,
			@Pattern(regexp = "^$|[a-zA-Z_0-9]{2}") @QueryParam("codeEfs") @NotEmpty String codeEfs,
			@Nullable @QueryParam("enumFonctionnalite") EnumFonctionnalite enumFonctionnalite,
			@Nullable @QueryParam("enumApplication") String enumApplication, @Nullable @QueryParam("typeOS") String typeOS);
}
