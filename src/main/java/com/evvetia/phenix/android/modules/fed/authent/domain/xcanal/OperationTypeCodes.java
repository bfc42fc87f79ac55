package com.evvetia.phenix.android.modules.fed.authent.domain.xcanal;

import com.evvetia.phenix.android.modules.fed.authent.domain.IntEnums;

/**
 * Operation type codes of a cross-channel validation, held as ints: a value is the code's ordinal
 * plus one.
 */
public final class OperationTypeCodes {

    private static final String[] NAMES = {
            "EDIT_IBANBIC_PART", "EDIT_IBANBIC_PRO", "VIR_HSEPA_PART", "VIR_HSEPA_PRO", "VIR_SEPA",
            "MODIF_BENEF_PART", "MODIF_BENEF_PRO", "VIS_IBANBIC_BENEF", "CDE_CHEQUE_PART", "CDE_CHEQUE_PRO",
            "CSLT_HAB_PART", "CSLT_HAB_PRO", "PROTEC_INT_PART", "PROTEC_INT_PRO", "SIGN_ESIGN_PART",
            "SIGN_ESIGN_PRO", "RECUP_DONPERSO_PART", "RECUP_DONPERSO_PRO", "VIS_PROFINV", "OPP_CB",
            "SCRT_BCR_ELIOZ", "PLAFOND_CB", "PLAFOND_VIR", "ACC_CONTRAT", "MODIF_MAIL", "VIRTUALIS",
            "MBLT_BCR", "PMT_SSCTT", "ACT_CB", "AJOUT_CSTMT", "RECUP_PIN", "GEOBLCK_PART", "GEOALERT_PART",
            "PAYMENT_3DS", "UNKNOWN"
    };

    /**
     * Every code, in declaration order.
     */
    public static int[] values() {
        return IntEnums.values(NAMES.length);
    }

    /**
     * The name of the code held as value.
     */
    public static String name(int value) {
        return NAMES[IntEnums.ordinal(value)];
    }
}
