package com.evvetia.servau.securityapi.shared.rest.service;

import com.evvetia.domi.commons.api.shared.beans.APIException;
import com.evvetia.servau.auth.mobile.commons.bean.CheckTotpInfos;
import com.evvetia.servau.auth.mobile.serveur.filter.token.OAuthFiltered;
import com.evvetia.servau.auth.mobile.serveur.filter.token.jwt.JwtFilteredNoAuth;
import com.evvetia.servau.auth.mobile.serveur.filter.totp.DynamicSecurityFiltered;
import com.evvetia.servau.securityapi.shared.rest.AllowedAuthenticationsResponse;
import com.evvetia.servau.securityapi.shared.rest.CancelSensitiveOperationRequest;
import com.evvetia.servau.securityapi.shared.rest.GenerateSeedOperationJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.GenerateSeedOperationJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.GetSensitiveOperationDataJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.InitSensitiveOperationJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.InitSensitiveOperationJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.TriggerCrossCanalRequest;
import com.evvetia.servau.securityapi.shared.rest.TriggerCrossCanalResponse;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Définition des oeprations publiques du ServAu (RestEasy Service)
 */
@Path("/")
public interface OperationResource {

	/**
	 * Annule une opération sensible pour le numéro d'opération sensible
	 * spécifiée.
	 *
	 * @param cancelSensitiveOperationJsonRequest
	 *            la requête permettant de d'annuler une opération sensible en
	 *            cours.
	 * @return une réponse vide.
	 * @throws APIException
	 *             l'exception API.
	 */
	@DELETE
	@Path("operation")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	Response cancelSensitiveOperation(CancelSensitiveOperationRequest cancelSensitiveOperationJsonRequest)
			throws APIException;
	/**
	 * Edition Rib de confirmation
	 *
	 * @return le pdf contenant les données
	 * @throws APIException
	 *             l'exception API.
	 */
	@Path("operation/rib")
	@POST
	@OAuthFiltered
	@JwtFilteredNoAuth
	@Produces(MediaType.APPLICATION_JSON)
	@DynamicSecurityFiltered
	Response editionRib() throws APIException;

	/**
	 * Génère une graine pour une opération complexe en appelant la méthode
	 * homonyme d'une fabrique de graines.
	 *
	 * @param generateSeedOperationJsonRequest
	 *            la requête de génération de graine.
	 * @return la réponse de génétation de graine (vecteur d'opération).
	 * @throws APIException
	 *             l'exception API.
	 */
	@POST
	@Path("operation/generateSeed")
	@Produces(MediaType.APPLICATION_JSON)
	@OAuthFiltered(allowNotAuthenticated = true)
	@JwtFilteredNoAuth(allowNotAuthenticated = true)
	GenerateSeedOperationJsonResponse generateSeed(GenerateSeedOperationJsonRequest generateSeedOperationJsonRequest)
			throws APIException;

	/**
	 * Génère une graine pour une opération spécifique à
	 * l'authentification à deux facteurs en appelant la méthode homonyme d'une
	 * fabrique de graines. Cela permet de renouveler le token du client OAuth.
	 *
	 * @param generateSeedForTokenRenewalJsonRequest
	 *            la requête de génération de graine.
	 * @return la réponse de génétation de graine (vecteur d'opération).
	 * @throws APIException
	 *             l'exception API.
	 */
	@POST
	@Path("operation/generateSeedForTokenRenewal")
	@Produces(MediaType.APPLICATION_JSON)
	GenerateSeedOperationJsonResponse generateSeedForTokenRenewal(
			GenerateSeedOperationJsonRequest generateSeedForTokenRenewalJsonRequest) throws APIException;

	/**
	 * Cette méthode est dédiée à la récupération des données d'une opération
	 * par mobile pour affichage. Elle ne doit pas être utilisée par les autres
	 * canaux.
	 *
	 * @param identifiant
	 *            l'identifiant de l'opération.
	 * @param deviceVendor
	 *            le nom du fabriquant du device.
	 * @param deviceModel
	 *            le modèle du device.
	 * @param deviceSerialNumber
	 *            le numéro de série du device.
	 * @return les données de l'opération sensible.
	 * @throws APIException
	 *             l'exception API.
	 */
	@GET
	@Path("operation/{pathId}/params")
	@Produces(MediaType.APPLICATION_JSON)
	GetSensitiveOperationDataJsonResponse getSensitiveOperationData(@PathParam(value = "pathId") String identifiant,
			@HeaderParam(value = "deviceVendor") String deviceVendor,
			@HeaderParam(value = "deviceModel") String deviceModel,
			@HeaderParam(value = "deviceSerialNumber") String deviceSerialNumber) throws APIException;

	/**
	 * Permet d'initier une opération sensible en appelant la méthode homonyme
	 * d'une fabrique d'opérations.
	 *
	 * @param authentication
	 *            une info utilisateur ou client
	 * @param initiateSensitiveOperationJsonRequest
	 *            la requête permettant d'initier une opération sensible.
	 * @return une réponse l'identifiant de l'opération sensible générée en base
	 *         et afin de pouvoir effectuer un push.
	 * @throws APIException
	 *             l'exception API.
	 */
	@POST
	@Path("operation")
	@OAuthFiltered
	@JwtFilteredNoAuth
	@Produces(MediaType.APPLICATION_JSON)
	InitSensitiveOperationJsonResponse initiateSensitiveOperation(
			@HeaderParam(value = "Authentication") String authentication,
			InitSensitiveOperationJsonRequest initiateSensitiveOperationJsonRequest) throws APIException;

	/**
	 * Renvoi des modes d'authentifications concerné par une liste de clef de
	 * droits
	 * 
	 * @param authentication (HttpHeader)
	 * @param initiateSensitiveOperationJsonRequest
	 *            spécifiant les droits à controller
	 * @return une liste de type d'authentifications
	 * @throws APIException
	 */
	@POST
	@Path("operation/validation-modes/retrieve")
	@OAuthFiltered
	@JwtFilteredNoAuth
	@Produces(MediaType.APPLICATION_JSON)
	AllowedAuthenticationsResponse retrieveValidationMode(
			@HeaderParam(value = "Authentication") String authentication,
			InitSensitiveOperationJsonRequest initiateSensitiveOperationJsonRequest) throws APIException;

	/**
	 * Permet de tracer la réception du push sur pour une opération sensible en
	 * appelant la méthode homonyme de la fabrique d'opérations.
	 *
	 * @param identifiant
	 *            l'identifiant de l'opération sensible.
	 * @return une réponse vide.
	 * @throws APIException
	 *             l'exception API.
	 */
	@POST
	@Path("operation/{pathId}/xcanal/received")
	@Produces(MediaType.APPLICATION_JSON)
	Response traceOfReceptionOfPush(@PathParam(value = "pathId") String identifiant) throws APIException;

	/**
	 * Permet de déclencher le processus cross canal en appelant la méthode
	 * homonyme d'une fabrique d'opérations.
	 *
	 * @param authentication
	 *            une info utilisateur ou client
	 * @param operationId
	 *            l'identifiant de l'operation sensible.
	 * @param triggerCrossCanalJsonRequest
	 *            la requête de déclenchement du processus cross canal.
	 * @return une réponse l'identifiant de l'opération sensible générée en base
	 *         et afin de pouvoir effectuer un push.
	 * @throws APIException
	 *             l'exception API.
	 */
	@POST
	@Path("operation/{id}/xcanal")
	@OAuthFiltered
	@JwtFilteredNoAuth
	@Produces(MediaType.APPLICATION_JSON)
	TriggerCrossCanalResponse triggerCrossCanal(@HeaderParam(value = "Authentication") String authentication,
			@PathParam(value = "id") String operationId,
			TriggerCrossCanalRequest triggerCrossCanalJsonRequest) throws APIException;

	/**
	 * Valide une opération sensible en appelant la méthode homonyme d'une
	 * fabrique d'opérations.
	 *
	 * @param validateSensitiveOperationJsonRequest
	 *            la requête de validation d'une opérqtion sensible.
	 * @return une réponse vide.
	 * @throws APIException
	 *             l'exception API.
	 */
	@PUT
	@Path("xcanal-operation")
	@Produces(MediaType.APPLICATION_JSON)
	Response validateXcanalSensitiveOperation(CheckTotpInfos validateSensitiveOperationJsonRequest)
			throws APIException;

}
