/*
 * Account detail screen tabs; the filter repository checks sets of these for ACCOUNT_DETAIL.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.enums;

public enum DetailTab {
    ACCOUNT_DETAIL,
    RECORDED_TRANSACTIONS,
    UPCOMING_TRANSACTIONS
}
