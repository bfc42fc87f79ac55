package com.evvetia.anrlib.core.services.operation;

import com.evvetia.anrlib.core.model.response.Response;
import com.evvetia.anrlib.core.requests.operation.ValidateSensibleOperationRequest;
import com.evvetia.anrlib.core.services.ANRLibCoreError;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.mobile.component.http.exceptions.APIException;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.security.model.SecuChannel;
import com.evvetia.servau.securityapi.shared.rest.GetSensitiveOperationDataJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.InitSensitiveOperationJsonResponse;

import org.jdeferred.Deferred;

/**
 * Contract for validating and preparing sensitive operations. Every method except
 * register3DSNotification returns a Deferred, and the caller attaches its done and fail callbacks
 * to that Deferred. The MCode, biometry and password validations fail with ANRLibCoreError. The
 * data, seed, hash and choice methods fail with AuthenticationError.
 */
public interface IOperationsService {

    /**
     * Valider une opération sensible par MCode
     *
     * @param operationId : L'identifiant de l'opération à valider
     * @param mcode       : Le mcode saisie par l'utilisateur
     * @return Une {@link Deferred} permettant de préciser les callback de réussite et de fail
     */
    Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByMCode(String operationId, String mcode, String pcode, Object body);

    /**
     * Valider une opération sensible par MCode
     *
     * @param operationId : L'identifiant de l'opération à valider
     * @param mcode       : Le mcode saisie par l'utilisateur
     * @param method      : La méthode HTTP utilisée pour envoyer la requête
     * @return Une {@link Deferred} permettant de préciser les callback de réussite et de fail
     */
    Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByMCode(String operationId, String mcode, String pcode, Object body, QueryBuilder.HttpMethod method);

    /**
     * MCode validation that takes one ValidateSensibleOperationRequest instead of the separate
     * arguments of the two overloads above. It returns the same Deferred type, so callers handle
     * the result the same way.
     */
    Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByMCode(final ValidateSensibleOperationRequest validateSensibleOperationRequest);

    /**
     * Valider une opération sensible par biométrie externe
     *
     * @param validateSensibleOperationRequest : La requête permettant de valider une opération sensible
     * @return Une {@link Deferred} permettant de préciser les callback de réussite et de fail
     */
    Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByExternalBiometry(final ValidateSensibleOperationRequest validateSensibleOperationRequest);

    /**
     * Valider une opération sensible par biométrie
     *
     * @param operationId : L'identifiant de l'opération à valider
     * @param mcode       : Le mcode saisie par l'utilisateur
     * @return Une {@link Deferred} permettant de préciser les callback de réussite et de fail
     */
    Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByBiometry(String operationId, String mcode, String pcode, Object body);

    /**
     * Valider une opération sensible par biométrie
     *
     * @param operationId : L'identifiant de l'opération à valider
     * @param mcode       : Le mcode saisie par l'utilisateur
     * @param method      : La méthode HTTP utilisée pour envoyer la requête
     * @return Une {@link Deferred} permettant de préciser les callback de réussite et de fail
     */
    Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByBiometry(String operationId, String mcode, String pcode, Object body, QueryBuilder.HttpMethod method);

    /**
     * Valider une opération sensible par biométrie
     *
     * @param validateSensibleOperationRequest : La requête permettant de valider une opération sensible
     * @return Une {@link Deferred} permettant de préciser les callback de réussite et de fail
     */
    Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByBiometry(final ValidateSensibleOperationRequest validateSensibleOperationRequest);

    /**
     * Valider une opération sensible par password
     *
     * @param operationId : L'identifiant de l'opération à valider
     * @param mcode       : Le mcode saisie par l'utilisateur
     * @return Une {@link Deferred} permettant de préciser les callback de réussite et de fail
     */
    Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByPassword(String operationId, String mcode, String pcode, Object body);

    /**
     * Valider une opération sensible par password
     *
     * @param validateSensibleOperationRequest : La requête permettant de valider une opération sensible
     * @return Une {@link Deferred} permettant de préciser les callback de réussite et de fail
     */
    Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByPassword(final ValidateSensibleOperationRequest validateSensibleOperationRequest);

    /**
     * Réaliser une opération sensible
     *
     * @param validateSensibleOperationRequest : La requête permettant de valider une opération sensible
     * @return Une {@link Deferred} permettant de préciser les callback de réussite et de fail
     */
    Deferred<String, ANRLibCoreError, Void> validateOperation(final ValidateSensibleOperationRequest validateSensibleOperationRequest);

    /**
     * Réaliser une opération sensible
     *
     * @param operationId : L'identifiant de l'opération à valider
     * @param body        : Le corps de la requête
     * @return Une {@link Deferred} permettant de préciser les callback de réussite et de fail
     */
    Deferred<String, ANRLibCoreError, Void> validateOperation(String operationId, String method, Object body);

    /**
     * Enregistrer un utilisateur pour recevoir une notification push lors de la prochaine opération sensible
     *
     * @param token : Le token
     */
    void register3DSNotification(String token);

    /**
     * Supprimer une opération
     */
    Deferred<String, APIException, Void> deleteOperation(final String caseID, final String operationID);

    /**
     * Récupérer les données liées à une opération sensible
     *
     * @param operationId : L'identifiant de l'opération à valider
     * @return La requête contenant les informations liées à une opération sensible
     */
    Deferred<GetSensitiveOperationDataJsonResponse, IAuthenticationService.AuthenticationError, Void> getOperationData(final String operationId);

    /**
     * Récupérer les données liées à une opération sensible
     *
     * @param operationId  : L'identifiant de l'opération à valider
     * @param invalidateMe : Indique s'il faut invalider
     * @return La requête contenant les informations liées à une opération sensible
     */
    Deferred<GetSensitiveOperationDataJsonResponse, IAuthenticationService.AuthenticationError, Void> getOperationData(final String operationId, final Boolean invalidateMe);

    /**
     * Envoyer une requête pour initialiser les numéros d'opération et le nombre de chiffres
     *
     * @param operationId            : L'identifiant de l'opération à modifier
     * @param pinPadIdentifier       : Identifiant du pavé numérique
     * @param operationNumbersDigits : Le nombre de chiffre pour chaque numéro d'opération
     * @return Une {@link Deferred} permettant de préciser les callback de réussite et de fail
     */
    Deferred<InitSensitiveOperationJsonResponse, IAuthenticationService.AuthenticationError, Void> getSensitiveData(String operationId, String pinPadIdentifier, String operationNumbersDigits);

    /**
     * Générer une graine pour une opération sensible
     *
     * @param operationId : L'identifiant de l'opération en cours
     * @return Une Deferred de la réponse
     */
    Deferred<String, IAuthenticationService.AuthenticationError, Void> generateSeedOperation(final String operationId);

    /**
     * Hashes the given password asynchronously. The result arrives as a String through the
     * Deferred, and any failure is reported as an AuthenticationError rather than thrown.
     */
    Deferred<String, IAuthenticationService.AuthenticationError, Void> hashPassword(final String password);

    /**
     * Permet de choisir le mode d'authentification pour valider l'opération
     *
     * @param operationId  : L'identifiant de l'opération en cours
     * @param mcodeChecked : Indique si le mcode est déjà saisie
     * @param secuChannel  : Représente le canal de sécurité utilisé
     * @return Une Deferred de la réponse
     */
    Deferred<Void, IAuthenticationService.AuthenticationError, Void> chooseMcode(String operationId, String mcodeChecked, SecuChannel secuChannel);

    /**
     * Modifie le mcode
     *
     * @param operationId : L'identifiant de l'opération en cours
     * @param mcode       : Le mcode à utiliser
     * @return Une Deferred void
     */
    Deferred<Void, Exception, Void> modifyMcode(String operationId, String mcode);

    /**
     * Error that carries an HTTP status and a message. Its name is always FUNCTIONAL and its type
     * is always Type.FUNCTIONAL, so callers can tell it apart from other ANRLibCoreError instances
     * by either one.
     */
    class FunctionalError extends ANRLibCoreError {
        public static final String NAME = "FUNCTIONAL";
        private int httpStatus;
        /**
         * getMessage returns this field, and both constructors set it.
         */
        private String message;

        /**
         * This constructor leaves the inherited response field unassigned and keeps only the
         * status and the message.
         */
        public FunctionalError(final int httpStatus, final String message) {
            this.httpStatus = httpStatus;
            this.message = message;
        }

        /**
         * The message is read from the response body, so the response must not be null. A null
         * response throws NullPointerException before the error is built.
         */
        public FunctionalError(final int httpStatus, final Response response) {
            this.httpStatus = httpStatus;
            this.response = response;
            this.message = response.getBodyResponse();
        }

        /**
         * Returned exactly as given to the constructor. No range is checked, so any int, including
         * zero or a negative value, is kept.
         */
        public int getHttpStatus() {
            return httpStatus;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String getName() {
            return NAME;
        }

        @Override
        public Type getType() {
            return Type.FUNCTIONAL;
        }
    }
}
