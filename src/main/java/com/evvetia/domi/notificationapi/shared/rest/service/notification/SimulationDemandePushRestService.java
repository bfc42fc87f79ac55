package com.evvetia.domi.notificationapi.shared.rest.service.notification;

import com.evvetia.domi.notificationapi.shared.model.paylib.PaiementPayLibKafka;
import com.evvetia.domi.notificationapi.shared.model.v2.fonctionnalite.ParametrageFonctionnalite;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * <p>
 * Service REST de simulation des demandes de push<br/>
 * </p>
 */
@Path(SimulationDemandePushRestService.PATH)
public interface SimulationDemandePushRestService {
	/** Path base. */
	String PATH = "intra/rest/v1/simulation-demande-push";

	/**
	 * Simulation d'un push de paiement paylib.
	 */
	@Path("/paylib")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	Response paylib(PaiementPayLibKafka paiementPayLibKafka);

	/**
	 * Simulation d'un push de rendez-vous.
	 */
	@Path("/rendezVous")
	@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
	@POST
	Response rendezVous(@FormParam("id") String id, @FormParam("ancienIdentifiant") String ancienIdentifiant
			, @FormParam("clientsParticipants") List<String> clientsParticipants, @FormParam("codeEfs") String codeEfs
			, @FormParam("dateRdv") String dateRdv, @FormParam("heureDebut") String heureDebut
			, @FormParam("heureFin") String heureFin, @FormParam("codeTypeMiseAJour") String codeTypeMiseAJour
			, @FormParam("identifiantConseiller") String identifiantConseiller
			, @FormParam("lieu") String lieu, @FormParam("isRdvqDomiweb") String isRdvqDomiweb, @FormParam("objet") String objet
			, @FormParam("type") String type);

	/**
	 * Simulation d'un push de paramétrage de fonctionnalité.
	 */
	@Path("/parametrageFonctionnalite")
	@Consumes(MediaType.APPLICATION_JSON)
	@POST
	Response parametrageFonctionnalite(ParametrageFonctionnalite parametrageFonctionnalite);

	/**
	 * Appel de la validation de remise.
	 */
	@Path("/validationRemise")
	@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
	@POST
	Response validationRemise(@FormParam("codeEfs") String codeEfs
			, @FormParam("numeroPersonnePhysique") String numeroPersonnePhysique
			, @FormParam("numeroPersonneMorale") String numeroPersonneMorale
			, @FormParam("identifiantRemise") String identifiantRemise
	);
}
