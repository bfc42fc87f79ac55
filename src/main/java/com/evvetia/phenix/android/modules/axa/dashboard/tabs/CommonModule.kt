/*
 * Registers shared tab pieces: an AmountRepository single used by the account use case, and a
 * scoped TabCommonUtils.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.domain.AmountRepository
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.presentation.TabCommonUtils
import org.koin.core.module.Module

object CommonModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Scoped to a TabCommonUtils scope rather than the root scope.
        module.scope<TabCommonUtils> {
            // One instance exists per open scope of this type; closing that scope drops it, and a
            // new scope builds a new one.
            scoped<TabCommonUtils> { TabCommonPresentationDefinition.invoke(this, it) }
        }
        module.single<AmountRepository> { TabCommonDataDefinition.invoke(this, it) }
    }
}
