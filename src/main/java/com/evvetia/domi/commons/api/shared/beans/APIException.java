package com.evvetia.domi.commons.api.shared.beans;

import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseExceptionProxy;

import java.util.HashMap;
import java.util.Map;

public class APIException extends Exception implements ResponseExceptionProxy {

  /**
   * Keep this constant so that instances serialized earlier still deserialize.
   */
  private static final long serialVersionUID = 4513261359150317556L;

  /**
   * Broad category of the failure; getType exposes its value, 1 to 3.
   */
  public static enum APIExceptionType {

    /**
     * Exception technique
     */
    TECHNICAL_EXCEPTION(1),
    /**
     * Exception fonctionnelle
     */
    FUNCTIONNAL_EXCEPTION(2),
    /**
     * Autre exception
     */
    OTHER_EXCEPTION(3);

    private int value;

    private APIExceptionType(final int pVal) {
      value = pVal;
    }

    public int getValue() {
      return value;
    }
  }

  /**
   * Detailed failure code with a front value for clients and a back value for the service side.
   * The two are equal except for REQUEST_FORBIDDEN.
   */
  public static enum APIExceptionCode {
    GENERIC_ERROR(1),
    NOT_IMPLEMENTED(2),
    ENCODING_ERROR(3),
    AUTHENTIFICATION_CSRF(4),
    /*Le service ne répond pas normalement*/
    SERVICE_ERROR(5),
    /* Erreur en provenance du SMI */
    SMI(6),
    TIMEOUT(7),
    INVALID_SERVICE_VERSION(8),
    /**
     * Front 9, back 235: getValueOf(9) and getMappedValueOf(235) both give this constant, while
     * getMappedValueOf(9) falls back to GENERIC_ERROR.
     */
    REQUEST_FORBIDDEN(9, 235),
    MISSING_PARAMETER(10),
    INVALID_PARAMETER(11),
    DATA_NOT_FOUND(12),
    CACHE_KEY_NOT_FOUND(13),

    /* Erreur de blocage d'accès */
    ACCOUNT_LOCKED(101),
    /* Erreur mauvaise information */
    WRONG_INFORMATION(102),
    /* Erreur mauvaise information dernière chance */
    WRONG_INFORMATION_LAST_CHANCE(103),
    /* mot de passe expiré */
    PASSWORD_EXPIRE(104),
    /* Etat de première connexion */
    FIRST_ACCESS(105),
    /* ID Topaze expirée */
    ID_TOPAZE_EXPIRE(106),
    /* Mot de passe déjà utilisé */
    PASSWORD_ALREADY_USE(107),
    /* Biométrie interdite */
    BIOMETRY_FORBIDDEN(108),
    /* Pas de contrat */
    NO_CONTRACT(109),
    PASSWORD_BIRTHDAY_FOBIDDEN(110),


    /*Virement en doublon le même jour*/
    VIREMENT_EN_DOUBLON_24H(200),

    /*Pas de comptes débiteurs pour le virement*/
    TRANSFER_NO_DEBIT_ACCOUNTS(201),
    /*Pas de comptes créditeurs pour le virement*/
    TRANSFER_NO_CREDIT_ACCOUNTS(202),
    /*Virements : un seul compte créditeur existant ou autorisé*/
    TRANSFER_SINGLE_ELIGIBLE_ACCOUNT(203),
    /*Pas de comptes bénéficiaires*/
    NO_BENEFICIARY(204),
    /*Heure limite dépassée*/
    VSOT_INVALID_TIME(205),
    /*Virement plafonné*/
    VIREMENT_PLAFONT_DEPASSE(206),
    /*Virement en doublon le même jour et provision insuffisante*/
    VIREMENT_EN_DOUBLON_24H_ET_PROVISION_INSUFFISANTE(207),
    /*Pas de comptes*/
    NO_ACCOUNTS(300),
    /*Pas de comptes d'épargne*/
    NO_SAVINGS_ACCOUNTS(400),
    /* Erreur de contrôle OTP */
    OTP_VERIFICATION_ERROR(500),
    /* Problème lors de l'enrôlement OTP */
    ENROLLMENT_ERROR(501),
    OATH_GENERATE_ERROR(502),
    /* Saisie du code mobile bloquée */
    TOTP_BLOCKED(503),
    /* Dernière tentative de saisie du code mobile */
    TOTP_LAST_TRY(504),
    /* Code mobile OTP erroné */
    TOTP_WRONG_MCODE(505),
    /* L’enrôlement est refusé : le TOTP saisi est invalide */
    ENROLLMENT_TOTP_INVALID(506),
    /* [Dernière chance] L’enrôlement est refusé : le TOTP saisi est invalide */
    ENROLLMENT_TOTP_INVALID_LAST_TRY(507),
    /* L’enrôlement est refusé : le TOTP saisi est invalide la restauration est bloquée*/
    ENROLLMENT_TOTP_INVALID_BLOCKED(508),
    /* Code mobile OTP déjà utilisé */
    TOTP_ALREADY_USED(509),
    /* Enrôlement demandé avec confirmation */
    ENROLLMENT_PENDING(510),
    /* Enrôlement demandé avec confirmation, mais la confirmation n’a pas été effectué*/
    ENROLLMENT_SEED_NOT_FOUND(511),
    /* Impossible de réaliser un nouvel enrôlement, vous avez atteint le nombre maximal d’appareils*/
    ENROLLMENT_TOO_MANY_DEVICES_ENROLLED(512),
    /* Accès bloqué suite à des tentatives erronées d’authentification forte */
    CODE_RETOUR_BLOCAGE_ACCES(513),
    /* Tentative erronée de saisie du OTP. Nombre de tentatives atteint. */
    CODE_RETOUR_ERROR_OTP_LAST_TRY(514),
    /* Tentative erronée de saisie du OTP. Vérifiez votre code OTP puis réessayez. */
    CODE_RETOUR_ERROR_OTP(515),
    /* Erreur lors de la recherche des coordonnées Topaze */
    CODE_RETOUR_ERROR_COORDONNEES_TOPAZE(516),
    /* Aucune cible pour l'envoi d'une notification PUSH */
    CODE_RETOUR_ERROR_NO_TARGET_FOR_PUSH(517),
    EXPIRED_OTP(518),
    /* Numéro de téléphone non trouvé */
    CELLULAR_NUMBER_NOT_FOUND(520),
    /* Clé publique non trouvée*/
    PUBLIC_KEY_NOT_FOUND(521),
    /*Virement vers un compte livret*/
    VIREMENT_COMPTE_LIVRET(554),

    /* Erreur lors de la révocation des tokens*/
    DELETE_OAUTH_TOKEN_ERROR(600),
    /* Erreur lors de la récupération des tokens*/
    OAUTH_TOKENS_GETTER_ERROR(601),
    /* Habilitation insuffisante */
    UNSUFFICIENT_HABILITATION(700),
    /* Controle souscription assurance Erreur */
    CONTROLE_SOUSCRIPTION_ASSURANCE_ERREUR(800),
    /* Enregistrer Acte de gestion souscription assurance Erreur */
    ENREGISTRER_ACTE_GESTION_SOUSCRIPTION_ASSURANCE_ERREUR(801),
     /* Antivirus Check */
    ANTIVIRUS_CHECK(900),
    /* Mime Type */
    MIME_TYPE(901),
    /* Max File Size */
    MAX_FILE_SIZE(902),
    /* Min File Size */
    MIN_FILE_SIZE(2001),
    /* Erreur dans la validation des souscriptions en cours */
    SOUSCRIPTION_EPARGNE_EN_COURS(1000),
    /* Erreur dans la validation des souscriptions solde insuffisant */
    SOUSCRIPTION_EPARGNE_SOLDE_INSUFFISANT(1001),
    /* Erreur dans la validation des souscriptions controle */
    SOUSCRIPTION_EPARGNE_CONTROLE(1002),
    /* Erreur dans la validation des souscriptions produist detenue */
    SOUSCRIPTION_EPARGNE_PRODUIT_DEJA_DETENU(1003),
    ERR_CONTRAT_MONTAGE_PEL_AVEC_SIMULATION_EXISTANTE(1004),
    CREDIT_PREFERENCE_AUGMENTER_MONTANT_INFERIEUR_MINIMUM(1100),
    CREDIT_PREFERENCE_AUGMENTER_MONTANT_SUPERIEUR_MAXIMUM(1101),
    CREDIT_PREFERENCE_AUGMENTER_MONTANT_INFERIEUR_MONTANT_ACTUEL(1102),
    CONVERSION_RIB_IBAN_ERREUR(3000);

    /**
     * Enum constants are created before these static fields, so values() is complete when the maps
     * are built.
     */
    private static Map<Integer, APIExceptionCode> mapBackValues = initializeBackMap();
    private static Map<Integer, APIExceptionCode> mapFrontValues = initializeFrontMap();

    private int backValue;
    private int frontValue;

    /**
     * Single-value form: front and back are the same, e.g. TIMEOUT is 7 on both sides.
     */
    private APIExceptionCode(final int pBackValue) {
      frontValue = pBackValue;
      backValue = pBackValue;
    }

    private APIExceptionCode(final int pFrontValue, final int pBackValue) {
      frontValue = pFrontValue;
      backValue = pBackValue;
    }

    public int getBackValue() {
      return backValue;
    }

    public int getFrontValue() {
      return frontValue;
    }

    /**
     * Looks up by back value; unknown values, 0 included, give GENERIC_ERROR, never null.
     */
    public static APIExceptionCode getMappedValueOf(final int pVal) {
      APIExceptionCode rc = mapBackValues.get(pVal);

      if (rc == null) {
        // default value
        rc = GENERIC_ERROR;
      }

      return rc;
    }

    /**
     * Looks up by front value with the same GENERIC_ERROR fallback.
     */
    public static APIExceptionCode getValueOf(final int pVal) {
      APIExceptionCode rc = mapFrontValues.get(pVal);

      if (rc == null) {
        // default value
        rc = GENERIC_ERROR;
      }

      return rc;
    }

    /**
     * HashMap.put overwrites, so if two constants shared a value the later one in declaration
     * order would silently win. Values must stay unique per side.
     */
    private static Map<Integer, APIExceptionCode> initializeBackMap() {
      // Creating a new map to find a code from its back value
      final HashMap<Integer, APIExceptionCode> rc = new HashMap<Integer, APIExceptionCode>();

      // For all elements in the enumeration
      for (final APIExceptionCode apiExceptionCode : APIExceptionCode.values()) {
        // Add the value to the Map
        rc.put(apiExceptionCode.getBackValue(), apiExceptionCode);
      }

      return rc;
    }

    private static Map<Integer, APIExceptionCode> initializeFrontMap() {
      // Creating a new map to find a code from its front value
      final HashMap<Integer, APIExceptionCode> rc = new HashMap<Integer, APIExceptionCode>();

      // For all elements in the enumeration
      for (final APIExceptionCode apiExceptionCode : APIExceptionCode.values()) {
        // Add the value to the Map
        rc.put(apiExceptionCode.getFrontValue(), apiExceptionCode);
      }

      return rc;
    }
  }

  private APIExceptionCode code;
  private APIExceptionType type;

  /**
   * p_type and p_code must be non-null, since their names build the message, e.g.
   * "Exception:TECHNICAL_EXCEPTION : TIMEOUT".
   */
  public APIException(final APIExceptionType p_type, final APIExceptionCode p_code) {
    this(p_type, p_code, "Exception:" + p_type.name() + " : " + p_code.name());
  }

  @Override
  public String toString() {
    // Needs both type and code set, unlike getCode and getType, which map null to 0.
    return "Exception Type: " + this.getExceptionType().name() + " | " + "Exception Code: " + this
        .getExceptionCode().name() + " | " + "Exception : " + this.getMessage();
  }

  public APIException(final APIExceptionType p_type, final APIExceptionCode p_code,
      final String p_msg, final Throwable p_thw) {
    super(p_msg, p_thw);
    type = p_type;
    code = p_code;
  }

  public APIException(final APIExceptionType p_type, final APIExceptionCode p_code,
      final String p_msg) {
    this(p_type, p_code, p_msg, null);
  }

  /**
   * Untyped failures become OTHER_EXCEPTION with GENERIC_ERROR.
   */
  public APIException(final String p_msg, final Throwable p_thw) {
    this(APIException.APIExceptionType.OTHER_EXCEPTION,
        APIException.APIExceptionCode.GENERIC_ERROR, p_msg, p_thw);
  }

  public APIException(final String p_msg) {
    this(p_msg, null);
  }

  public APIException() {
    // The cast picks the String overload; a bare null would be ambiguous with the Throwable
    // constructor.
    this((String) null);
  }

  public APIException(final Throwable p_thw) {
    // The message stays null here, unlike Exception(Throwable), which copies the cause's toString.
    this(null, p_thw);
  }

  @Override
  public int getCode() {
    // Reports the front value, e.g. 9 for REQUEST_FORBIDDEN, or 0 when no code is set.
    return (code == null) ? 0 : code.getFrontValue();
  }

  public APIExceptionCode getExceptionCode() {
    return code;
  }

  public APIExceptionType getExceptionType() {
    return type;
  }

  @Override
  public int getType() {
    // Returns 1 to 3, or 0 when no type is set.
    return (type == null) ? 0 : type.getValue();
  }
}
