package com.evvetia.commons.android.anrlib.dsp2

import android.net.Uri

/**
 * Classe faisant office de singleton pour gérer les informations nécessaires au traitement du
 * parcours.
 *
 * @property stetVersion [StetVersion]
 */
object Dsp2Storage {

    /**
     * Default until init runs, restored by clear, and also the fallback for unrecognised paths.
     */
    var stetVersion = StetVersion.VERSION_1_4_1_3

    /**
     * Fonction initialisant Dsp2Storage à partir d'un [data] transmis dans l'[Intent].
     *
     * @param data [Uri]
     */
    @JvmStatic
    fun init(
        data: android.net.Uri
    ) {
        // initialisation de la version de segment STET
        stetVersion = when {
            (data.path == StetVersion.VERSION_1_4_2.pathPrefix) -> {
                // The path must equal pathPrefix exactly, not just start with it. A path with
                // extra segments falls back to VERSION_1_4_1_3.
                StetVersion.VERSION_1_4_2
            }
            (data.path == StetVersion.VERSION_1_4_1_3.pathPrefix) -> {
                StetVersion.VERSION_1_4_1_3
            }
            else -> StetVersion.VERSION_1_4_1_3
        }
    }

    /**
     * Fonction supprimant les informations résiduelles normalement persistées du parcours.
     *
     */
    @JvmStatic
    fun clear() {
        stetVersion = StetVersion.VERSION_1_4_1_3
    }

    /**
     * Enumération représentant les versions du segment STET supportées par l'application.
     *
     * @property pathPrefix [String]
     */
    enum class StetVersion(val pathPrefix: String) {
        VERSION_1_4_1_3("/payment-validation"),
        VERSION_1_4_2("/payment-confirmation/public")
    }

}
