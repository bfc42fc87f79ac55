/*
 * Holds two string constants, a transaction-id key and a contract-number key, both prefixed with
 * BudjetModule.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

import org.jetbrains.annotations.NotNull;

/**
 * BudjetModuleKeys refers to the budjet module keys.
 */

public final class BudjetModuleKeys {
    @NotNull
    public static final String transactionIdKey = "BudjetModule.TransactionId";
    @NotNull
    public static final String contractNumberKey = "BudjetModule.ContractNumber";
}
