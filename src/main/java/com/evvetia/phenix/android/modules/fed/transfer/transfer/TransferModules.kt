/*
 * Gathers the Koin modules of every transfer step into one value, transferModules, so they can be
 * loaded together. Each step supplies its modules from its own package. The only definition made
 * here is a scope for TransferSharedModel.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.AmountModules.modules as amountModules
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.modules as characteristicsModules
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.TransferSharedModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.ConfirmationModule.modules as confirmationModules
import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.CreateCreditBeneficiaryModule.modules as createCreditBeneficiaryModules
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.selectCreditAccountModules
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.SelectDebitAccountModule.modules as selectDebitAccountModules
import com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.SummaryModule.modules as summaryModules
import org.koin.dsl.module

/**
 * Because the chain ends with listOf, the result is a list of Koin modules even where a step
 * exposes a single module.
 */
val transferModules = confirmationModules +
        summaryModules +
        characteristicsModules +
        amountModules +
        createCreditBeneficiaryModules +
        selectCreditAccountModules +
        selectDebitAccountModules +
        listOf(
            module {
                // Scoped, so each TransferSharedModel scope holds one instance, built with no
                // accounts, that is shared by everything resolved in that scope.
                scope<TransferSharedModel> {
                    scoped { TransferSharedModel() }
                }
            }
        )
