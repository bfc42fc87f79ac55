/*
 * Loads the saving-account settings for an account number through the saving API and emits them as
 * a SavingAccountModel, or null when the call gives no result or no body. Before emitting, it
 * turns a ceiling equal to the maximum amount into null.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.data.repositories

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.data.AmountConstants
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models.SavingAccountModel
import kotlinx.coroutines.flow.FlowCollector

internal class GetSavingAccountFlow(
    private val repository: SavingDetailRepositoryImpl,
    private val accountNumber: String,
) {
    suspend operator fun invoke(collector: FlowCollector<SavingAccountModel?>) {
        repository.monitor.logD("getSavingAccount")
        val call = repository.distriSavingApi.getSavingAccountUsingGET(accountNumber)
        val savingAccount = call.quickCallApi(repository.monitor, "getSavingAccount").let { callResult ->
            callResult?.body
        }
        val model = if (savingAccount != null) {
            // A ceiling equal to the maximum amount means there is no ceiling
            val isAmountMax = savingAccount.ceilingAmount != null &&
                    savingAccount.ceilingAmount == AmountConstants.MAX_AMOUNT
            var epsilonCeilingAmount = savingAccount.ceilingAmount
            // Example: a ceiling equal to MAX_AMOUNT becomes null, while any other ceiling value
            // passes through unchanged.
            if (isAmountMax) epsilonCeilingAmount = null
            // Only the ceiling is adjusted; minimum amount, nominal rate and account type are
            // copied as received.
            SavingAccountModel(
                epsilonCeilingAmount,
                minimumAmount = savingAccount.minimumAmount,
                nominalRate = savingAccount.nominalRate,
                accountType = savingAccount.accountType
            )
        } else {
            null
        }
        collector.emit(model)
    }
}
