/*
 * Declares ServauApi as a Koin singleton built by ServauRetrofitProvider, so the service is
 * created once, on first resolution.
 */
package com.evvetia.phenix.android.core.api.data.servau

import com.evvetia.phenix.android.core.api.data.servau.api.ServauApi
import org.koin.core.module.Module

internal object ServauApiBeanDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module)  {
        module.single<ServauApi>(definition = ServauRetrofitProvider)
    }
}
