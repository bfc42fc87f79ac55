/*
 * Describes why a query failed: a Reason, an optional cause, the HTTP status (-1 when there is
 * none), optional headers and the raw response body. The static factories fix the reason and fill
 * in the parts that apply to it. getMessage and the is... checks read those fields back for
 * callers.
 */
package com.evvetia.mobile.component.http.http.events;

import com.evvetia.mobile.component.http.exceptions.APIException;
import com.evvetia.mobile.component.http.http.Query;

import okhttp3.Headers;

/**
 * Evénement d'échec
 */
public class FailureEvent extends QueryEventBase {

    /**
     * Code pour BadRequest
     */
    public static int HTTP_STATUS_BAD_REQUEST = 400;

    /**
     * Code pour Conflict
     */
    public static int HTTP_STATUS_CONFLICT = 409;

    /**
     * Code pour Forbidden
     */
    public static int HTTP_STATUS_FORBIDDEN = 403;

    /**
     * Code pour unauthorized
     */
    public static int HTTP_STATUS_UNAUTHORIZED = 401;

    /**
     * Code pour invalidGrantError
     */
    private static String INVALID_GRANT = "invalid_grant";

    /**
     * The factories here set only HTTP_STATUS, API_EXCEPTION, CLIENT_EXCEPTION, NO_INTERNET,
     * TIMEOUT and UNKNOWN_HOST themselves; any other value arrives through forSecurityError or a
     * public constructor.
     */
    public enum Reason {
        HTTP_STATUS, // un code inattendu a été retourné
        API_EXCEPTION,  // une exception lancée dans l'api appelante
        CLIENT_EXCEPTION, // une exception lancée dans l'api de query
        EXCEPTION,
        UNKNOWN,
        NO_INTERNET, // pas de connexion (ou très mauvaise)
        /**
         * Every value from WRONG_INFORMATION through OTP_EXPIRED makes isSecurityError true;
         * INVALID_PARAMETER and SECURITY_EXCEPTION below do not.
         */
        WRONG_INFORMATION,
        WRONG_INFORMATION_LASTCHANCE,
        ACCOUNT_LOCKED,
        MISSING_OAUTHTOKEN,
        NOT_ENROLLED,
        BIOMETRY_FORBIDDEN,
        INVALID_TOTP,
        TOTP_ALREADY_USED,
        ENROLLMENT_REQUEST_ALREADY_PENDING,
        ENROLLMENT_TOO_MANY_DEVICES,
        CODE_RETOUR_ERROR_COORDONNEES_TOPAZE,
        ENROLLMENT_NO_PHONE_NUMBER,
        ENROLLMENT_SEED_NOT_FOUND,
        STRONG_SECURITY_BLOCKED,
        OTP_EXPIRED,
        INVALID_PARAMETER,
        SECURITY_EXCEPTION,
        TIMEOUT,
        UNKNOWN_HOST,
    }
    /**
     * getMessage and the is... checks dereference this field, so a null reason makes them throw
     * NullPointerException.
     */
    private Reason reason;

    /**
     * forClientException wraps its cause in an APIException; forApiException stores the exception
     * exactly as it was passed.
     */
    private Throwable exception;

    private int httpStatus;

    /**
     * Only the six-argument constructor sets the headers; every other path leaves them null.
     */
    private Headers headers;

    private String responseBody;

    public static FailureEvent forApiException(Query query, Exception exception, int httpStatus, String responseBody) {
        return new FailureEvent(query, Reason.API_EXCEPTION, exception, httpStatus, responseBody);
    }

    public static FailureEvent forClientException(Query query, Exception exception) {
        // Because of the wrapper, getException returns the APIException, and getMessage for
        // CLIENT_EXCEPTION names the wrapper's class rather than the original cause's class.
        return new FailureEvent(query, Reason.CLIENT_EXCEPTION, new APIException(exception), -1, null);
    }

    public static FailureEvent forHttpStatus(Query query, int httpStatus, String responseBody) {
        return new FailureEvent(query, Reason.HTTP_STATUS, null, httpStatus, responseBody);
    }

    public static FailureEvent forHttpStatus(Query query, int httpStatus, String responseBody, Headers headers) {
        return new FailureEvent(query, Reason.HTTP_STATUS, null, httpStatus, responseBody, headers);
    }

    /**
     * No query is attached, so getQuery returns null for this event, and the exception stays null.
     */
    public static FailureEvent forNoInternet() {
        return new FailureEvent(null, Reason.NO_INTERNET, null, -1, null);
    }

    /**
     * The caller chooses the reason, so isSecurityError is true only when that reason is one of
     * the fifteen values it lists.
     */
    public static FailureEvent forSecurityError(Query query, Reason reason, Throwable exception, int httpStatus, String responseBody) {
        return new FailureEvent(query, reason, exception, httpStatus, responseBody);
    }

    public static FailureEvent forTimeout(Query query) {
        return new FailureEvent(query, Reason.TIMEOUT, null, -1, null);
    }

    public static FailureEvent forUnknownHost(Query query) {
        return new FailureEvent(query, Reason.UNKNOWN_HOST, null, -1, null);
    }

    public FailureEvent(Query query, Reason reason, Throwable exception, int httpStatus, String responseBody) {
        super(query) ;
        this.reason = reason ;
        this.exception = exception ;
        this.httpStatus = httpStatus ;
        this.responseBody = responseBody ;
    }

    public FailureEvent(Query query, Reason reason, Throwable exception, int httpStatus, String responseBody, Headers headers) {
        super(query) ;
        this.reason = reason ;
        this.exception = exception ;
        this.httpStatus = httpStatus ;
        this.headers = headers ;
        this.responseBody = responseBody ;
    }

    /**
     * A null exception gives null; an exception of any other type throws ClassCastException.
     */
    public APIException getApiException() {
        return (APIException) getException();
    }

    /**
     * @return message d'erreur, compréhensible
     */
    public String getMessage() {
        // For example, HTTP_STATUS with status 404 gives "Wrong HTTP Status 404", while a reason
        // without its own case, such as TIMEOUT, returns just its name, "TIMEOUT".
        switch (reason) {
            case HTTP_STATUS:
                return "Wrong HTTP Status " + getHttpStatus();
            case API_EXCEPTION :
                // A null exception makes this throw NullPointerException.
                return "API Exception : " + getApiException().getMessage();
            case CLIENT_EXCEPTION :
                // This needs a non-null exception, because both its class name and its message are
                // read.
                return "(" + getException().getClass().getName() + ") : " + getException().getMessage();
            case NO_INTERNET :
                // forNoInternet stores no exception, so an event built that way always gives "No
                // Internet".
                if (getException() == null) {
                    return "No Internet";
                }
                return "No Internet (" + getException().getClass().getName() + ") : " + getException().getMessage();
            default:
                return reason.name();
        }
    }

    public Throwable getException() { return exception; }

    public Headers getHeaders() {
        return headers;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public Reason getReason() {
        return reason ;
    }

    public String getStringResponse() {
        return responseBody;
    }

    public boolean isApiException() {
        return reason.equals(FailureEvent.Reason.API_EXCEPTION);
    }

    public boolean isClientException() {
        return reason.equals(FailureEvent.Reason.CLIENT_EXCEPTION);
    }

    public boolean isHttpStatusError() {
        return reason.equals(FailureEvent.Reason.HTTP_STATUS);
    }

    public boolean isInvalidGrant() {
        // The status is compared first, so a null body can only throw when the status is 400; for
        // example, 400 with a body containing invalid_grant returns true.
        return httpStatus == HTTP_STATUS_BAD_REQUEST && responseBody.contains(INVALID_GRANT);
    }

    public boolean isOnConflict() {
        // Only the status is checked, so this can be true whatever the reason is.
        return httpStatus == HTTP_STATUS_CONFLICT;
    }

    public boolean isTimeout() {
        return reason.equals(FailureEvent.Reason.TIMEOUT);
    }

    public boolean isSecurityError() {
        return reason.equals(FailureEvent.Reason.BIOMETRY_FORBIDDEN) || reason.equals(FailureEvent.Reason.TOTP_ALREADY_USED)
                || reason.equals(FailureEvent.Reason.ENROLLMENT_NO_PHONE_NUMBER) || reason.equals(FailureEvent.Reason.ENROLLMENT_REQUEST_ALREADY_PENDING)
                || reason.equals(FailureEvent.Reason.ENROLLMENT_SEED_NOT_FOUND) || reason.equals(FailureEvent.Reason.ENROLLMENT_TOO_MANY_DEVICES)
                || reason.equals(FailureEvent.Reason.CODE_RETOUR_ERROR_COORDONNEES_TOPAZE) ||reason.equals(FailureEvent.Reason.MISSING_OAUTHTOKEN)
                || reason.equals(FailureEvent.Reason.INVALID_TOTP) || reason.equals(FailureEvent.Reason.NOT_ENROLLED) ||
                reason.equals(FailureEvent.Reason.WRONG_INFORMATION) || reason.equals(FailureEvent.Reason.WRONG_INFORMATION_LASTCHANCE) ||
                reason.equals(FailureEvent.Reason.OTP_EXPIRED) || reason.equals(FailureEvent.Reason.STRONG_SECURITY_BLOCKED) ||
                reason.equals(FailureEvent.Reason.ACCOUNT_LOCKED);
    }
}
