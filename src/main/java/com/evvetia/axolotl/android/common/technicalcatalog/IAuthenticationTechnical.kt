/*
 * Provides Koin qualifiers whose values name the phenix-anrlib AnrLib and AnrLibCore bindings,
 * letting injection pick between the two.
 */
package com.evvetia.axolotl.android.common.technicalcatalog

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.QualifierValue

object IAuthenticationTechnical {
    object AnrLib : Qualifier {
        override val value: QualifierValue
            get() = "phenix-anrlib.AnrLib"
    }

    object AnrLibCore : Qualifier {
        override val value: QualifierValue
            get() = "phenix-anrlib.AnrLibCore"
    }
}
