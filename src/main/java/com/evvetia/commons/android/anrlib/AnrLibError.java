/*
 * Mutable error value pairing an Error constant with a display message; either field can be
 * replaced after construction, and neither is checked for null.
 */
package com.evvetia.commons.android.anrlib;

public class AnrLibError {

    /**
     * Failure categories the error can carry, spanning login, one-time code, secret, lock,
     * enrollment, profile and network cases.
     */
    public enum Error {
        LOGIN_ERROR_TOPAZE,
        LOGIN_ERROR,
        LOGIN_ALREADY_ENROLLED,
        WRONG_INFORMATION,
        PASSWORD_WRONG_INFORMATION,
        WRONG_INFORMATION_LAST_CHANCE,
        ACCOUNT_LOCKED,
        LOGIN_ERROR_CODE_SECRET,
        TOTP_WRONG_MCODE,
        TOTP_LAST_TRY,
        TOTP_BLOCKED,
        INVALID_TOKEN,
        BAD_SECRET,
        BAD_SECRET_LAST_TRY,
        LOCKED_ACCESS,
        ENROLLMENT_PENDING,
        ENROLLMENT_TOO_MANY_DEVICES_ENROLLED,
        ENROLLMENT_SEED_NOT_FOUND,
        ENROLLMENT_NO_PHONE_NUMBER,
        ENROLLMENT_NO_CONNECTION_FOR_TOO_LONG,
        EDITPROFILE_NO_AVATAR_SELECTED,
        NO_NETWORK,
        SMI
    }

    private Error errorCode;
    private CharSequence message;

    /**
     * Both values are stored as given, so getErrorCode and getMessage return null if null was
     * passed.
     */
    public AnrLibError(Error errorCode, CharSequence message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public Error getErrorCode() {
        return errorCode;
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setErrorCode(Error errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Takes a String, which is stored in the CharSequence field; the constructor accepts any
     * CharSequence.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
