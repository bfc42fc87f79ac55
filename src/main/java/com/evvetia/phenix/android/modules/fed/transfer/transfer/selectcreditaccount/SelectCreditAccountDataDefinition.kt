/*
 * Koin definition that builds the SelectCreditRepository data layer from a technical logger and
 * three API controllers for accounts, parameters and beneficiaries.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.AccountControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.BeneficiaryControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.ParametersControllerApi
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.data.SelectCreditRepository
import org.koin.core.definition.Definition

/**
 * The declared type is the concrete SelectCreditRepository, and each get is resolved only when the
 * lambda runs, so all four dependencies must be resolvable from that scope then.
 */
val selectCreditAccountDataDefinition: Definition<SelectCreditRepository> =
    {
        SelectCreditRepository(
            get<TechnicalLogger>(),
            get<AccountControllerApi>(),
            get<ParametersControllerApi>(),
            get<BeneficiaryControllerApi>()
        )
    }
