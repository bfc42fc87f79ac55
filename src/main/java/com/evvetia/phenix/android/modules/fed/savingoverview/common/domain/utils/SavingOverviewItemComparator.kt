package com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.utils

import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel.ParticipantModel
import kotlin.comparisons.compareValuesBy

/**
 * Comparator used to order participant in participants list
 * Participants order is on this order : TIT then COT then OTHER
 *
 */
class SavingOverviewItemComparator : Comparator<AccountModel.ParticipantModel> {
    /**
     * Compares two items in different cases.
     *
     * Case 1 : item 1 and item 2 have the same role
     *  Result : fields are processed in this order : 1) lastName, 2) firstName, 3) participantId
     * Case 2 : item 1 is TIT and item 2 is COT
     *  Result : -1 as TIT is placed before COT
     * Case 3 : item 2 is TIT and item 1 is COT
     *  Result : 1 as COT is placed after TIT
     * Case 4 : item 1 is TIT or COT
     *  Result : -1 as TIT or COT must be placed before other roles
     * Case 5 : item2 is TIT or COT
     *  Result : 1 as TIT or COT must be placed before other roles
     * Case 6 : other cases
     *  Result : fields are processed in this order : 1) role name, 2) lastName, 3) firstName, 4) participantId
     *
     * @return a negative number, zero or a positive number as the first item is less than, equal to, or greater than the second.
     */
    override fun compare(item1: AccountModel.ParticipantModel, item2: AccountModel.ParticipantModel): Int {
        // Also matches two null roles, so those are ordered by name and id only.
        if (item1.role == item2.role) {
            return compareValuesBy(item1, item2,
                ComparableLastNameSelector, ComparableFirstNameSelector, ComparableParticipantIdSelector
            )
        } else if (item1.role == ParticipantModel.ParticipantRole.TIT && item2.role == ParticipantModel.ParticipantRole.COT) {
            // Both roles are known here, so no field comparison is needed.
            return -1
        } else if (item2.role == ParticipantModel.ParticipantRole.TIT && item1.role == ParticipantModel.ParticipantRole.COT) {
            return 1
        } else if (listOf(ParticipantModel.ParticipantRole.TIT,ParticipantModel.ParticipantRole.COT).contains(item1.role)
        ) {
            // The earlier branches already handled equal roles and the TIT/COT pairs. So item2
            // here is neither TIT nor COT, and item1 goes first.
            return -1
        } else if (listOf(ParticipantModel.ParticipantRole.TIT,ParticipantModel.ParticipantRole.COT).contains(item2.role)
        ) {
            // Reached only when item1 is neither TIT nor COT, so item2 goes first.
            return 1
        } else {
            // Neither role is TIT or COT, and the roles differ, so role name decides first. A null
            // role sorts ahead of named ones. For example, roles named "A" and "B" put "A" first
            // whatever the names.
            return compareValuesBy(item1, item2,
                ComparableTypeNameSelector, ComparableSecondLastNameSelector, ComparableSecondFirstNameSelector,
                ComparableSecondParticipantIdSelector
            )
        }
    }
}
