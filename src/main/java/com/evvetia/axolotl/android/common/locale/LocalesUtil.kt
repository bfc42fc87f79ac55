/*
 * Resolves the app's preferred Locale by matching a stored language string against the platform's
 * available locales, falling back to the default locale when nothing matches. The result is logged
 * through a logger that is injected lazily.
 */
package com.evvetia.axolotl.android.common.locale

import android.content.Context
import com.evvetia.axolotl.android.common.locale.data.LocalePreferences
import com.evvetia.axolotl.android.common.locale.data.LocaleSettings
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object LocalesUtil {

    private var monitor: TechnicalLogger? = null

    private var localeRepository: LocaleSettings? = null

    @JvmStatic
    fun getPreferredLocale(context: Context): Locale {
        // The settings wrapper is built on the first call and cached in this object for later
        // calls.
        val repository = localeRepository
            ?: LocaleSettings(LocalePreferences(context)).also { localeRepository = it }

        val preferred: String? =
            repository.config.preferences.getString("preferred_language",
                null)

        val availableLocales: Array<Locale> = Locale.getAvailableLocales()
        var locale = Locale.getDefault()

        if (preferred != null) {
            for (availableLocale in availableLocales) {
                // A value with an underscore must equal the full locale string, e.g. "fr_CA". A
                // value without one matches a locale of that language with no country, so "fr"
                // matches fr but not fr_FR. The first match wins.
                if (preferred.contains("_") && availableLocale.toString() == preferred) {
                    locale = availableLocale
                    break
                } else if (!preferred.contains("_") && availableLocale.language == preferred && availableLocale.country.isEmpty()) {
                    locale = availableLocale
                    break
                }
            }
        }

        logD("getPreferredLocale : $locale")
        return locale
    }

    // The logger is resolved through Koin on first use; if that fails, the message is dropped
    private fun logD(message: String) {
        if (monitor == null) {
            try {
                monitor = object : KoinComponent {
                    val monitor: TechnicalLogger by inject()
                }.monitor
            } catch (e: Throwable) {
            }
        }
        monitor?.logD(message)
    }
}
