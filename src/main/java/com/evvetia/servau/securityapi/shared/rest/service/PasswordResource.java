package com.evvetia.servau.securityapi.shared.rest.service;

import com.evvetia.domi.commons.api.shared.beans.APIException;
import com.evvetia.domi.commons.api.shared.beans.APIFunctionnalException;
import com.evvetia.domi.commons.api.shared.beans.APITechnicalException;
import com.evvetia.servau.auth.mobile.serveur.filter.token.OAuthFiltered;
import com.evvetia.servau.auth.mobile.serveur.filter.token.jwt.JwtFilteredNoAuth;
import com.evvetia.servau.exception.thrift.data.FunctionnalException;
import com.evvetia.servau.exception.thrift.data.TechnicalException;
import com.evvetia.servau.securityapi.shared.rest.ModifyPasswordJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.PasswordHashJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.PasswordRecoveryJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.PasswordStrengthJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.PasswordStrengthJsonResponse;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Définition des operqtions relatives aux mot de passe
 */
@Path("/")
public interface PasswordResource {

	/**
	 * Récupère le niveau d'un mot de passe, selon sa fermeté, en appelant la
	 * méthode homonyme d'une fabrique de mots de passe.
	 *
	 * @param checkPasswordStrengJsonRequest
	 *            la requête de vérification de la fermeté du mot de passe.
	 * @return une réponse la complexité du mot de passe.
	 * @throws APIException
	 *             l'exception API.
	 */
	@POST
	@Path("password/checkStrength")
	@OAuthFiltered
	@JwtFilteredNoAuth
	@Produces(MediaType.APPLICATION_JSON)
	PasswordStrengthJsonResponse checkStrength(PasswordStrengthJsonRequest checkPasswordStrengJsonRequest)
			throws APIException;

	/**
	 * Permet de récupérer les infos d'un client qui a été authentifié et qui
	 * veut modifier son mot de passe.
	 *
	 * @param si            le système d'information.
	 * @param efs           l'espace de fonctionnement.
	 * @param accessCode    le code d'accès du porteur.
	 * @return une réponse hash avec la graine de référence inclus à grainetter
	 *         pour définir un nouveau mot de passe.
	 * @throws APITechnicalException l'exception API technique.
	 */
	@POST
	@Path("password/hash/{si}/{efs}/{access}")
	@OAuthFiltered
	@JwtFilteredNoAuth
	@Produces(MediaType.APPLICATION_JSON)
    PasswordHashJsonResponse getPasswordHashInfo(@PathParam(value = "si") String si, @PathParam(value = "efs") String efs,
			@PathParam(value = "access") String accessCode) throws APITechnicalException;

	/**
	 * Modifie un mot de passe en appelant la méthode homonyme d'une fabrique de mots de passe.
	 *
	 * @param modifyPasswordJsonRequest la requête de modification du mot de passe.
	 * @return une réponse vide.
	 * @throws APIException l'exception API.
	 */
	@POST
	@Path("password")
	@OAuthFiltered
	@JwtFilteredNoAuth
	@Produces(MediaType.APPLICATION_JSON)
	Response modifyPassword(ModifyPasswordJsonRequest modifyPasswordJsonRequest) throws APIException;

	/**
	 * Définit le mot de passe d'un client CAP suite à une récupération de mot de passe (mot de passe oublié).
	 * Cette méthode appelle la méthode homonyme de la fabique de mot de passe.
	 *
	 * @param passwordRecoverJsonRequest la requête permettant la reconstruction du mot de passe.
	 * @return la réponse permettant l'opération.
	 * @throws APIException                  l'exception API.
	 * @throws APIFunctionnalException       l'exception API fonctionnelle.
	 * @throws TechnicalException            l'exception technique de l'API.
	 * @throws FunctionnalException          l'exception fonctionnelle de l'API.
	 */
	@POST
	@Path("password/recovery")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	Response recoverPassword(PasswordRecoveryJsonRequest passwordRecoverJsonRequest)
			throws APIException, APIFunctionnalException, TechnicalException, FunctionnalException;

}
