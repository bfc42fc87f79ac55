package com.evvetia.phenix.android.modules.fed.virtualis.common.domain

import java.math.BigDecimal
import java.util.Date

/**
 * Equality and hash include the nested RealCardModel, whose fields are mutable. Changing that card
 * later changes this model's hash too.
 */
data class VirtualCardModel (
		val realCard:  RealCardModel?,
		val number:  CardNumber?,
		val traderName: String?,
		val amountInitial:  BigDecimal?,
		val amountRemaining:  BigDecimal?,
		val cryptogramme: String?,
		val creationDate: Date?,
		val deadlineDate: Date?
) {
	override fun toString(): String {
		return "VirtualCardModel(" +
				"realCard=$realCard, " +
				"number=$number, " +
				"traderName=$traderName, " +
				"amountInitial=$amountInitial, " +
				"amountRemaining=$amountRemaining, " +
				"cryptogramme=$cryptogramme, " +
				"creationDate=$creationDate, " +
				"deadlineDate=$deadlineDate" +
				")"
	}

	/**
	 * Equality is by the wrapped text, so two numbers with the same string are equal.
	 */
	data class CardNumber(val value: String) {
		override fun toString(): String {
			return "CardNumber(value=$value)"
		}
	}
}
