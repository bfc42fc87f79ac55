package com.evvetia.axolotl.android.common.locale

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalesUtilTest {

    @Test
    fun storedLanguageChoosesTheMatchingLocaleAndAnUnknownOneKeepsTheDefault() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = context.getSharedPreferences("locales_prefs", Context.MODE_PRIVATE)

        preferences.edit().putString("preferred_language", "de_DE").commit()
        assertEquals(Locale.GERMANY, LocalesUtil.getPreferredLocale(context))

        preferences.edit().putString("preferred_language", "xx_YY").commit()
        assertEquals(Locale.getDefault(), LocalesUtil.getPreferredLocale(context))
    }
}
