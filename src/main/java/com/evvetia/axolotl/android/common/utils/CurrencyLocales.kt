package com.evvetia.axolotl.android.common.utils

import java.util.Currency
import java.util.Locale

// Map Currency to Locale.
// ex to display EUR symbol in France, not in Germany.
object CurrencyLocales {

    val DEFAULT_LOCALE: Locale = Locale.FRANCE
    /**
     * Seeded first so EUR maps to France rather than to the first euro locale listed.
     */
    val localesByCurrency = linkedMapOf("EUR" to DEFAULT_LOCALE)

    init {
        for (l in Locale.getAvailableLocales()) {
            try {
                val c = Currency.getInstance(l)
                // Keeps the first locale found for each currency and never overwrites the EUR
                // entry.
                if (c != null && localesByCurrency[c.currencyCode] == null)
                    localesByCurrency[c.currencyCode] = l
            } catch (e: Exception) { /* do nothing */ }
        }
    }

    object CurrencyLocaleLookup {
        /**
         * A null or unmapped code gives France.
         */
        fun findLocale(currency: String?): Locale =
            currency?.let { localesByCurrency[it] } ?: DEFAULT_LOCALE
    }
}
