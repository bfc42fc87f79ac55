/*
 * Backs the recorded transactions tab. It supplies the list through AccountOperationsUseCase, adds
 * a checkbox that toggles long labels on the loaded items, and turns a tap on a transaction into
 * navigation. The list, the loading state and transactionsSharedModel come from the base
 * RecordedTransactionsViewModel. getTransactions overrides its hook and forwards the input to the
 * use case's transform. load() prepares the checkbox before handing over to the base load. A tap
 * opens either the Budjet categorization screen or an outgoing Etalis URL, and logs an error when
 * no route can be taken.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.recorded

import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.functionalcatalog.modules.BudjetModuleKeys
import com.evvetia.phenix.android.core.functionalcatalog.modules.BudjetTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.modules.fed.accountsoverview.AccountsOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.common.presentation.RecordedTransactionsViewModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.common.presentation.adapter.RecordedTransactionListItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.TransactionModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.inputs.OperationsInput
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.AccountOperationsUseCase
import com.evvetia.phenix.core.designsystem.checkbox.CheckboxViewData
import com.axabanque.fr.R

internal class RecordedTransactionsFragmentViewModel(
    dispatcher: IDispatcherService,
    private val resourcesRepository: ResourceProvider,
    private val getRecordedTransactionsUseCase: AccountOperationsUseCase,
    private val coordinator: AccountsOverviewCoordinator
) : RecordedTransactionsViewModel(dispatcher, resourcesRepository) {

    /**
     * Replaced by a fresh CheckboxViewData on every load() call.
     */
    val labelCheckBoxViewData: MutableLiveData<CheckboxViewData> = MutableLiveData()

    override suspend fun getTransactions(input: OperationsInput): Result<List<TransactionModel>> =
        getRecordedTransactionsUseCase.transform(input)

    override fun load() {
        labelCheckBoxViewData.value = CheckboxViewData().apply {
            text.value =
                resourcesRepository.fetchString(R.string.account_overview_detail_show_long_label)
            // Updates only RecordedTransactionItem entries present in the list at the moment of
            // the check. Other item kinds are skipped. Example: a list with one other item and
            // three RecordedTransactionItem entries gets three isLongLabelVisible updates. Items
            // loaded later are not touched by this listener, and isShowLongLabel keeps the choice.
            onCheckChangeListener = { isChecked ->
                isShowLongLabel.value = isChecked
                transactions.value?.filterIsInstance<RecordedTransactionListItem.RecordedTransactionItem>()?.forEach {
                    it.viewData.isLongLabelVisible.isVisible.value = isChecked
                }
            }
        }
        // The base load runs only after the checkbox data is in place.
        super.load()
    }

    override fun onTransactionClick(transactionModel: TransactionModel) {

        // Budjet transactions open their categorization, the others the Etalis page of their contract
        transactionModel.transactionId?.let<String, Unit> {
            // A null categoryActivated counts as false and takes the Etalis path.
            if (transactionModel.categoryActivated == true) {
                // The contract number sent to Budjet is the accountId held by the inherited shared
                // model.
                val accountId = transactionsSharedModel.accountId
                coordinator.monitor.logD("goToBudjetCategoryDetail with accountId=$accountId and transactionId=$it")
                val targetParams = mapOf(
                    BudjetModuleKeys.contractNumberKey to accountId,
                    BudjetModuleKeys.transactionIdKey to it
                )
                coordinator.navigator.navigateTo(
                    FunctionalCatalogModule.Source,
                    BudjetTarget.TRANSACTION_CATEGORIZATION,
                    targetParams
                )
            } else {
                // Without a spreadable payment contract id, nothing happens and nothing is logged.
                // also returns the URL item itself, so the error below is logged only when
                // findOutgoingUrl returns null. The contract id is passed as the only URL
                // argument.
                transactionModel.spreadablePayment?.contractId?.let { etalisId ->
                    coordinator.configurationRepository
                        .findOutgoingUrl(FunctionalCatalogModule.OutgoingUrlKey.DETAIL_TO_ETALIS)
                        ?.also { urlItem ->
                            coordinator.outgoingUrl.openUrl(urlItem, arrayOf(etalisId))
                        } ?: QuickMonitorLogging.logE(
                        "Can't get url configuration for DETAIL_TO_ETALIS"
                    )
                }
            }
        } ?: QuickMonitorLogging.logE("No transactionId for this transaction, navigation to budjet or Etalis impossible")
    }
}
