/*
 * Declares the DSP2 module's navigation names: one source and two targets. Each target reports the
 * source's name through getSource, which ties every target back to this module.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules

import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationSource
import com.evvetia.axolotl.android.common.navigation.NavigationTarget

/**
 * Navigation contract of the DSP2 module: consents and payments asked by third party providers.
 */
interface ConsentPaymentModule : NavigationModule {

    object Source : NavigationSource {
        override fun getSource(): String = "Dsp2Module"
    }

    /**
     * Each target name is the source name, ".Target." and the constant; for example, PAYMENT gives
     * "Dsp2Module.Target.PAYMENT".
     */
    enum class Target(val targetName: String) : NavigationTarget {
        CONSENT("Dsp2Module.Target.CONSENT"),
        PAYMENT("Dsp2Module.Target.PAYMENT");

        override fun getTarget(): String = targetName

        /**
         * Source.source reads the source object's getSource, so every target here returns
         * "Dsp2Module".
         */
        override fun getSource(): String = Source.source
    }
}
