/*
 * Koin definition that builds TransferCapabilityRepositoryImpl from a technical logger and the
 * ParametersControllerApi.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.ParametersControllerApi
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.data.TransferCapabilityRepositoryImpl
import org.koin.core.definition.Definition

/**
 * The declared type is the concrete Impl class, and the same ParametersControllerApi type also
 * feeds the SelectCreditRepository definition.
 */
val transferCommonDataDefinition: Definition<TransferCapabilityRepositoryImpl> =
    {
        TransferCapabilityRepositoryImpl(
            get<TechnicalLogger>(),
            get<ParametersControllerApi>()
        )
    }
