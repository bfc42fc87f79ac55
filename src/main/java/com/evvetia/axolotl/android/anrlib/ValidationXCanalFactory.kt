package com.evvetia.axolotl.android.anrlib

import com.evvetia.axolotl.android.anrlib.utils.anrlib.validationxcanal.XCanalValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ValidationXCanalFactory : (Scope, ParametersHolder) -> XCanalValidator {
    override fun invoke(p1: Scope, p2: ParametersHolder): XCanalValidator {
        // All three validator dependencies come from the scope by inferred type; p2 is unused.
        return XCanalValidator(
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
