/*
 * Registers the payment-mobile module: it reports its source name, offers every
 * PaymentMobileTarget value as a target, declares no externals and dispatches start by target
 * name.
 */
package com.evvetia.phenix.android.modules.fed.paylib

import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.PaymentMobileModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.PaymentMobileModule.PaymentMobileTarget
import com.evvetia.phenix.android.modules.fed.paylib.presentation.PaylibInfoFragment

/**
 * The payment-mobile module: its information target opens the Paylib information screen.
 */
class PaylibModuleEntry(private val router: FragmentRouter) : PaymentMobileModule {

    override fun getSource(): String = PaymentMobileModule.PaymentMobileModuleSource.INSTANCE.source

    /**
     * Every enum value is listed, yet start accepts only INFOS; any other name throws
     * IllegalArgumentException.
     */
    override fun getTargets(): List<NavigationTarget> = PaymentMobileTarget.values().toList()

    override fun getExternals(): List<NavigationTarget> = emptyList()

    override fun start(target: NavigationTarget, arguments: Map<String, *>) {
        when (target.target) {
            // The arguments map is ignored; the fragment is shown with an empty map and true.
            PaymentMobileTarget.INFOS.targetName -> router.show(PaylibInfoFragment::class.java, emptyMap<String, Any>(), true)
            else -> throw IllegalArgumentException("${target.target} is not handled by PaylibModuleEntry")
        }
    }
}
