package com.evvetia.phenix.android.modules.axa.dashboard.common.presentation

/**
 * Role of a person on an account, stored in the account models as its position counted from 1:
 * 1 and 2 are the holders named on the cards, 3 and 4 the accounts held by proxy, 5 any other
 * role. code is the person role name the account API sends.
 */
enum class ParticipantType(val code: String?) {
    MainTitulaire("TIT"),
    Cotitulaire("COT"),
    Representant("REP"),
    Mandataire("MAN"),
    Other(null);

    val role: Int
        get() = ordinal + 1

    companion object {
        /**
         * Throws IllegalArgumentException for a name that no role has.
         */
        fun roleOf(name: String): Int =
            values().firstOrNull { it.code == name }?.role ?: throw IllegalArgumentException(name)

        fun nameOf(role: Int): String? = values().getOrNull(role - 1)?.code
    }
}
