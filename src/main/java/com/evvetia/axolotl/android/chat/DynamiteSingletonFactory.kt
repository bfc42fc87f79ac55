package com.evvetia.axolotl.android.chat

import com.google.android.gms.dynamite.b
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for the MapConsumer binding; scope and parameters are unused.
 */
object DynamiteSingletonFactory: Function2<Scope, ParametersHolder, b> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): b {
        return b()
    }
}
