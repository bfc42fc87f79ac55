package com.evvetia.phenix.android.modules.fed.menu.common.domain.usecases

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.MenuConfiguration

/**
 * Declares no body, so every MenuFlagUseCase member must already have a default.
 */
internal class DefaultMenuUseCase(configuration: MenuConfiguration) : MenuFlagUseCase
