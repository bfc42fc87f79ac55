/*
 * Turns each AuthentException that reaches the JAX-RS runtime into an HTTP response with an empty
 * body, after logging its message and stack trace.
 */
package com.evvetia.servau.securityapi.shared.rest.service.error;

import com.evvetia.domi.commons.api.shared.beans.APIException;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Provider
public class AuthentExceptionMapper implements ExceptionMapper<AuthentException> {

	private static final Logger LOGGER = LoggerFactory.getLogger(AuthentExceptionMapper.class);
	
	@Override
	public Response toResponse(final AuthentException exception) {
		
		LOGGER.error(exception.getMessage(), exception);
		
		// Only FUNCTIONNAL_EXCEPTION maps to 401; every other type, such as TECHNICAL_EXCEPTION
		// from AuthentTechnicalException or a null type, gives 500.
		final Response.Status status = exception.getExceptionType() == APIException.APIExceptionType.FUNCTIONNAL_EXCEPTION  ? Response.Status.UNAUTHORIZED : Response.Status.INTERNAL_SERVER_ERROR;
		
		return Response.status(status).build();
	}
}
