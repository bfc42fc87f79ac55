/*
 * Registers the feature in a Koin module: the fragment and the view model as factories without
 * qualifiers, and the repository interface as a single.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary

import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.domain.CreditBeneficiaryRepository
import org.koin.core.module.Module

object CreateCreditBeneficiaryModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            factory(null, CreateCreditBeneficiaryFragmentFactory)
            factory(null, CreateCreditBeneficiaryViewModelFactory)
            // With createdAtStart false, one repository is built lazily on first request and
            // shared by every view model.
            single<CreditBeneficiaryRepository>(null, false, CreateCreditBeneficiaryDataFactory)
        }
    }
}
