/*
 * Holds the state behind the confirmation dialog for deleting a transfer beneficiary. At
 * construction it fills the dialog's header, body and two button texts from string resources. It
 * also provides a Koin scope for the progress dialog, found by a fixed id or created with the
 * ProgressDialogViewModel type qualifier, and closes that scope when the view model is cleared.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.delete.presentation

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.delete.domain.DeleteBeneficiaryRepository
import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogCustomViewData
import com.axabanque.fr.R
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

class BeneficiaryDeleteViewModel(
    val dispatcherService: IDispatcherService,
    val resourcesRepository: ResourceProvider,
    val deleteRepository: DeleteBeneficiaryRepository,
    val coordinator: TransferCoordinator
) : ViewModel() {

    /**
     * The texts are fetched once, when the view model is built, and are not refreshed afterwards.
     */
    val alertDialogData = AlertDialogCustomViewData().apply {
        header.text.setValue(resourcesRepository.fetchString(R.string.transfer_beneficiary_delete_title))
        body.text.setValue(resourcesRepository.fetchString(R.string.transfer_beneficiary_delete_description))
        secondaryButton.text.setValue(resourcesRepository.fetchString(R.string.transfer_beneficiary_delete_cancel))
        primaryButton.text.setValue(resourcesRepository.fetchString(R.string.transfer_beneficiary_delete_confirm))
    }

    // Reuses the progress dialog scope while it is open, otherwise creates it
    val progressSharedModelScope: Scope
        get() {
            val koin = KoinJavaComponent.getKoin()
            val qualifier = TypeQualifier(ProgressDialogViewModel::class)
            // Lookup and creation use the same id, so every access returns the same scope while it
            // is registered. A new scope is created only when none with that id exists.
            return koin.getScopeOrNull("TRANSFER_BENEFICIARY_DELETE_PROGRESS_SCOPE")
                ?: koin.createScope("TRANSFER_BENEFICIARY_DELETE_PROGRESS_SCOPE", qualifier)
        }

    public override fun onCleared() {
        // This goes through the getter, so if no scope is registered at that point, one is created
        // here only to be closed at once.
        progressSharedModelScope.close()
        super.onCleared()
    }
}
