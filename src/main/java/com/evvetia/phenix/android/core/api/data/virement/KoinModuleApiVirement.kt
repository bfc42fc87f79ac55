/*
 * Wraps VirementModuleDefinition.instance in one Koin module, exposed as a list.
 */
package com.evvetia.phenix.android.core.api.data.virement

import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModuleApiVirement {

    val modules = listOf<Module>(module(moduleDeclaration = VirementModuleDefinition.instance))
}
