/*
 * Koin factory that returns AndroidHttpLib.Initializer.create() on each resolution; neither the
 * scope nor the parameters are read.
 */
package com.evvetia.axolotl.android.push

import com.evvetia.mobile.component.http.AndroidHttpLib
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
val HttpInitializerFactory = object : Function2<Scope, ParametersHolder, AndroidHttpLib.Initializer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidHttpLib.Initializer =
        AndroidHttpLib.Initializer.create()
}
