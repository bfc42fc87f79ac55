/*
 * Outcome of a currency rule check: valid, or an error with its message.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.rules

sealed class RuleResult {
    data class Error(val errorMessage: String) : RuleResult()
    object Valid : RuleResult()
}
