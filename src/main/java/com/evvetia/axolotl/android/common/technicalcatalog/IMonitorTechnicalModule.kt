/*
 * Supplies the Timber and AndroidUtil Koin qualifiers, nested under Params, so injection can
 * select a binding by these string values.
 */
package com.evvetia.axolotl.android.common.technicalcatalog

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.QualifierValue

object IMonitorTechnicalModule {
    object Params {

        object Timber : Qualifier {
            override val value: QualifierValue
                get() = "Timber"
        }

        object AndroidUtil : Qualifier {
            override val value: QualifierValue
                get() = "AndroidUtil"
        }
    }
}
