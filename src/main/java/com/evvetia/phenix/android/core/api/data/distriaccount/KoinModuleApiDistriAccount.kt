/*
 * Registers DistriAccountApi as a Koin singleton built by the shared factory, which receives the
 * definition scope and parameters.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount

import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModuleApiDistriAccount {

    val modules: List<Module> = listOf(
        module {
            single {
                DistriAccountRetrofitFactory.factory.invoke(
                    this,
                    it
                )
            }
        }
    )
}
