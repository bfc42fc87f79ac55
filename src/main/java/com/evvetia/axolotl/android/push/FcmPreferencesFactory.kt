/*
 * Koin factory that builds PushPreferences over a private shared-preferences file, so push
 * settings persist across launches.
 */
package com.evvetia.axolotl.android.push

import android.content.Context
import com.evvetia.axolotl.android.push.utils.PushPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
val FcmPreferencesFactory = object : Function2<Scope, ParametersHolder, PushPreferences> {
    // Uses the application context, not an activity, so the preferences outlive any screen.
    override fun invoke(scope: Scope, parameters: ParametersHolder): PushPreferences =
        PushPreferences(scope.androidApplication().getSharedPreferences("FCMHelper", Context.MODE_PRIVATE))
}
