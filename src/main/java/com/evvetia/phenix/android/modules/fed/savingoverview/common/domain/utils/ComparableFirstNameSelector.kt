/*
 * Supplies a participant's first name, possibly null, as one sort key for compareValuesBy, which
 * orders null keys before non-null ones.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.utils

import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel

object ComparableFirstNameSelector : (AccountModel.ParticipantModel) -> Comparable<*>? {
    override fun invoke(participant: AccountModel.ParticipantModel): Comparable<*>? {
        return participant.firstName
    }
}
