/*
 * Supplies a participant's last name as a sort key, which may be null and then sorts before any
 * present name.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.utils

import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel

object ComparableLastNameSelector : (AccountModel.ParticipantModel) -> Comparable<*>? {
    override fun invoke(participant: AccountModel.ParticipantModel): Comparable<*>? {
        return participant.lastName
    }
}
