package com.evvetia.mobile.component.http.rest;

import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseExceptionProxy;

/**
 * Result object that characterized result of an REST call.
 * Contains an object T that is response, if it'snt error response will be null.
 * Set restRequest that has been use for make the call.
 * statusCode of the call.
 * apiException can be set if API encountering issue.
 * exception can have being throws if system issue during the call.
 * noInternetCheck for determine if internet was down.
 * 
 * @param <T>
 *            Class of the response Object
 */
@Deprecated
public class Result<T> {

    /**
     * response.
     */
    private T response;

    /**
     * restRequest.
     */
    private RestRequest<T> restRequest;

    /**
     * statusCode.
     */
    private int statusCode;

    /**
     * apiException.
     */
    private ResponseExceptionProxy apiException;

    /**
     * exception.
     */
    private Throwable exception;

    /**
     * noInternetCheck.
     */
    private boolean noInternetCheck;

    /**
     * Getter for the field <code>apiException</code>.
     * 
     * @return a {@link ResponseExceptionProxy}
     *         object.
     */
    public ResponseExceptionProxy getApiException() {
        // Set only from a non-2xx body that parses as an ApiResponse carrying an exception. Also
        // set for a 2xx reply whose response type is null or Void, which onPostExecute then
        // ignores.
        return apiException;
    }

    /**
     * Getter for the field <code>exception</code>.
     * 
     * @return a {@link Throwable} object.
     */
    public Throwable getException() {
        // Any Throwable from the background work, including failures while parsing a success body
        // or inside onBeforeSuccessAsync.
        return exception;
    }

    /**
     * Getter for the field <code>response</code>.
     * Response can be null, return apiException or exception for cause.
     * 
     * @return a T object.
     */
    public T getResponse() {
        // Null when the status is not 2xx, when the response type is null or Void, or when an
        // exception occurred first.
        return response;
    }

    /**
     * Getter for the field <code>restRequest</code>.
     * 
     * @return a {@link RestRequest} object.
     */
    public RestRequest<T> getRestRequest() {
        return restRequest;
    }

    /**
     * Getter for the field <code>statusCode</code>.
     * 
     * @return a int.
     */
    public int getStatusCode() {
        // 0 when no reply was received, either offline or after an exception before the response.
        return statusCode;
    }

    /**
     * return true if no internet connection was available for the call.
     * 
     * @return a boolean.
     */
    public boolean isNoInternet() {
        // True only when the connectivity check found no network; in that case no request was
        // sent.
        return noInternetCheck;
    }

    /**
     * Setter for the field <code>apiException</code>.
     * 
     * @param anApiException
     *            a {@link ResponseExceptionProxy}
     *            object.
     */
    public void setApiException(final ResponseExceptionProxy anApiException) {
        apiException = anApiException;
    }

    /**
     * Setter for the field <code>exception</code>.
     * 
     * @param anException
     *            a {@link Throwable} object.
     */
    public void setException(final Throwable anException) {
        exception = anException;
    }

    /**
     * Setter for the field <code>noInternet</code>.
     * 
     * @param anNoInternet
     *            a boolean.
     */
    public void setNoInternet(final boolean anNoInternet) {
        noInternetCheck = anNoInternet;
    }

    /**
     * Setter for the field <code>response</code>.
     * 
     * @param aResponse
     *            a T object.
     */
    public void setResponse(final T aResponse) {
        response = aResponse;
    }

    /**
     * Setter for the field <code>restRequest</code>.
     * 
     * @param aRestRequest
     *            a {@link RestRequest} object.
     */
    public void setRestRequest(final RestRequest<T> aRestRequest) {
        restRequest = aRestRequest;
    }

    /**
     * Setter for the field <code>statusCode</code>.
     * 
     * @param aStatusCode
     *            a int.
     */
    public void setStatusCode(final int aStatusCode) {
        statusCode = aStatusCode;
    }
}
