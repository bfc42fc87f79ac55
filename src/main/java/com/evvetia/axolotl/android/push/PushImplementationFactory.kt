/*
 * Koin factory that builds AnrNotificationPush as the CatalogUpdater from the application plus
 * eleven further dependencies resolved from the scope.
 */
package com.evvetia.axolotl.android.push

import com.evvetia.axolotl.android.common.technicalcatalog.CatalogUpdater
import com.evvetia.axolotl.android.push.implementation.AnrNotificationPush
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
val PushImplementationFactory = object : Function2<Scope, ParametersHolder, CatalogUpdater> {
    // Each scope.get() infers its type from the constructor parameter at its position, so every
    // such type needs a Koin definition or resolution fails.
    override fun invoke(scope: Scope, parameters: ParametersHolder): CatalogUpdater =
        AnrNotificationPush(
            scope.androidApplication(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
