/*
 * Wraps OidcBeanDefinitions in one Koin module whose singletons are not created eagerly at start.
 */
package com.evvetia.phenix.android.core.api.data.oidc

import org.koin.dsl.module

internal object KoinModuleApiOidc {

    val modules = listOf(
        module(createdAtStart = false, moduleDeclaration = OidcBeanDefinitions)
    )

}
