package com.evvetia.servau.securityapi.shared.rest.service;

import com.evvetia.servau.auth.mobile.commons.bean.CheckTotpInfos;
import com.evvetia.servau.securityapi.shared.rest.CreateTokensJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.ValidateMobileStrongAuthJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.service.error.AuthentException;

import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * Ce service permet d'effectuer une authentification forte sur mobile
 */
@Path("")
public interface MobileStrongAuthService {

	/**
	 * Permet d'appeler le service SGAS et SSPN d'authentification forte sur un
	 * serveur tiers
	 *
	 * @param credentials
	 *            : Credentials de l'utilisnon n'authentifié
	 * @param clientId
	 *            : Identifiant du client souhaitant utiliser le service
	 * @param clientSecret
	 *            : Identifiant secret du client souhaitant utiliser le service
	 * @param secuChannel
	 *            : SspnSgasPrincipalMobile
	 * @return cookie et en entête de la réponse HttpCode de retour du serveur
	 *         SGAS/SSPN
	 * @throws AuthentException
	 *             Exception à la problématique Authentification
	 */
	@POST
	@Path("oath/authenticate")
	@Produces(MediaType.APPLICATION_JSON)
	public ValidateMobileStrongAuthJsonResponse authenticateByMobileOtp(CheckTotpInfos credentials,
			@HeaderParam("X-EVVETIA-ClientId") String clientId, @HeaderParam("X-EVVETIA-ClientSecret") String clientSecret,
			@HeaderParam("X-EVVETIA-SecuChannel") String secuChannel) throws AuthentException;

	/**
	 * 
	 * 
	 * Ce service permet de tracer une authentification forte sur l'ensemble des
	 * tokens associés à une clef iprsonne (ifps + siexpole) de tous les canaux
	 * différent du canal source pour les utilisateurs résidant dans un autre SI
	 * que celui du serveur.
	 * 
	 * @param createTokensRequest
	 * @throws AuthentException
	 */
	@POST
	@Path("xcanal-authenticate")
	@Produces(MediaType.APPLICATION_JSON)
	public void performXCanalAuthentication(CreateTokensJsonRequest createTokensRequest) throws AuthentException;

}
