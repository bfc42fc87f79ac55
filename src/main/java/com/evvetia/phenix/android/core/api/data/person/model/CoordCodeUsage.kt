package com.evvetia.phenix.android.core.api.data.person.model

/**
 * Usage code of a contact detail
 *
 * Values: E1,E2,MS,PF,PO,PP,PR,SL,SS,TE,VO
 */
enum class CoordCodeUsage {
    /**
     * Ordinals follow declaration order, so inserting a constant shifts every later ordinal.
     */
    E1,

    E2,

    MS,

    PF,

    PO,

    PP,

    PR,

    SL,

    SS,

    TE,

    VO
}
