package com.evvetia.servau.auth.mobile.commons;

import java.util.Map;

import org.apache.oltu.oauth2.client.HttpClient;
import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.apache.oltu.oauth2.client.response.OAuthClientResponse;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;

/**
 * HTTP client for OAuth calls: the caller picks the HTTP method and adds headers, and gets the
 * reply back as the requested OAuthClientResponse subclass; shutdown releases the client's
 * resources.
 */
public interface OAuthClient extends HttpClient {

	/**
	 * Client execute method.
	 */
	public <T extends OAuthClientResponse> T execute(OAuthClientRequest request, final Map<String, String> headers, final String requestMethod, Class<T> responseClass)
			throws OAuthSystemException, OAuthProblemException;

	/** Shutdown the internal {@link HttpClient} and other resource. */
	public void shutdown();
}
