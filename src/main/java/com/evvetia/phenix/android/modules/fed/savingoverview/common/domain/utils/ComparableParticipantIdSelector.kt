/*
 * Supplies a participant's id as a sort key for compareValuesBy, used to break ties once the name
 * keys compare equal.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.utils

import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel

object ComparableParticipantIdSelector : (AccountModel.ParticipantModel) -> Comparable<*>? {
    override fun invoke(participant: AccountModel.ParticipantModel): Comparable<*>? {
        return participant.participantId
    }
}
