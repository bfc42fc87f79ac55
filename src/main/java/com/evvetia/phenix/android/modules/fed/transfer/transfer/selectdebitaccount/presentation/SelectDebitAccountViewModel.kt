/*
 * Holds the screen state for choosing a debit account and turns account models into list items.
 * handleAccounts stores the received accounts in the TransferSharedModel, then sorts them for
 * DEBIT and posts either list items or the no-account card. Picking an item writes the chosen
 * debit account into that same shared model and moves the coordinator to the credit-account step.
 * The shared model lives in a Koin scope that is looked up or created under a fixed id, so later
 * steps read what this step wrote until the scope is closed.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.DebitAccountModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStateSource
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStep
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.AccountItem
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.buildAccountItems
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.TransferSharedModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.DebitAccountRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.sortAccounts
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.numbertitle.NumberedTitleViewData
import com.axabanque.fr.R
import org.koin.core.Koin
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

internal class SelectDebitAccountViewModel(
    val monitor: TechnicalLogger,
    val dispatcherService: IDispatcherService,
    val repository: DebitAccountRepository,
    val transferCapabilityRepository: TransferStateSource,
    val coordinator: TransferCoordinator,
    val resourceRepository: ResourceProvider
) : ViewModel() {

    val numberedTitle = NumberedTitleViewData().apply {
        number.value =
            resourceRepository.fetchString(R.string.transfer_select_debit_account_step_number)
        text.value =
            resourceRepository.fetchString(R.string.transfer_select_debit_account_step_title)
    }

    /**
     * Starts hidden; showNoAccountError and the fragment replace the whole value instead of
     * changing its fields, so observers receive a new card.
     */
    val informationCard = MutableLiveData(
        InformationCardViewData.Basic().apply {
            isVisible.value = false
        }
    )

    /**
     * Having no value yet, or null, is read by the fragment as loading; an empty list means
     * nothing to show.
     */
    val accounts = MutableLiveData<List<AccountItem>>()

    fun handleAccounts(debitAccounts: List<AccountModel>) {
        with(getTransferSharedModelScope().get<TransferSharedModel>()) {
            // The input list as received is stored, not the sorted result computed below.
            availableAccountModels = debitAccounts.toMutableList()
        }
        val sortedAccountList = debitAccounts.sortAccounts(AccountModel.AccountAvailability.DEBIT)
        // If sorting for DEBIT yields nothing, the same error card and empty list are shown as for
        // an empty repository result.
        if (sortedAccountList.isEmpty()) {
            showNoAccountError()
            accounts.value = listOf()
        } else {
            // The trailing lambda runs when an item is picked. It looks up the shared scope again
            // at that moment, stores the pick as a DebitAccountModel, and only then starts step
            // two, so the next step can read the chosen account.
            accounts.value = buildAccountItems(
                sortedAccountList,
                resourceRepository,
                false,
                null,
                null
            ) { selectDebitAccountModel ->
                getTransferSharedModelScope().get<TransferSharedModel>()
                    .debitAccount = DebitAccountModel(selectDebitAccountModel)
                coordinator.startTransferStep(TransferStep.STEP_TWO_SELECT_CREDIT_ACCOUNT)
            }
        }
    }

    fun showNoAccountError() {
        informationCard.value = InformationCardViewData.Basic().apply {
            text.value =
                resourceRepository.fetchString(R.string.transfer_select_debit_account_no_account_error)
            isVisible.value = true
        }
    }

    fun getTransferSharedModelScope(): Scope {
        val koin = KoinJavaComponent.getKoin()
        val scopeQualifier = TypeQualifier(TransferSharedModel::class)
        // The scope id is fixed, so every caller gets the same scope; createScope runs only when
        // none exists, that is, on first use or after the fragment closes it on back.
        return koin.getScopeOrNull("TRANSFER_SHARED_MODEL")
            ?: koin.createScope("TRANSFER_SHARED_MODEL", scopeQualifier)
    }
}
