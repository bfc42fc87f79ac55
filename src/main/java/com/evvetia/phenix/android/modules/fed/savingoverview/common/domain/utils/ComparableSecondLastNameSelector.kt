/*
 * Supplies the last name as a sort key, like the last-name selector, for the key chain used when
 * roles differ.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.utils

import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel

object ComparableSecondLastNameSelector : (AccountModel.ParticipantModel) -> Comparable<*>? {
    override fun invoke(participant: AccountModel.ParticipantModel): Comparable<*>? {
        return participant.lastName
    }
}
