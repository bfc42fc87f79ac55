/*
 * Builds an OkHttp certificate pinner from a JSON raw resource and installs it on the shared
 * client builder owned by QueryBuilder.QueryImpl. configureQueryBuilder loads the configuration
 * through readConfiguration on its first call and caches it in verifications. It turns each entry
 * into "alg/value" pins for its domain. It then fetches the client builder, sets the pinner and,
 * when TLSv1.2 is available, the connection specs, and hands the builder back. readConfiguration
 * keeps only entries carrying an expectFingerprint object.
 */
package com.evvetia.mobile.component.http.config

import android.content.Context
import com.evvetia.mobile.component.http.R
import com.evvetia.mobile.component.http.http.QueryBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Locale
import javax.net.ssl.SSLContext
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import timber.log.Timber

object CertPinningConfigurer {

    /**
     * One parsed entry: a domain pattern, a hash algorithm (lowercased and trimmed) and one or
     * more fingerprints joined by commas.
     */
    class Verification {
        var domain: String? = null
        var alg: String? = null
        var value: String? = null
    }

        /**
         * Null until the first configureQueryBuilder call; it is never reset, so the raw resource
         * is parsed at most once per process.
         */
        private var verifications: MutableList<Verification>? = null

        @JvmStatic
        fun configureQueryBuilder(context: Context) {
            if (verifications == null)
                verifications = readConfiguration(context)

            val certificatePinner = CertificatePinner.Builder()
            for (verification in verifications!!) {
                val pins = ArrayList<String>()
                // For example, alg "SHA256" with value "AAA=,BBB=," splits to ["AAA=", "BBB=",
                // ""]; the trailing empty piece is dropped, giving pins "sha256/AAA=" and
                // "sha256/BBB=".
                val valueSplitted = verification.value!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                for (value in valueSplitted)
                    pins.add(verification.alg!!.lowercase(Locale.getDefault()) + "/" + value)
                // All pins of one entry are added in a single call; two entries with the same
                // domain both add their pins to the builder.
                certificatePinner.add(verification.domain!!, *pins.toTypedArray())
            }

            // The builder is modified here and must be passed back through updateClientBuilder at
            // the end for the changes to take effect.
            val clientBuilder = QueryBuilder.QueryImpl.getClientBuilder()
            val pinnerBuild = certificatePinner.build()
            clientBuilder.certificatePinner(pinnerBuild)

            // When this is null, the connection specs are left as they were.
            val specsBelowLollipopMR1 = getSpecsBelowLollipopMR1(clientBuilder)
            if (specsBelowLollipopMR1 != null) {
                clientBuilder.connectionSpecs(specsBelowLollipopMR1)
            }

            QueryBuilder.QueryImpl.updateClientBuilder(clientBuilder)
        }

        // TLS 1.2 restricted spec followed by a second spec; null when TLSv1.2 cannot be initialised
        private fun getSpecsBelowLollipopMR1(clientBuilder: OkHttpClient.Builder): List<ConnectionSpec>? {
            try {
                // Passing nulls uses the default key and trust managers; if TLSv1.2 is not
                // supported, the exception leads to a null result, and the existing specs are
                // kept.
                SSLContext.getInstance("TLSv1.2").init(null, null, null)
                val spec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build()
                val specs = ArrayList<ConnectionSpec>()
                specs.add(spec)
                // OkHttp tries the specs in list order, so the TLS 1.2-only spec is preferred and
                // COMPATIBLE_TLS comes after it.
                specs.add(ConnectionSpec.COMPATIBLE_TLS)
                return specs
            } catch (e: Exception) {
                Timber.e(e)
                return null
            }
        }

        @JvmStatic
        fun readConfiguration(context: Context): MutableList<Verification> {
            val verifications = ArrayList<Verification>()
            val input = InputStreamReader(context.resources.openRawResource(R.raw.certpinning))
            // use closes the reader once parsing ends, even if parsing throws.
            val rootElt = input.use { JsonParser.parseReader(it) }
            val rootObj = rootElt.asJsonObject
            val verificationArrayElt = rootObj.get("verifications")
            val verificationArray = verificationArrayElt.asJsonArray
            for (i in 0 until verificationArray.size()) {
                val verificationElt = verificationArray.get(i)
                val verificationObj = verificationElt.asJsonObject
                val domainMatchesElt = verificationObj.get("domainMatches")
                val domain = domainMatchesElt.asString
                // Entries without expectFingerprint are skipped. A missing domainMatches, alg or
                // value makes the access throw. An expectFingerprint that is not an object fails
                // the cast.
                if (verificationObj.has("expectFingerprint")) {
                    val expectFingerPrintObj = verificationObj.get("expectFingerprint") as JsonObject
                    val verification = Verification()
                    verification.domain = domain
                    verification.alg = expectFingerPrintObj.get("alg").asString.lowercase(Locale.getDefault()).trim()
                    verification.value = expectFingerPrintObj.get("value").asString
                    Timber.d("%s => %s/%s", verification.domain, verification.alg, verification.value)
                    verifications.add(verification)
                }
            }
            return verifications
        }
}
