/*
 * Describes a summary with optional description and notification titles, required amount,
 * merchant, card and date texts, and an optional type.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.xcanal

data class SummaryDomainModel(
    val description: SummaryTitle?,
    val notification: SummaryTitle?,
    val amount: String,
    val merchant: String,
    val card: String,
    val date: String,
    val type: String?
) {
    override fun toString(): String =
        "XCanalSummaryDomainModel(description=$description, notification=$notification, amount=$amount, " +
            "merchant=$merchant, card=$card, date=$date, type=$type)"

    /**
     * title is the only var here, so it alone can be reassigned after construction.
     */
    data class SummaryTitle(
        var title: String?,
        val subTitle: String?
    ) {
        override fun toString(): String = "XCanalSummaryTitle(title=$title, subTitle=$subTitle)"
    }
}
