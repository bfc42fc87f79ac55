/*
 * Records one purchase made with a virtual card: dates, amounts, merchant, usage and card number.
 * Every field is nullable, so partial data still builds.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.common.domain

import java.math.BigDecimal
import java.util.Date

data class CardPurchase(
		val dueDate: Date?,
		val purchaseDate: Date?,
		val usedAmount: BigDecimal?,
		val amount: BigDecimal?,
		val merchantName: String?,
		val usage: String?,
		val virtualCardNumber: String?
) {

	/**
	 * Output is labelled PurchaseModel, and null fields print as null.
	 */
	override fun toString(): String {
		return "PurchaseModel(" +
				"dueDate=$dueDate, " +
				"purchaseDate=$purchaseDate, " +
				"usedAmount=$usedAmount, " +
				"amount=$amount, " +
				"merchantName=$merchantName, " +
				"usage=$usage, " +
				"virtualCardNumber=$virtualCardNumber" +
				")"
	}
}
