package com.evvetia.axolotl.android.push

import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.push.utils.PushDependencies
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
val ActivityPushHelperFactory = object : Function2<Scope, ParametersHolder, PushDependencies> {
    // Passes the holder itself, so the activity is read when it is needed, not once at resolution
    // time.
    override fun invoke(scope: Scope, parameters: ParametersHolder): PushDependencies =
        PushDependencies(scope.androidApplication(), scope.get<ActivityHolder>()
        )
}
