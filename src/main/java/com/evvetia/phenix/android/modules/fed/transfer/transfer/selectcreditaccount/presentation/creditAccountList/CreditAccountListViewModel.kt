/*
 * Holds the screen state for a list of creditable accounts: a LiveData for the accounts, a loading
 * flag, and two information cards built once, at construction, from string resources. Tapping the
 * clickable card asks the coordinator to show the invalid-transfer dialog. The transfer shared
 * model is resolved on demand from a Koin scope. Any running loadJob is cancelled when the
 * ViewModel is cleared.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.creditAccountList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.AccountItem as CreditableAccountViewData
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.TransferSharedModel
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.axabanque.fr.R
import kotlinx.coroutines.Job
import org.koin.java.KoinJavaComponent

class CreditAccountListViewModel(
    val resourceRepository: ResourceProvider,
    val dispatcherService: IDispatcherService,
    val coordinator: TransferCoordinator
) : ViewModel() {

    /**
     * Stays null until a load is started elsewhere; onCleared cancels it only when set.
     */
    var loadJob: Job? = null
    val accounts = MutableLiveData<List<CreditableAccountViewData>>()
    /**
     * Starts as true, so observers see the loading state until something sets it to false.
     */
    val loading = MutableLiveData(true)
    val savingAccountInfoCard = InformationCardViewData.Clickable.Arrow().apply {
        text.value = resourceRepository.fetchString(
            R.string.transfer_select_info_saving_account
        )
        // The string passed here is the scope id the coordinator receives for the dialog.
        onClick = {
            coordinator.showInvalidTransferDialog("INVALID_TRANSFER_DIALOG_SCOPE")
        }
    }
    val emptyAccountInfoCard = InformationCardViewData.Basic().apply {
        resourceRepository.fetchString(
            R.string.transfer_select_info_saving_empty_account
        ).let {
            // The same string feeds both the visible text and the accessibility text, so screen
            // readers announce exactly what is shown.
            text.value = it
            textAccessibility.value = it
        }
    }

    // Shared transfer model living in the transfer flow's Koin scope
    fun getSharedModel(): TransferSharedModel {
        // getOrCreateScope reuses an existing scope with this id or creates one, and get() then
        // resolves the model within that scope.
        return KoinJavaComponent.getKoin().getOrCreateScope<TransferSharedModel>(
            "TRANSFER_SHARED_MODEL"
        ).get()
    }

    override fun onCleared() {
        // Cancelling before super.onCleared stops pending work from updating LiveData after the
        // ViewModel is gone.
        loadJob?.cancel()
        super.onCleared()
    }
}
