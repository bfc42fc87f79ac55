/*
 * Koin definition object that exposes the Android PackageManager from the context given to Koin.
 */
package com.evvetia.phenix.android.modules.fed.authent

import android.content.pm.PackageManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines the instanciation of the [PackageManager] instance
 *
 */
object PackageManagerDefinition :
    Function2<Scope, ParametersHolder, PackageManager> {

    /**
     * Needs an Android context declared to Koin at startup, otherwise androidContext() fails.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): PackageManager = scope.androidContext().packageManager
}
