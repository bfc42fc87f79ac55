/*
 * Exposes a single button for the no-contract screen. Its label is read once from resources when
 * the view model is built, and a click hands control to coordinator.handleIncomingAuthentication.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.nocontract

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.authent.AuthenticationFlowCoordinator
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.axabanque.fr.R

public class NoContractViewModel(
    public val resourcesRepository: ResourceProvider,
    public val coordinator: AuthenticationFlowCoordinator
) : ViewModel() {

    public val noContractButton: ButtonViewData.Basic = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.authentication_no_contract_button)
        onClick = { coordinator.handleIncomingAuthentication() }
    }
}
