/*
 * Koin factory that returns AndroidPushLib.Initializer.create(), matching the HTTP initializer
 * factory; the scope and parameters are unused.
 */
package com.evvetia.axolotl.android.push

import com.evvetia.mobile.component.push.AndroidPushLib
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
val PushInitializerFactory = object : Function2<Scope, ParametersHolder, AndroidPushLib.Initializer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidPushLib.Initializer = AndroidPushLib.Initializer.create()
}
