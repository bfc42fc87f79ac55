/*
 * Reads the change-space feature flag from the menu configuration and exposes it as a boolean use
 * case.
 */
package com.evvetia.phenix.android.modules.fed.menu.common.domain.usecases

import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.MenuConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule.MenuFeature

/**
 * Tells whether the configuration enables another space for the customer.
 */
internal class DefaultMenuUseCase(private val configuration: MenuConfiguration) : MenuFlagUseCase {

    /**
     * Always returns Success, so callers never see a failure from this use case; the configuration
     * lookup is the only source of the value.
     */
    override fun invoke(): Result<Boolean> = Result.Success(configuration.isFeatureEnabled(MenuFeature.CHANGE_SPACE))
}
