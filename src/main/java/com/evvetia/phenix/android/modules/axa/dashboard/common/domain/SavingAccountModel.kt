/*
 * Savings account model carrying a savingHorizon code from its companion constants. Like the
 * checking model, it keeps the generated equals over its constructor fields but defines its own
 * hashCode and printing.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.common.domain

import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.ParticipantType
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.AccountModel.ParticipantModel

data class SavingAccountModel(
    override val id: String,
    override val label: String?,
    override val currency: String?,
    val savingHorizon: Int,
    override val participants: List<ParticipantModel>?,
    override val role: Int
) : AccountModel(id, label, currency, participants, role) {

    override fun hashCode(): Int {
        var result = id.hashCode() * 31
        result = (result + (label?.hashCode() ?: 0)) * 31
        result = (result + (currency?.hashCode() ?: 0)) * 31
        // The horizon code is folded in after currency, whereas the checking model folds its type
        // in before currency.
        result = (result + savingHorizon) * 31
        result = (result + (participants?.hashCode() ?: 0)) * 31
        // Role minus one is added after the last multiply, so the fallback role 5 adds 4 and role
        // 1 adds nothing.
        return (role - 1) + result
    }

    override fun toString(): String =
        "SavingAccountModel(id=$id, label=$label, currency=$currency, " +
            "savingHorizon=$savingHorizon, participants=$participants, role=${ParticipantType.nameOf(role)})"

    companion object {
        /**
         * toAccountModels maps "short-term", "medium-term" and "long-term" to these three codes in
         * order.
         */
        const val SAVE_SHORT = 1
        const val SAVE_MID = 2
        const val SAVE_LONG = 3

        // Missing or unrecognised savings horizon
        const val SAVE_UNDEFINED = 4
    }
}
