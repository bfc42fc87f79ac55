/*
 * Supplies the first name as a sort key, like the first-name selector, for the key chain used when
 * roles differ.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.utils

import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel

object ComparableSecondFirstNameSelector : (AccountModel.ParticipantModel) -> Comparable<*>? {
    override fun invoke(participant: AccountModel.ParticipantModel): Comparable<*>? {
        return participant.firstName
    }
}
