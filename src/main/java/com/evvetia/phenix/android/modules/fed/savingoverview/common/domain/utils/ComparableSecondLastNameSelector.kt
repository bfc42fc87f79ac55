package com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.utils

import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel

/**
 * Returns lastName, used after role name for participants outside TIT and COT.
 */
object ComparableSecondLastNameSelector : (AccountModel.ParticipantModel) -> Comparable<*>? {
    override fun invoke(p1: AccountModel.ParticipantModel): Comparable<*>? {
        return p1.lastName
    }
}
