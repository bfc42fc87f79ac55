package com.evvetia.phenix.android.modules.fed.transfer.transfer

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.amountModules
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.characteristicsModules
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.TransferSharedModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.confirmationModules
import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.createCreditBeneficiaryModules
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.selectCreditAccountModules
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.selectDebitAccountModules
import com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.summaryModules
import org.koin.dsl.module

/**
 * Concatenates every step's module list and adds the shared-model module.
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
                // Scoped, so each TransferSharedModel scope holds one instance, built with a null
                // argument, that is shared by everything resolved in that scope.
                scope<TransferSharedModel> {
                    scoped { TransferSharedModel(null) }
                }
            }
        )
