/*
 * Registers MonRythmeApi as a Koin singleton that AuthenticatedRetrofitDefinition builds when a
 * module applies this declaration.
 */
package com.evvetia.phenix.android.core.api.data.monrythme

import com.evvetia.phenix.android.core.api.data.monrythme.api.MonRythmeApi
import org.koin.core.module.Module

object MonRythmeApiDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.apply {
            single<MonRythmeApi>(definition = AuthenticatedRetrofitDefinition)
        }
    }
}
