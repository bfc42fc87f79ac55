package com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain

/**
 * The fast actions of a card, by the id their bar item carries (see buildActions).
 */
enum class FastActionId(val androidId: Int) {
    SHOW_CODE(1),
    ACTIVATE_3D_SECURE(2),
    ACTIVATE_PAYMENT_ABROAD(3),
    UPDATE_PLAFONDS(4),
    CREDIT(5),
    TRANSACTIONS(6)
}
