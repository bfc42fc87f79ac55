/*
 * Declares JAX-RS endpoints for feature-settings records: creating one, switching its global,
 * mail, push or SMS status, and listing settings for an application. Creation, the global and push
 * switches and the listing accept both the intra/rest/v2 and the v2/oauth prefix through a
 * basePath template, whereas the mail and SMS switches exist only under intra/rest/v2. Each switch
 * reads the record id from the path and the new boolean from the JSON body.
 */
package com.evvetia.domi.notificationapi.shared.rest.service.notification.v2;

import com.evvetia.domi.notificationapi.shared.model.v2.fonctionnalite.EnumFonctionnalite;
import com.evvetia.domi.notificationapi.shared.model.v2.fonctionnalite.ParametrageFonctionnalite;

import java.util.List;

import javax.annotation.Nullable;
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

@Path("")
public interface ParametragesFonctionnalitesRestService {

	@Path("{basePath : intra/rest/v2/parametrages-fonctionnalites|v2/oauth/parametrages-fonctionnalites}")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	Response creer(ParametrageFonctionnalite parametrageFonctionnalite);

	/**
	 * The id segment matches .+, so it may contain slashes, and the boolean body becomes the new
	 * global status.
	 */
	@Path("{basePath : intra/rest/v2/parametrages-fonctionnalites|v2/oauth/parametrages-fonctionnalites}/{id : .+}/modification-statut-global")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	Response modifierStatutGlobal(@PathParam(value = "id") String id, @NotNull boolean statutGlobal);

	@Path("intra/rest/v2/parametrages-fonctionnalites/{id : .+}/modification-statut-mail")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	Response modifierStatutMail(@PathParam(value = "id") String id, @NotNull boolean statutMail);

	@Path("{basePath :intra/rest/v2/parametrages-fonctionnalites|v2/oauth/parametrages-fonctionnalites}/{id : .+}/modification-statut-push")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	Response modifierStatutPush(@PathParam(value = "id") String id, @NotNull boolean statutPush);

	@Path("intra/rest/v2/parametrages-fonctionnalites/{id : .+}/modification-statut-sms")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	Response modifierStatutSms(@PathParam(value = "id") String id, @NotNull boolean statutSms);

	/**
	 * Only enumApplication is required; numeroPersonne, codeEfs and enumFonctionnalite may be
	 * omitted, and each repeated enumFonctionnalite query value becomes one entry in the list.
	 */
	@Path("{basePath : intra/rest/v2/parametrages-fonctionnalites|v2/oauth/parametrages-fonctionnalites}")
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	Response recuperer(@Nullable @QueryParam("numeroPersonne") String numeroPersonne, @Nullable @QueryParam("codeEfs") String codeEfs,
			@NotNull @QueryParam("enumApplication") String enumApplication, @Nullable @QueryParam("enumFonctionnalite") List<EnumFonctionnalite> listeEnumFonctionnalite);
}
