package com.evvetia.servau.securityapi.shared.rest.service;

import com.evvetia.domi.commons.api.shared.beans.APITechnicalException;
import com.evvetia.servau.securityapi.shared.rest.FeatureLimit;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Définition des opérations publiques du service System du ServAu.
 */
@Path("/system")
public interface SystemResource {

	/**
	 * Efface le verrou associé à une fonctionnalité pour un identifiant donné
	 * pour la personne spécifiée par un numéro de système d'information et un
	 * espace de fonctionnement.
	 *
	 * @param identifiant
	 *            l'identifiant
	 * @param nomFonctionnalite
	 *            le nom de la fonctionnalité.
	 * @param si
	 *            le système d'information.
	 * @param efs
	 *            espace de fonctionnement.
	 * @return la réponse vide après suppression du verrou associé à la
	 *         fonctionnalité.
	 * @throws APITechnicalException
	 *             l'exception technique de l'API.
	 */
	@DELETE
	@Path("/feature-limit/{efs}-{si}-{identifier}/{featureName}")
	@Produces(MediaType.APPLICATION_JSON)
	Response deleteFeatureAccessLimit(@PathParam(value = "efs") String efs, @PathParam(value = "si") String si,
			@PathParam(value = "identifier") String identifiant, @PathParam(value = "featureName") String nomFonctionnalite)
			throws APITechnicalException;

	/**
	 * Supprime les verrous de fonctionnalité au global pour la personne
	 * spécifiée par un numéro de système d'information et un espace de
	 * fonctionnement.
	 *
	 * @param nomFonctionnalite
	 *            le nom de la fonctionnalité. 
	 * @param si
	 *            le système d'information.
	 * @param efs
	 *            l'espace de fonctionnement.
	 * @return une réponse vide avec dans l'en-tête la cause de succès ou non de
	 *         l'opération.
	 * @throws APITechnicalException
	 *             l'exception technique de l'API.
	 */
	@DELETE
	@Path("/feature-limit/{efs}-{si}/{featureName}")
	@Produces(MediaType.APPLICATION_JSON)
	Response deleteFeatureGlobalLimit(@PathParam(value = "efs") String efs, @PathParam(value = "si") String si,
			@PathParam(value = "featureName") String nomFonctionnalite) throws APITechnicalException;

	/**
	 * Récupère la fonctionnalité disposant d'un verrou pour le système
	 * d'information et l'efs spécifié.
	 *
	 * @param featureName
	 *            le nom de la fonctionnalité.
	 * @param si
	 *            le système d'information.
	 * @param efs
	 *            l'espace de fonctionnement.
	 * @return une réponse l'ensemble des verrous associés à la fonctionnalité
	 *         spécifiée pour le si et l'efs voulu.
	 * @throws APITechnicalException
	 *             l'exception technique de l'API.
	 */
	@GET
	@Path("/feature-limit/{efs}-{si}/{featureName}")
	@Produces(MediaType.APPLICATION_JSON)
	FeatureLimit getFeatureFeatureGlobalLimit(@PathParam(value = "efs") String efs, @PathParam(value = "si") String si,
			@PathParam(value = "featureName") String featureName) throws APITechnicalException;

	/**
	 * Vérifie si la fonctionnalité s'est vue verrouiller avec le système
	 * d'information et l'efs spécifié.
	 *
	 * @param featureName
	 *            le nom de la fonctionnalité.
	 * @param si
	 *            le système d'information.
	 * @param efs
	 *            l'espace de fonctionnement.
	 * @return une réponse vide avec en header l'info du succès de l'opération.
	 * @throws APITechnicalException
	 *             l'exception technique de l'API.
	 */
	@GET
	@Path("/feature-limit/{efs}-{si}-{identifier}/{featureName}")
	@Produces(MediaType.APPLICATION_JSON)
	Response isFeatureAccessLimitExceeded(@PathParam(value = "efs") String efs, @PathParam(value = "si") String si,
			@PathParam(value = "identifier") String identifiant, @PathParam(value = "featureName") String featureName) throws APITechnicalException;

}
