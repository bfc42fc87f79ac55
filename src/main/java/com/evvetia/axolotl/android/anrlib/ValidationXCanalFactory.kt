package com.evvetia.axolotl.android.anrlib

import com.evvetia.axolotl.android.anrlib.utils.anrlib.validationxcanal.XCanalValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ValidationXCanalFactory : (Scope, ParametersHolder) -> XCanalValidator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): XCanalValidator {
        // All three validator dependencies come from the scope by inferred type; parameters is unused.
        return XCanalValidator(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
