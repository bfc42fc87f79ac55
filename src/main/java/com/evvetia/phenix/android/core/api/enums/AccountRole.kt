/*
 * Enumerates account role codes, looked up by name without regard to case.
 */
package com.evvetia.phenix.android.core.api.enums

enum class AccountRole {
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
    PRC,
    CAU,
    TAS,
    REP,
    MAN,
    AID,
    ASS,
    PRE,
    UTI;

    companion object {
        /**
         * Unknown names give null; "tit" gives TIT.
         */
        fun getByName(name: String): AccountRole? = AccountRole.values().firstOrNull { it.name.equals(name, true) }
    }
}
