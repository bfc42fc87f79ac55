/*
 * Holds the observable state and callbacks of an expense dialog: LiveData for the message, the tab
 * type, the text and the enabled flag, plus submit, pick and cancel lambdas. The callbacks start
 * as no-ops, except onSubmit, which stays null until assigned.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.enums.TransactionTab

class ExpenseDialogState {

    // region Live Data
    val messageState: MutableLiveData<String?> = MutableLiveData()
    val typeState: MutableLiveData<TransactionTab?> = MutableLiveData()
    var textState: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * Starts at true, while messageState and typeState hold no value until something is posted to
     * them.
     */
    var enabledState: MutableLiveData<Boolean?> = MutableLiveData(true)
    // endregion

    internal var onSubmit: ((String?, String, String?, String?, Int) -> Unit)? = null

    // region Action
    internal var onPick: (Int, Int) -> Unit = { _, _ -> }
    // endregion

    internal var onCancel: () -> Unit = {}
    internal var currentError: String? = null
    internal var enabled: Boolean = true

    /**
     * Empty until a caller assigns the account.
     */
    var accountId: String = ""
}
