/*
 * Enumerates three beneficiary screen kinds: the overview and two credit-selection hosts.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation;

public enum BeneficiaryScreen {
    OVERVIEW,
    SELECT_CREDIT_TABVIEWPAGER,
    SELECT_CREDIT_FRAGMENT
}
