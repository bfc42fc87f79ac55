/*
 * Backs a dialog for renaming an account. It builds the dialog's view data (title, cancel and
 * validate buttons, an input limited by length and character filters). updateAccountLabel then
 * shows a progress dialog and sends the label through the repository on the IO dispatcher. Back on
 * the main dispatcher it dismisses progress, and either shows a failure toast or pushes a
 * non-empty label to updateAccountCard and accountLabel. The progress dialog's model lives in a
 * Koin scope keyed by PROGRESS_SCOPE_ID, which is closed in onCleared. Call load first, or closing
 * the dialog does nothing.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.extensions.showToastResId
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.MaxLengthFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.PeriodSpaceFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.RegexCharFilter
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogFragment
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.modules.fed.savingoverview.SavingOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.repositories.SavingDetailRepository
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.dialog.customAccountLabel.CustomAccountLabelDialogBodyViewData
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import java.util.regex.Pattern

internal class CustomAccountLabelSharedModel(
    private val context: Context,
    private val coordinator: SavingOverviewCoordinator,
    private val dispatcher: IDispatcherService,
    private val savingDetailRepository: SavingDetailRepository,
    private val resourcesRepository: ResourceProvider
) : ViewModel(),
    KoinComponent {

    /**
     * Built once with the model: typing is limited by the filters to 32 characters from the
     * allowed set, and the whole value is checked by customLabelValidRule.
     */
    val dialogViewData: CustomAccountLabelDialogBodyViewData =
        CustomAccountLabelDialogBodyViewData().apply {
            header.text.value =
                resourcesRepository.fetchString(R.string.saving_overview_detail_update_account_label_popin_title)
            cancelAction.value =
                ButtonViewData.Basic().apply {
                    text.postValue(resourcesRepository.fetchString(R.string.saving_overview_detail_update_account_label_popin_action_cancel))
                    // Cancel only closes the dialog and leaves accountLabel untouched.
                    setOnClick { terminate() }
                }
            validateAction.value =
                ButtonViewData.Basic().apply {
                    text.postValue(resourcesRepository.fetchString(R.string.saving_overview_detail_update_account_label_popin_action_validate))
                }
            with(customLabelViewData) {
                label.text.value = resourcesRepository.fetchString(R.string.saving_overview_detail_update_account_label_popin_input_title)
                rules.value = listOf(customLabelValidRule)
                inputFilters.value =
                    listOf<InputFilter>(
                        MaxLengthFilter(LABEL_MAX_SIZE),
                        RegexCharFilter(INPUT_REGEX.toRegex()),
                        PeriodSpaceFilter
                    )
            }
        }

    /**
     * Replaced by load; until then terminate runs this empty lambda and nothing is dismissed.
     */
    var dismissFragment: () -> Unit = {}

    /**
     * Set this before updateAccountLabel, which sends it unchanged with the new label.
     */
    var accountId: String = ""
    var accountLabel: MutableLiveData<String> = MutableLiveData(DEFAULT_ACCOUNT_LABEL)
    var updateAccountCard: (String) -> Unit = {}

    /**
     * Looked up on each access, so the dismiss goes to the instance in the scope whose id is
     * passed to the progress fragment.
     */
    private val progressSharedModel: ProgressDialogViewModel
        get() = progressSharedModelScope.get()

    private val progressSharedModelScope: Scope
        get() {
            val qualifier = TypeQualifier(ProgressDialogViewModel::class)
            // Reuses an open scope with this id or creates one, so repeated access returns the
            // same scope until it is closed.
            return getKoin().getScopeOrNull(PROGRESS_SCOPE_ID)
                ?: getKoin().createScope(PROGRESS_SCOPE_ID, qualifier)
        }

    override fun onCleared() {
        // The getter creates the scope if it is missing, so this close always has a scope to act
        // on.
        progressSharedModelScope.close()
        super.onCleared()
    }

    fun load(dismissCallback: () -> Unit) {
        dismissFragment = dismissCallback
    }

    fun updateAccountLabel(newLabel: String?) {
        coordinator.monitor.logD("display progress dialog")
        val bundle: Bundle = ProgressDialogFragment.ProgressDialogArgs.createArguments(PROGRESS_SCOPE_ID)
        coordinator.router.showDialog(ProgressDialogFragment::class.java, bundle)
        CoroutineScope(dispatcher.getIoDispatcher()).launch {
            // A null label becomes the empty default and is still sent, but the when below then
            // pushes nothing to the card or to accountLabel.
            val label = newLabel ?: DEFAULT_ACCOUNT_LABEL
            val success = savingDetailRepository.getSavingBalanceHistory(accountId, label).first()
            // Dismissing the dialog, showing a toast and setting LiveData.value must run on the
            // main thread, and this child starts only after the repository result arrives.
            launch(dispatcher.getMainDispatcher()) {
                progressSharedModel.dismiss()
                // Success with "Holiday" updates the card and the LiveData. A failure only shows
                // the toast. Success with "" does neither, and every case ends in terminate.
                when {
                    !success -> context.showToastResId(R.string.saving_overview_detail_custom_update_failed_message)
                    label != DEFAULT_ACCOUNT_LABEL -> {
                        updateAccountCard.invoke(label)
                        accountLabel.value = label
                    }
                }
                terminate()
            }
        }
    }

    private fun terminate() {
        dismissFragment.invoke()
    }

    companion object{

        const val PROGRESS_SCOPE_ID = "PROGRESS_CUSTOM_ACCOUNT_LABEL"
        const val SCOPE_ID = "CUSTOM_ACCOUNT_LABEL_SHARED_MODEL_SCOPE"

        private const val LABEL_MAX_SIZE = 32
        private const val DEFAULT_ACCOUNT_LABEL = ""

        /**
         * Matches a single character: a digit, an ASCII letter, a space, '?' or '-'.
         * RegexCharFilter applies it to each typed character.
         */
        private const val INPUT_REGEX = "[0-9a-z A-Z?-]"

        /**
         * The same class repeated one or more times, so "Car-1" passes, while "" and "Café" fail.
         */
        private const val LABEL_FORMAT_RULE = "[0-9a-z A-Z?-]+"

        private val customLabelValidRule = SearchValidator { isValidLabel(it) }

        // true when the whole label matches the allowed format, null otherwise
        private fun isValidLabel(label: String): Boolean? {
            // Compiled on every call.
            val pattern = Pattern.compile(LABEL_FORMAT_RULE)
            val matches = pattern.matcher(label).matches()
            return matches.takeIf { it }
        }

    }

}
