package com.evvetia.servau.securityapi.shared.rest.service;

import com.evvetia.domi.commons.api.shared.beans.APIException;
import com.evvetia.servau.auth.mobile.serveur.filter.token.OAuthFiltered;
import com.evvetia.servau.auth.mobile.serveur.filter.token.jwt.JwtFilteredNoAuth;
import com.evvetia.servau.exception.thrift.data.FunctionnalException;
import com.evvetia.servau.exception.thrift.data.TechnicalException;
import com.evvetia.servau.securityapi.shared.rest.AccessCodeJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.AccessCodeJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.CoordonneesOTPJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.CoordonneesOTPJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.GetAuthenticationModeJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.GetAuthenticationModeJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.GetPersonJsonRequest;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Définition des liens REST relatifs aux personnes du ServAu (RestEasy Service)
 */
@Path("/")
public interface PersonResource {

	/**
	 * Permet d'obtenir un code CAP pour une personne identifiée par ses données
	 * si, efs, access et birthdate, en appelant la méthode homonyme d'une
	 * fabrique d'accès.
	 *
	 * @param accessCodeJsonRequest
	 *            la requête d'accès au code CAP.
	 * @return une réponse le code CAP de la personne identifiée par les données
	 *         spécifiées.
	 * @throws APIException
	 *             l'exception API.
	 */
	@POST
	@Path("person/accessCode")
	@Produces(MediaType.APPLICATION_JSON)
	AccessCodeJsonResponse getAccessCode(AccessCodeJsonRequest accessCodeJsonRequest) throws APIException;

	/**
	 * Récupère le mode d'authentification en appelant la méthode homonyme d'une
	 * fabrique d'accès.
	 *
	 * @param getAuthenticationModeJsonRequest la requête permettant la récupération du mode d'authentification.
	 * @return une réponse le mode d'authentification.
	 * @throws APIException l'exception API.
	 */
	@POST
	@Path("person/authenticationMode")
	@Produces(MediaType.APPLICATION_JSON)
	GetAuthenticationModeJsonResponse getAuthenticationMode(GetAuthenticationModeJsonRequest getAuthenticationModeJsonRequest) throws APIException;

	/**
	 * Récupère les coordonnées d'une personne pour l'envoi d'une otp en appelant la méthode homonyme d'une
	 * fabrique d'accès.
	 *
	 * @param checkTotpEmailJsonRequest la requête permettant l'envoi de l'otp au porteur.
	 * @return une réponse les coordonnées de la personne.
	 * @throws APIException l'exception API.
	 */
	@POST
	@Path("person/coordonnees")
	@OAuthFiltered
	@JwtFilteredNoAuth
	@Produces(MediaType.APPLICATION_JSON)
	CoordonneesOTPJsonResponse getCoordonnees(CoordonneesOTPJsonRequest checkTotpEmailJsonRequest)
			throws APIException, TechnicalException, FunctionnalException;

	/**
	 * Permet de récupérer les infos imporantes de la personne visée par les
	 * paramètres : si, efs, access, birthdate et espace de l'application.
	 *
	 * @param getPersonJsonRequest
	 *            la requête d'accès aux données d'une personne.
	 * @return une réponse les données de la personne.
	 * @throws APIException
	 *             l'exception API.
	 */
	@POST
	@Path("person")
	@Produces(MediaType.APPLICATION_JSON)
	Response getPerson(GetPersonJsonRequest getPersonJsonRequest) throws APIException;

	/**
	 * Permet de récupérer les infos imporantes de la personne visée par les
	 * paramètres : si, efs, access, birthdate et espace de l'application.
	 *
	 * @param si
	 *            le système d'information.
	 * @param efs
	 *            l'espace de fonctionnement.
	 * @param accessCode
	 *            le code du porteur.
	 * @param birthDate
	 *            la date de naissance du porteur.
	 * @param espaceApplication
	 *            l'espace de l'application
	 * @return une réponse les données de la personne.
	 * @throws APIException
	 *             l'exception API.
	 */
	@GET
	@Path("person")
	@Deprecated
	@Produces(MediaType.APPLICATION_JSON)
	Response getPerson(@QueryParam("si") String si, @QueryParam("efs") String efs,
			@QueryParam("accesscode") String accessCode, @QueryParam("birthdate") long birthDate,
			@QueryParam("espaceapplication") String espaceApplication) throws APIException;

}
