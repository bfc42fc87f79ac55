/*
 * Routes start requests for the DSP2 module to its fragments. start compares the target's name
 * with the CONSENT and PAYMENT names of ConsentPaymentModule.Target. It logs a debug line and asks
 * the coordinator's router to show the matching fragment with no Bundle, ignoring the arguments
 * map.
 */
package com.evvetia.phenix.android.modules.fed.dsp2

import android.os.Bundle
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.ConsentPaymentModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.ConsentPaymentModule.Target
import com.evvetia.phenix.android.modules.fed.dsp2.consent.presentation.Dsp2ConsentFragment
import com.evvetia.phenix.android.modules.fed.dsp2.payment.presentation.Dsp2PaymentFragment

class Dsp2ModuleEntry(private val coordinator: Dsp2Coordinator) : ConsentPaymentModule {

    override fun getSource(): String = "Dsp2Module"

    /**
     * Advertises every Target constant, while start handles only CONSENT and PAYMENT.
     */
    override fun getTargets(): List<NavigationTarget> = Target.values().toList()

    override fun getExternals(): List<NavigationTarget> = emptyList()

    override fun start(target: NavigationTarget, arguments: Map<String, *>) {
        // Matching is by target name string, not by enum identity, and any other name throws
        // IllegalArgumentException.
        when (target.target) {
            Target.CONSENT.targetName -> {
                coordinator.monitor.logD("startConsent")
                coordinator.router.show(Dsp2ConsentFragment::class.java, null as Bundle?)
            }
            Target.PAYMENT.targetName -> {
                coordinator.monitor.logD("startPayment")
                coordinator.router.show(Dsp2PaymentFragment::class.java, null as Bundle?)
            }
            else -> throw IllegalArgumentException("${target.target} is not handled by Dsp2ModuleEntry")
        }
    }
}
