/*
 * Builds an OkHttp CertificatePinner.Builder from pins listed in a raw JSON resource. The resource
 * is parsed once into a list shared by the companion. Each verification's comma-separated
 * fingerprints are then prefixed with its algorithm and added for its domain pattern.
 */
package com.evvetia.phenix.android.core.api.module.certpinning

import android.content.Context

import com.evvetia.phenix.android.core.api.R
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import okhttp3.CertificatePinner

import okio.buffer
import okio.source

class CertPinningConfigurer {

    companion object {
        private const val CERTIFICATE_DELIMITER = ","
        private const val SEPARATOR = "/"
        /**
         * Shared across calls; if parsing yields null it stays empty, so the next call reads the
         * resource again.
         */
        private var verifications = emptyList<Verification>()

        private fun readConfigurations(context: Context) {
            val resourceInput = context.resources.openRawResource(R.raw.certpinning)
            val jsonReader = JsonReader.of(resourceInput.source().buffer())
            // Lenient mode accepts JSON that strict parsing would reject.
            jsonReader.isLenient = true
            val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(CertPinningConf::class.java)
            val conf = jsonReader.use { adapter.fromJson(it) }
            conf?.let { verifications = it.verifications }
        }

        fun createCertificatePinnerBuilder(context: Context): CertificatePinner.Builder {
            if (verifications.isEmpty()) {
                readConfigurations(context)
            }

            val pinnerBuilder = CertificatePinner.Builder()
            verifications.forEach { verification ->
                val fingerprints = arrayListOf<String>()
                // For example, alg "sha256" with value "A,B" gives the pins "sha256/A" and
                // "sha256/B".
                verification.expectFingerprint.value.split(CERTIFICATE_DELIMITER).forEach {
                    fingerprints.add(verification.expectFingerprint.alg + SEPARATOR + it)
                }
                pinnerBuilder.add(verification.domainMatches, *fingerprints.toTypedArray())
            }

            return pinnerBuilder
        }
    }
}
