/*
 * Holds a card's amount, creation date, expiration date, number and name, each of which may be
 * null.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.activenumbers.domain

import java.math.BigDecimal
import java.util.Date

data class ActiveNumberModel(
    val cardAmount: BigDecimal?,
    val cardDateCreation: Date?,
    val cardExpirationDate: Date?,
    val cardNumber: String?,
    val cardName: String?
)
