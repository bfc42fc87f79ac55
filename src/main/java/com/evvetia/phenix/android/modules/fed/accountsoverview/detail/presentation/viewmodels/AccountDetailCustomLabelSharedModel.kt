/*
 * Holds the state and callbacks shared by the custom account-label dialog, and builds its view
 * data once at construction: header, cancel and validate buttons, and the label input with its
 * rule and filters. The owner replaces the no-op callbacks and sets accountId and
 * updateLabelUseCase. UpdateAccountLabelCoroutine later reads all of these and pushes the saved
 * label into accountLabel. updateLabelUseCase is lateinit, so it must be assigned before that
 * coroutine runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.MaxLengthFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.PeriodSpaceFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.RegexCharFilter
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.inputs.UpdateAccountLabelInput
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.dialog.customAccountLabel.CustomAccountLabelDialogBodyViewData
import com.axabanque.fr.R

class AccountDetailCustomLabelSharedModel(
    val context: Context,
    val dispatcher: IDispatcherService,
    val resourcesRepository: ResourceProvider,
) {
    /**
     * Each of these objects does nothing when invoked and serves as the default for one callback
     * property, so calls made before the owner assigns real handlers have no effect.
     */
    object NoOpActionOne : () -> Unit {
        override fun invoke() = Unit
    }

    object NoOpActionTwo : () -> Unit {
        override fun invoke() = Unit
    }

    object NoOpActionThree : () -> Unit {
        override fun invoke() = Unit
    }

    object NoOpStringAction : (String) -> Unit {
        override fun invoke(p1: String) = Unit
    }

    companion object {
        /**
         * One shared validator instance, exposed to Java as a static field, used as the input rule
         * below.
         */
        @JvmField
        val alphanumericRule: AlphanumericLabelValidator = AlphanumericLabelValidator()
    }

    var onDismiss: () -> Unit = NoOpActionOne
    var onSaveStarted: () -> Unit = NoOpActionThree
    var onUpdateFinished: () -> Unit = NoOpActionTwo
    var accountId: String = ""
    val accountLabel = MutableLiveData<String>()
    var onLabelChanged: (String) -> Unit = NoOpStringAction
    lateinit var updateLabelUseCase: suspend (UpdateAccountLabelInput) -> Result<Unit>
    /**
     * This initializer runs during construction, so resourcesRepository must already be able to
     * return these strings.
     */
    val dialogViewData = CustomAccountLabelDialogBodyViewData().apply {
        header.text.postValue(
            resourcesRepository.fetchString(
                R.string.account_overview_detail_update_account_label_popin_title
            )
        )
        cancelAction.postValue(ButtonViewData.Basic().apply {
            text.value = resourcesRepository.fetchString(
                R.string.account_overview_detail_update_account_label_popin_action_cancel
            )
            // The lambda reads onDismiss at click time, so a handler assigned after construction
            // is still the one called.
            onClick = { onDismiss.invoke() }
        })
        validateAction.postValue(ButtonViewData.Basic().apply {
            text.value = resourcesRepository.fetchString(
                R.string.account_overview_detail_update_account_label_popin_action_validate
            )
        })
        customLabelViewData.apply {
            label.text.value = resourcesRepository.fetchString(
                R.string.account_overview_detail_update_account_label_popin_input_title
            )
            rules.value = listOf(alphanumericRule)
            // Input is capped at 32 characters, and the regex filter admits only digits, ASCII
            // letters, space, '?' and '-'. That is the same set alphanumericRule checks, so
            // filtered text passes the rule unless it is empty.
            inputFilters.value = listOf(
                MaxLengthFilter(
                    32
                ),
                RegexCharFilter(
                    Regex("[0-9a-z A-Z?-]")
                ),
                PeriodSpaceFilter
            )
        }
    }
}
