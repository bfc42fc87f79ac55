/*
 * Koin definition that builds DashboardNeedToShowBiometricPromptUseCase, which is registered as
 * the HomeCheckUseCase singleton. Its two get() calls resolve by constructor parameter type.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home

import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.usecase.DashboardNeedToShowBiometricPromptUseCase
import org.koin.core.definition.Definition

val DashboardSyncUseCaseDefinition: Definition<DashboardNeedToShowBiometricPromptUseCase> = {
    DashboardNeedToShowBiometricPromptUseCase(get(), get())
}
