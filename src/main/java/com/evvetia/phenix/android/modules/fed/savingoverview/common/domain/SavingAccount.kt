package com.evvetia.phenix.android.modules.fed.savingoverview.common.domain

/**
 * A saving account as the account API gives it, with the person's role on it and its participants.
 */
data class SavingAccount(
    val accountId: String?,
    val numberCatalogContract: String?,
    val sourceContractId: String?,
    val role: Roles,
    val contractLabel: String?,
    val currency: String?,
    val label: String?,
    val savingAccountParticipant: Array<SavingAccountParticipant>?,
    val type: String?,
    val savingsHorizon: String?
) {

    /**
     * Role of the connected person on the account.
     */
    enum class Roles {
        Owner,
        CoOwner,
        Manager,
        Representative,
        Unknown
    }

    data class SavingAccountParticipant(
        val id: String?,
        val firstName: String?,
        val lastName: String?,
        val role: SavingAccountParticipantRoles?
    ) {
        /**
         * Participant role codes of the account API.
         */
        enum class SavingAccountParticipantRoles {
            MJU, LIQ, CUR, TUT, COR, IND, PAR, EMP, COE, TIT, COT, SOU, BEN, USU, NUP, APP, PRD, PRC, CAU, TAS,
            REP, MAN, AID, ASS, PRE, UTI
        }
    }
}
