package com.evvetia.commons.android.anrlib.beans;

/**
 * Screens of the enrollment flow. The name of the current step is kept in the preferences.
 */
public enum EnrollmentStep {
    PRE_CONTROLS,
    MULTI_DEVICE,
    SECURITY_CODE,
    QR_CODE,
    QR_CODE_ADVICE,
    BANK_CARD_INFORMATION,
    BANK_CARD_OTP,
    BANK_CARD_MCODE,
    CONFIRMATION,
    POST_CONFIRMATION,
    BIOMETRY_PRESENTATION,
    BIOMETRY_ACTIVATION,
    MANDATORY_ENROLLMENT,
    CHANGE_MCODE,
    PIN_CODE_CHANGE,
    EDIT_PROFILE
}
