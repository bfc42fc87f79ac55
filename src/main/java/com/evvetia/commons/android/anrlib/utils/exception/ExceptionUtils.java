package com.evvetia.commons.android.anrlib.utils.exception;

import com.evvetia.anrlib.core.services.ANRLibCoreError;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.mobile.component.http.exceptions.APIException;
import com.evvetia.mobile.component.http.exceptions.FunctionalException;
import com.evvetia.mobile.component.http.exceptions.TechnicalException;

/**
 * Utils fonction Exception
 */
public final class ExceptionUtils {

    /**
     * Permet de transformer une ANRLibCoreError en APIException
     *
     *<p>
     *     Le retour est traduit de la façon suivante :<br>
     *     {@link com.evvetia.mobile.component.http.exceptions.TechnicalException TechnicalException} : Problème technique<br>
     *     {@link com.evvetia.mobile.component.http.exceptions.FunctionalException FunctionalException} : Problème fonctionnel<br>
     *     null si l'erreur n'est pas gérée<br>
     *</p>
     *
     * @param error l'erreur provenant du core
     * @return l'erreur gérée de niveau API
     */
    public static APIException getException(final ANRLibCoreError error) {
        APIException result = null;
        // Only errors named "AUTHENTICATION" are translated. Every other name returns null, and
        // callers must handle that.
        switch (error.getName()) {
            case "AUTHENTICATION": // AuthenticationError
                result = getFromAuthentication(error);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Permet de transformer une ANRLibCoreError issu du "authentication" module en APIException
     *
     * @param error l'erreur provenant du core
     * @return l'erreur gérée de niveau API
     */
    private static APIException getFromAuthentication(final ANRLibCoreError error) {
        // The cast relies on the name matching its type: an error named "AUTHENTICATION" must be
        // an AuthenticationError.
        final IAuthenticationService.AuthenticationError authenticationError = (IAuthenticationService.AuthenticationError) error;

        APIException result;
        // The reasons listed become FunctionalException. Any other reason, including one added to
        // the enum later, falls to default and becomes TechnicalException. Either way the message
        // is the enum constant's name.
        switch (authenticationError.getReason()) {
            case ACCOUNT_LOCKED:
            case BIOMETRY_FORBIDDEN:
            case MISSING_OAUTHTOKEN:
            case INVALID_TOTP:
            case ENROLLMENT_REQUEST_ALREADY_PENDING:
            case ENROLLMENT_TOO_MANY_DEVICES:
            case NOT_ENROLLED:
            case WRONG_INFORMATION:
            case WRONG_INFORMATION_LASTCHANCE:
            case UNKNOWN:
                result = new FunctionalException(authenticationError.getReason().name());
                break;
            default:
                result = new TechnicalException(authenticationError.getReason().name());
        }

        return result;
    }

    /**
     * Constructeur privé
     */
    private ExceptionUtils() {
        /* const */
    }

}
