/*
 * Wraps the app-private SharedPreferences file named locales_prefs, which holds locale settings.
 */
package com.evvetia.axolotl.android.common.locale.data

import android.content.Context
import android.content.SharedPreferences

class LocalePreferences(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences(
        "locales_prefs",
        Context.MODE_PRIVATE
    )
}
