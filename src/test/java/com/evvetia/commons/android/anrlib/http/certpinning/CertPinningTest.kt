/*
 * Builds a throwaway self-signed certificate, takes the Base64 SHA-256 fingerprint of its DER
 * encoding, and writes it into a JSON pin configuration. A context wrapper serves that JSON for
 * any raw resource to `CertPinningHttpClientFactory`. The test then calls the hostname verifier of
 * the factory's socket factory directly, with no network. A second certificate with the same
 * subject but a new key has another fingerprint and must throw.
 */
package com.evvetia.commons.android.anrlib.http.certpinning

import android.content.ContextWrapper
import android.content.res.Resources
import com.evvetia.axa.AppSession
import java.io.InputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.Date
import javax.net.ssl.SSLException
import org.apache.http.conn.ssl.SSLSocketFactory
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.cert.X509v1CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The security library's certificate pinning (its HTTP client for the bank's hosts listed in R.raw.certpinning): a
 * server of a pinned host is trusted only while it presents the pinned certificate, on each connection.
 */
@RunWith(RobolectricTestRunner::class)
class CertPinningTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun aPinnedHostThatPresentsAnotherCertificateOnALaterConnectionIsRefused() {
        val pinned = certificate()
        // The cast lets the test reach the verifier's `verify(host, X509Certificate)` overload
        // without opening a connection.
        val verifier = (CertPinningHttpClientFactory(pinnedTo(pinned)).sslSocketFactory() as SSLSocketFactory).hostnameVerifier

        verifier.verify("bank.example", pinned)
        // Same CN but a fresh key pair, so the encoding and its SHA-256 fingerprint differ from
        // the pinned ones.
        assertThrows(SSLException::class.java) { verifier.verify("bank.example", certificate()) }
    }

    /** The app with a configuration that pins bank.example to [certificate]'s SHA-256 fingerprint. */
    private fun pinnedTo(certificate: X509Certificate): ContextWrapper {
        // The digest covers the whole DER certificate; its 32 bytes encode to 44 Base64
        // characters, padding included.
        val fingerprint = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(certificate.encoded))
        val json = """{"verifications": [{"domainMatches": "bank.example", "expectFingerprint": {"alg": "SHA-256", "value": "$fingerprint"}}]}"""
        val app = session.application
        return object : ContextWrapper(app) {
            override fun getResources(): Resources =
                object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                    // Every raw resource id answers with the same JSON, so whichever id the
                    // factory opens, it reads this configuration.
                    override fun openRawResource(id: Int): InputStream = json.byteInputStream()
                }
        }
    }

    /** A new self-signed certificate of bank.example. */
    private fun certificate(): X509Certificate {
        // A 1024-bit RSA key keeps key generation fast in each call.
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val name = X500Name("CN=bank.example")
        // Issuer and subject are the same name, so the certificate is self-signed, with serial 1.
        // It is valid from now for 86,400,000 ms, which is 24 hours.
        val holder = X509v1CertificateBuilder(name, BigInteger.ONE, Date(), Date(System.currentTimeMillis() + 86_400_000L), name,
            SubjectPublicKeyInfo.getInstance(pair.public.encoded)).build(JcaContentSignerBuilder("SHA256withRSA").build(pair.private))
        // The BouncyCastle holder is re-parsed through the JCA factory to get a standard
        // X509Certificate.
        return CertificateFactory.getInstance("X.509").generateCertificate(holder.encoded.inputStream()) as X509Certificate
    }
}
