/*
 * Holds one saving account for the overview: its identifiers, balance and currency, label,
 * horizon, participants and a state code. AccountState gives the codes used in state, and
 * ParticipantModel describes each participant with a role from ParticipantRole.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.common.domain

import java.math.BigDecimal

/**
 * Because participants is an Array, the generated equals and hashCode compare it by reference, so
 * two models whose participant lists have equal contents are equal only if they share the same
 * array.
 */
data class AccountModel(
    val accountId: String?,
    var numberCatalogContract: String?,
    val contractId: String?,
    var role: Int,
    val balance: BigDecimal?,
    val currency: String?,
    val label: String?,
    val participants: Array<ParticipantModel>?,
    val type: String?,
    val savingsHorizon: String?,
    val state: Int
) {

    /**
     * Values of [state]: an enabled account shows its balance, a disabled one only a notice.
     */
    object AccountState {
        const val ENABLED = 1
        const val DISABLED = 2
    }

    data class ParticipantModel(
        val participantId: String?,
        val firstName: String?,
        val lastName: String?,
        val role: ParticipantRole?
    ) {
        enum class ParticipantRole {
            MJU,
            LIQ,
            CUR,
            TUT,
            COR,
            IND,
            PAR,
            EMP,
            COE,
            TIT,
            COT,
            SOU,
            BEN,
            USU,
            NUP,
            APP,
            PRD,
            RC,
            CAU,
            TAS,
            REP,
            MAN,
            AID,
            ASS,
            PRE,
            UTI
        }

        override fun toString(): String {
            return "ParticipantModel(id=$participantId, firstName=$firstName, lastName=$lastName, role=$role)"
        }
    }

    /**
     * contentToString prints each participant, where the default array toString would print only
     * the array's identity.
     */
    override fun toString(): String {
        return "AccountModel(accountId=$accountId, numberCatalogContract=$numberCatalogContract, " +
            "contractId=$contractId, role=$role, balance=$balance, currency=$currency, label=$label, " +
            "participants=${participants?.contentToString()}, type=$type, savingsHorizon=$savingsHorizon, " +
            "state=$state)"
    }
}
