/*
 * Declares a JAX-RS endpoint that takes a multipart form by POST at v1/oauth/csvPush and answers
 * with JSON, receiving the raw form as RESTEasy's MultipartFormDataInput.
 */
package com.evvetia.domi.notificationapi.shared.rest.service.notification;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.jboss.resteasy.plugins.providers.multipart.MultipartFormDataInput;

@Path(CSVRestService.PATH)
public interface CSVRestService {

	/**
	 * Base path, joined with /csvPush to form the full resource path.
	 */
	String PATH = "v1/oauth";

	@Path("/csvPush")
	@Produces({MediaType.APPLICATION_JSON})
	@Consumes(MediaType.MULTIPART_FORM_DATA)
	@POST
	Response envoyerCsvPush(MultipartFormDataInput formulaire);
}
