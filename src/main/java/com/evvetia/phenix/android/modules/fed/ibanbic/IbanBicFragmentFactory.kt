/*
 * Supplies an IbanBicFragment for the module's navigation. The private constructor leaves the
 * shared instance as the only way to use it.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic

import com.evvetia.phenix.android.modules.fed.ibanbic.presentation.IbanBicFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * `IbanBicFragment` instance factory with all required dependencies.
 */
internal class IbanBicFragmentFactory private constructor() :
    Function2<Scope, ParametersHolder, IbanBicFragment> {

    /**
     * Returns a new fragment with no arguments on each call; neither the scope nor the parameters
     * are read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IbanBicFragment {
        return IbanBicFragment()
    }

    companion object {
        val instance = IbanBicFragmentFactory()
    }
}
