/*
 * The two transaction tabs, the DetailTab values without ACCOUNT_DETAIL.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.enums;

public enum TransactionTab {
    RECORDED_TRANSACTIONS,
    UPCOMING_TRANSACTIONS
}
