package com.evvetia.anrlib.core.services.authentication;

import com.evvetia.anrlib.core.model.response.Response;
import com.evvetia.anrlib.core.services.ANRLibCoreError;
import com.evvetia.mobile.component.security.http.events.SessionOpened;
import com.evvetia.mobile.component.security.model.AuthenticationMode;
import com.evvetia.mobile.component.security.model.User;

import org.jdeferred.Deferred;

/**
 * Service d'authentification.
 */
public interface IAuthenticationService {

    /**
     * Authentifie l'utilisateur avec son MCode
     *
     * @param login Login
     * @param mCode MCode
     */
    Deferred<SessionOpened, AuthenticationError, Void> authenticateByMCode(String login, String mCode);

    /**
     * Authentifie l'utilisateur avec son mot de passe.
     *
     * @param login Login
     * @param mdp   Mot de passe.
     */
    Deferred<SessionOpened, AuthenticationError, Void> authenticateByPassword(String login, String mdp);

    /**
     * Permet de récupérer le token technique dialogué entre l'appli mobile et le module NDI.
     *
     * @param login Login.
     * @param mdp   Mot de passe.
     */
    Deferred<User, AuthenticationError, Void> getAccessCode(String login, String mdp);

    /**
     * Authentifie l'utilisateur avec un MCode entre 2 services Topaze
     *
     * @param login   Login.
     * @param mCode   MCode saisi par l'utilisateur.
     * @param payload Identifiant unique de la transaction Topaze.
     * @param url     Url de redirection
     * @param mode    Mode d'authentification
     */
    Deferred<Void, AuthenticationError, Void> crossCanalAuthenticate(final String login, final String mCode, final String payload, final String url, final AuthenticationMode mode);

    /**
     * Authentifie l'utilisateur avec son MCode.
     *
     * @param login   Login.
     * @param mCode   MCode saisi par l'utilisateur.
     * @param payload Identifiant unique de la transaction Topaze.
     * @param url     Url de redirection.
     */
    Deferred<Void, AuthenticationError, Void> crossCanalAuthenticateByMCode(String login, String mCode, String payload, String url);

    /**
     * @param login       Login.
     * @param fingerprint Doigt empreinte.
     * @param deviceId    Identifiant du refresh token obtenu suite à l'enrôlement initial.
     */
    Deferred<Void, AuthenticationError, Void> crossCanalAuthenticateByBiometry(String login, String fingerprint, String deviceId, String deviceUID);

    /**
     * Valide l'utilisateur avec son MCode.
     *
     * @param login   Login.
     * @param mCode   MCode saisi par l'utilisateur
     * @param payload Identifiant unique de la transaction Topaze.
     * @param url     Url de redirection.
     */
    Deferred<Void, AuthenticationError, Void> crossCanalValidateByMCode(String login, String mCode, String payload, String url);

    /**
     * Same as the four-argument form, plus upgradeSecurityLevelMobile. The flag is a boxed
     * Boolean, so callers can pass null. The promise resolves with no value (Void), fails with
     * AuthenticationError and reports no progress.
     */
    Deferred<Void, AuthenticationError, Void> crossCanalValidateByMCode(String login, String mCode, String payload, String url, Boolean upgradeSecurityLevelMobile);

    /**
     * Valide l'utilisateur avec son appli Oath.
     *
     * @param login   Login.
     * @param code    Code Oath.
     * @param payload Identifiant unique de la transaction Topaze.
     * @param url     Url de redirection.
     */
    Deferred<Void, AuthenticationError, Void> crossCanalValidateByOathOtp(String login, String code, String payload, String url);

    /**
     * Oath OTP counterpart of the overload above, with the same extra boxed Boolean flag and the
     * same promise types.
     */
    Deferred<Void, AuthenticationError, Void> crossCanalValidateByOathOtp(String login, String code, String payload, String url, Boolean upgradeSecurityLevelMobile);

    /**
     * Déconnecte l'utilisateur.
     */
    void closeSession();

    /**
     * Authentification forte : enrôlement.
     *
     * @param login Login.
     * @param mCode MCode saisi par l'utilisateur.
     * @return Promesse de déclenchement de l'enrôlement.
     */
    Deferred<SessionOpened, AuthenticationError, Void> strongAuthenticateByMCode(String login, String mCode);

    /**
     * Authentification forte avec un lecteur d'empreintes.
     *
     * @param login       Login.
     * @param fingerprint Valeur de l'empreinte de l'utilisateur.
     * @return Promesse de déclenchement de l'enrôlement.
     */
    Deferred<SessionOpened, AuthenticationError, Void> strongAuthenticateByBiometry(String login, String fingerprint);

    /**
     * Crée une nouvelle graine de connexion pour l'utilisateur.
     */
    Deferred<Void, AuthenticationError, Void> createNewSeed();

    /**
     * Crée une nouvelle graine de connexion pour l'utilisateur.
     *
     * @param token Token de de l'operation
     * @param force Cas ou la demande de regénération peut être créé. Ex ajout de carte
     */
    Deferred<Void, AuthenticationError, Void> createNewSeed(String token, boolean force);

    /**
     * Token Apigee récupéré après l'authentification
     */
    Deferred<String, AuthenticationError, Void> apigeeToken(String code);

    /**
     * Reconnexion Apigee via un mobileID
     *
     * @param code     code retourné par topaze
     * @param mobileId id mobile
     */
    Deferred<String, AuthenticationError, Void> apigeeTokenMobile(String code, String mobileId);

    /**
     * Erreur fonctionnelle remontée par le service d'authentification
     */
    class AuthenticationError extends ANRLibCoreError {
        /**
         * Value returned by getName. It matches the name of Type.AUTHENTICATION, so either one can
         * be used to tell these errors apart.
         */
        public static final String AUTHENTICATION = "AUTHENTICATION";
        /**
         * Set once by a constructor and never changed afterwards. It is null only when a caller
         * passes null.
         */
        private Reason reason;

        /**
         * Keeps the Response that the base constructor created, so getResponse never returns null
         * for this form.
         */
        public AuthenticationError(final Reason reason) {
            super();
            this.reason = reason;
        }

        /**
         * Replaces the base Response with the given one and discards the one the base constructor
         * created. Passing null makes getResponse return null.
         */
        public AuthenticationError(final Reason reason, final Response response) {
            super();
            this.reason = reason;
            this.response = response;
        }

        public Reason getReason() {
            return reason;
        }

        @Override
        public String getName() {
            return AUTHENTICATION;
        }

        @Override
        public Type getType() {
            return Type.AUTHENTICATION;
        }

        /**
         * Returns the same inherited field as the base method, so overriding it changes nothing.
         */
        @Override
        public Response getResponse() {
            return response;
        }

        /**
         * Constants can be appended safely. Reordering them changes their ordinal() values, which
         * breaks any code that stores or compares ordinals.
         */
        public enum Reason {
            UNKNOWN,
            NO_INTERNET,
            /**
             * Mauvaise saisie d'un champ d'authentification.
             */
            WRONG_INFORMATION,
            /**
             * Mauvaise saisie d'un champ d'authentification. Il ne reste qu'une dernière chance pour l'utilisateur.
             */
            WRONG_INFORMATION_LASTCHANCE,
            /**
             * Nombre de saisies de champs d'authentification incorrectes atteint. Compte verrouillé.
             */
            ACCOUNT_LOCKED,
            /**
             * Le token n'est plus valide.
             */
            MISSING_OAUTHTOKEN,
            /**
             * Device UID inconnu. Nécessite un enrôlement.
             */
            NOT_ENROLLED,
            /**
             * Code Retour Biometrie Decommision
             */
            BIOMETRY_FORBIDDEN,
            /**
             * Code OTP invalide
             */
            INVALID_TOTP,
            /**
             * Code OTP déjà utilisé
             */
            TOTP_ALREADY_USED,

            /**
             * Un enrôlement est déjà en cours.
             */
            ENROLLMENT_REQUEST_ALREADY_PENDING,

            /**
             * Nombre max d'enrolements atteint
             */
            ENROLLMENT_TOO_MANY_DEVICES,

            /**
             * Coordonnées injoignable
             */
            CODE_RETOUR_ERROR_COORDONNEES_TOPAZE,

            /**
             * Enrollement téléphone inconnu
             */
            ENROLLMENT_NO_PHONE_NUMBER,

            /**
             * Graine d'enrôlement inconnue
             */
            ENROLLMENT_SEED_NOT_FOUND,

            STRONG_SECURITY_BLOCKED,
            /**
             * Code OTP expiré
             */
            OTP_EXPIRED,
            /**
             * Paramètre invalide
             */
            INVALID_PARAMETER,
            /**
             * Opération introuvable
             */
            OPERATION_NOT_FOUND,

            /**
             * le delai maxi d'attente est dépassé
             */
            TIMEOUT

        }
    }
}
