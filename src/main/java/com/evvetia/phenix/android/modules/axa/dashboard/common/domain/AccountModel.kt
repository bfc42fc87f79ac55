/*
 * Defines the shared shape of a dashboard account and the participant record it carries. It also
 * holds the role-group constants that toAccountModels writes into a checking account's type field.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.common.domain

import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.ParticipantType
import java.math.BigDecimal

sealed class AccountModel(
    open val id: String,
    open val label: String?,
    open val currency: String?,
    open val participants: List<ParticipantModel>?,
    open val role: Int
) {

    /**
     * Set after construction and declared outside the subclasses' constructors, so their generated
     * equals, hashCode and toString ignore it.
     */
    var balance: BigDecimal? = null

    data class ParticipantModel(
        val firstName: String?,
        val lastName: String?,
        // 0 when the participant has no role
        val role: Int
    ) {

        override fun toString(): String =
            "Participant(firstName=$firstName, lastName=$lastName, role=${ParticipantType.nameOf(role)})"

        override fun hashCode(): Int {
            var result = (firstName?.hashCode() ?: 0) * 31
            result = (result + (lastName?.hashCode() ?: 0)) * 31
            // Names and role are folded in base 31, and roles 0 and 1 both add nothing. For
            // example, two null names with role 3 hash to 2.
            return result + if (role != 0) role - 1 else 0
        }
    }

    companion object {
        const val ROLE_AUTRE = 3
        const val ROLE_TITULAIRE_COTITULAIRE = 1
        const val ROLE_REPRESENTANT_MANDATAIRE = 2
    }
}
