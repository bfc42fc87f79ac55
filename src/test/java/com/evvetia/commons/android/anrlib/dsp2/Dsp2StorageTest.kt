/*
 * Pins down the STET version that the shared `Dsp2Storage` picks from a payment link's path, and
 * what `clear` resets it to. The object keeps its state between calls, so `clear` runs before the
 * last `init`, whose result would otherwise equal the default by chance.
 */
package com.evvetia.commons.android.anrlib.dsp2

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs under a bare Application, so none of the app's own start-up runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Dsp2StorageTest {

    @Test
    fun paymentLinkPathChoosesTheStetVersionAndClearRestoresTheDefault() {
        Dsp2Storage.init(Uri.parse("https://bank.example/payment-confirmation/public?PRid=42"))
        assertEquals(Dsp2Storage.StetVersion.VERSION_1_4_2, Dsp2Storage.stetVersion)

        Dsp2Storage.clear()
        assertEquals(Dsp2Storage.StetVersion.VERSION_1_4_1_3, Dsp2Storage.stetVersion)

        Dsp2Storage.init(Uri.parse("https://bank.example/payment-confirmation/public/extra?PRid=42"))
        assertEquals(Dsp2Storage.StetVersion.VERSION_1_4_1_3, Dsp2Storage.stetVersion)
    }
}
