/*
 * Koin factory that hands out the process-wide default FirebaseMessaging instance; scope and
 * parameters are ignored.
 */
package com.evvetia.axolotl.android.push

import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
val FirebaseMessagingFactory = object : Function2<Scope, ParametersHolder, FirebaseMessaging> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseMessaging = FirebaseMessaging.getInstance()
}
