package com.evvetia.mobile.component.http.config

import android.content.Context
import com.evvetia.mobile.component.http.R
import com.evvetia.mobile.component.http.http.QueryBuilder
import com.google.gson.l
import com.google.gson.n
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Locale
import javax.net.ssl.SSLContext
import okhttp3.a0
import okhttp3.h
import okhttp3.internal.d
import okhttp3.k0
import timber.log.a

/**
 * Pins are read from the raw resource once per process and then reused on every later
 * configureQueryBuilder call.
 */
object CertPinningConfigurer {

    class Verification {
        var domain: String? = null
        var alg: String? = null
        var value: String? = null
    }

        private var verifications: MutableList<Verification>? = null

        @JvmStatic
        fun configureQueryBuilder(context: Context) {
            // Later calls reuse the cached list even with a different context, so edits to the
            // resource are not picked up until the process restarts.
            if (verifications == null)
                verifications = readConfiguration(context)

            val certificatePinner = h.a()
            for (verification in verifications!!) {
                val pins = ArrayList<String>()
                // One value may hold several comma-separated pins. Empty trailing pieces are
                // dropped, so "A,B," gives A and B, but an empty middle piece is kept.
                val valueSplitted = verification.value!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                for (value in valueSplitted)
                    // Each pin is the lowercased alg, a slash and one value, e.g. alg "SHA256" and
                    // value "A" give "sha256/A".
                    pins.add(verification.alg!!.lowercase(Locale.getDefault()) + "/" + value)
                certificatePinner.a(verification.domain!!, *pins.toTypedArray())
            }

            val clientBuilder = QueryBuilder.QueryImpl.getClientBuilder()
            val pinnerBuild = h(certificatePinner.a.toSet(), null)
            // Compare against the old v before assigning, otherwise D would never be cleared on a
            // change.
            if (pinnerBuild != clientBuilder.v)
                clientBuilder.D = null
            clientBuilder.v = pinnerBuild

            // When this is null, s_2 is left as it was.
            val specsBelowLollipopMR1 = getSpecsBelowLollipopMR1(clientBuilder)
            if (specsBelowLollipopMR1 != null) {
                // D is cleared before s_2 is replaced, for the same reason as with v above.
                if (specsBelowLollipopMR1 != clientBuilder.s_2)
                    clientBuilder.D = null
                clientBuilder.s_2 = d.x(specsBelowLollipopMR1)
            }

            // Changes made to the builder take effect only once it is handed back here.
            QueryBuilder.QueryImpl.updateClientBuilder(clientBuilder)
        }

        // TLS 1.2 restricted spec followed by a second spec; null when TLSv1.2 cannot be initialised
        private fun getSpecsBelowLollipopMR1(clientBuilder: a0.a): List<okhttp3.l>? {
            try {
                SSLContext.getInstance("TLSv1.2").init(null, null, null)
                val spec = okhttp3.l.a(okhttp3.l.e)
                    .f(k0.TLS_1_2)
                    .a()
                val specs = ArrayList<okhttp3.l>()
                specs.add(spec)
                specs.add(okhttp3.l.f_3)
                return specs
            } catch (e: Exception) {
                a.b(e)
                return null
            }
        }

        @JvmStatic
        fun readConfiguration(context: Context): MutableList<Verification> {
            val verifications = ArrayList<Verification>()
            val input = InputStreamReader(context.resources.openRawResource(R.raw.certpinning))
            val rootElt = n.b(input)
            val rootObj = rootElt.p()
            val verificationArrayElt = rootObj.A("verifications")
            val verificationArray = verificationArrayElt.m()
            for (i in 0 until verificationArray.a.size) {
                val verificationElt = verificationArray.z(i)
                val verificationObj = verificationElt.p()
                val domainMatchesElt = verificationObj.A("domainMatches")
                val domain = domainMatchesElt.y()
                if (verificationObj.C("expectFingerprint")) {
                    val expectFingerPrintObj = verificationObj.a.get("expectFingerprint") as l
                    val verification = Verification()
                    verification.domain = domain
                    verification.alg = expectFingerPrintObj.A("alg").y().lowercase(Locale.getDefault()).trim()
                    verification.value = expectFingerPrintObj.A("value").y()
                    a.a_8.d("%s => %s/%s", verification.domain, verification.alg, verification.value)
                    verifications.add(verification)
                }
            }
            return verifications
        }
}
