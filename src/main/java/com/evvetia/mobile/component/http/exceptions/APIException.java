package com.evvetia.mobile.component.http.exceptions;

import java.util.HashMap;
import java.util.Map;

/**
 * defini un pb technique lors de l appel de l api.
 */
public class APIException extends RuntimeException {

    private static final long serialVersionUID = 4513261359150317556L;

    /**
     * La famille de l'exception.
     */
    private APIExceptionType type;

    /**
     * Le code de l'exception.
     */
    private APIExceptionCode code;

    public APIException(APIExceptionType type, APIExceptionCode code) {
        // Default message, for example "Exception:TECHNICAL_EXCEPTION : TIMEOUT".
        this(type, code, "Exception:" + type.name() + " : " + code.name());
    }

    /**
     * Type and code print as null when not set. The message-only and cause-only constructors leave
     * both null.
     */
    @Override
    public String toString() {
        StringBuilder chaine = new StringBuilder();
        chaine.append("Exception Type: ").append(this.type == null ? null : this.type.name()).append(" | ");
        chaine.append("Exception Code: ").append(this.code == null ? null : this.code.name()).append(" | ");
        chaine.append("Exception : ").append(this.getMessage());
        return chaine.toString();
    }

    public APIException(APIExceptionType type, APIExceptionCode code, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
        this.code = code;
    }

    public APIException(APIExceptionType type, APIExceptionCode code, String message) {
        this(type, code, message, null);
    }

    /**
     * @param detailMessage
     *            message total
     */
    public APIException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * @param detailMessage
     *            message total
     * @param throwable
     *            the exception cause.
     */
    public APIException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * @param throwable
     *            the exception cause
     */
    public APIException(Throwable throwable) {
        super(throwable);
    }

    /**
     * 
     * @return le code appli.
     */
    public int getCode() {
        // Gives 0 when no code was given, for example TIMEOUT gives 7.
        return this.code == null ? 0 : code.getFrontValue();
    }

    /**
     * 
     * @return le code de l'erreur.
     */
    public APIExceptionCode getExceptionCode() {
        return this.code;
    }

    /**
     * 
     * @return retour l'enum type de l'erreur.
     */
    public APIExceptionType getExceptionType() {
        return this.type;
    }

    /**
     * 
     * @return la valeur du type de l'erreur.
     */
    public int getType() {
        // Gives 0 when no type was given, for example FUNCTIONNAL_EXCEPTION gives 2.
        return this.type == null ? 0 : type.getValue();
    }

    public enum APIExceptionType {
        TECHNICAL_EXCEPTION(1), FUNCTIONNAL_EXCEPTION(2), OTHER_EXCEPTION(3);

        private int value;

        private APIExceptionType(int value) {
            this.value = value;
        }

        /**
         * 
         * @return la valeur du type.
         */
        public int getValue() {
            return value;
        }
    }

    /**
     * Constants are not in numeric order (109 comes before 108). Lookups go through
     * mapFrontValues, so declaration order does not matter.
     */
    public enum APIExceptionCode {
        GENERIC_ERROR(1),
        AUTHENTIFICATION_CSRF(4),
        TIMEOUT(7),
        INVALID_PARAMETER(11),
        ACCOUNT_LOCKED(101),
        WRONG_INFORMATION(102),
        WRONG_INFORMATION_LAST_CHANCE(103),
        PASSWORD_EXPIRE(104),
        PASSWORD_ALREADY_USE(107),
        NO_CONTRACT_AVAILABLE(109),
        BIOMETRY_FORBIDDEN(108),
        TOTP_BLOCKED(503),
        TOTP_LAST_TRY(504),
        TOTP_WRONG_MCODE(505),
        TOKEN_WRONG_MCODE(506),
        TOKEN_LAST_TRY(507),
        TOKEN_BLOCKED(508),
        TOTP_ALREADY_USED(509),
        ENROLLMENT_REQUEST_ALREADY_EXIST(510),
        ENROLLMENT_SEED_NOT_FOUND(511),
        ENROLLMENT_TOO_MANY_DEVICES(512),
        CODE_RETOUR_ERROR_COORDONNEES_TOPAZE(513),
        OTP_EXPIRED(518),
        DATA_NOT_FOUND(519),
        ENROLLMENT_NO_PHONE_NUMBER(520);

        /**
         * Enum constants are created before this static field, so values() is fully populated when
         * the map is built. The constructor must not read this map, because it is still null at
         * that point.
         */
        private static Map<Integer, APIExceptionCode> mapFrontValues = initializeFrontMap();

        private int frontValue;

        private APIExceptionCode(int value) {
            this.frontValue = value;
            this.backValue = value;

        }

        /**
         * 
         * @param value
         *            le code front
         * @return la valeur si trouvé, générique sinon.
         */
        public static APIExceptionCode getValueOf(int value) {
            // Unknown codes fall back to GENERIC_ERROR, so an unlisted value such as 999 maps to
            // 1. If two constants shared a value, the later one would win in the map.
            APIExceptionCode result = mapFrontValues.get(value);
            return result == null ? GENERIC_ERROR : result;
        }

        private static Map<Integer, APIExceptionCode> initializeFrontMap() {
            Map<Integer, APIExceptionCode> mapFrontValues = new HashMap<Integer, APIExceptionCode>();
            for (APIExceptionCode code : APIExceptionCode.values()) {
                mapFrontValues.put(code.getFrontValue(), code);
            }
            return mapFrontValues;
        }

        private int backValue;

        /**
         * retourne le code front de l'erreur, qui normalement correspond au code backend.
         * 
         * @return le code.
         */
        public int getFrontValue() {
            return frontValue;
        }

    }

}
