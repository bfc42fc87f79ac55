/*
 * Checking account model whose type holds the role group 1 to 3 from AccountModel. Equality comes
 * from the data class over all six constructor fields, while hashCode and toString are written out
 * by hand.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.common.domain

import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.ParticipantType
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.AccountModel.ParticipantModel

data class CheckingAccountModel(
    override val id: String,
    override val label: String?,
    val type: Int,
    override val currency: String?,
    override val participants: List<ParticipantModel>?,
    override val role: Int
) : AccountModel(id, label, currency, participants, role) {

    override fun hashCode(): Int {
        var result = id.hashCode() * 31
        result = (result + (label?.hashCode() ?: 0)) * 31
        result = (result + type) * 31
        result = (result + (currency?.hashCode() ?: 0)) * 31
        result = (result + (participants?.hashCode() ?: 0)) * 31
        // Each field is added and then multiplied by 31 with Int wraparound. Role minus one is
        // added last, so the fallback role 5 adds 4.
        return (role - 1) + result
    }

    override fun toString(): String =
        "CheckingAccountModel(id=$id, label=$label, type=$type, " +
            "currency=$currency, participants=$participants, role=${ParticipantType.nameOf(role)})"
}
