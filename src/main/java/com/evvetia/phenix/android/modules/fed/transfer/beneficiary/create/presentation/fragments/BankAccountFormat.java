/*
 * Two ways to enter the beneficiary's bank account: IBAN with BIC, or RIB.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.fragments;

public enum BankAccountFormat {
    IBAN_BIC,
    RIB;
}
