/*
 * Koin definition that builds an ErrorDialogBuilder and injects its resourcesRepository from the
 * container through get() type inference.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.ErrorDialogBuilder
import org.koin.core.definition.Definition

val CreateSharedViewModelDefinition: Definition<ErrorDialogBuilder> = {
    ErrorDialogBuilder(resourcesRepository = get())
}
