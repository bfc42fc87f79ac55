/*
 * Registers SavingsB2BApi as a Koin singleton, so SavingsB2bApiProvider builds it once, on first
 * request.
 */
package com.evvetia.phenix.android.core.api.b2b.data.savings

import com.evvetia.phenix.android.core.api.b2b.data.savings.api.SavingsB2BApi
import org.koin.core.module.Module

object SavingsB2bApiDefinition : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single<SavingsB2BApi>(definition = SavingsB2bApiProvider)
    }
}
