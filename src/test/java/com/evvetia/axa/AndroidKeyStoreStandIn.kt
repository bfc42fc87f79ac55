package com.evvetia.axa

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the device's Android key store (the "AndroidKeyStore" provider), which Robolectric doesn't supply: the
 * secret keys that the app generates under an alias (KeyGenerator with a KeyGenParameterSpec) are made by the JDK's own
 * AES generator and kept in memory, the device's store, found again by the key store's getKey. Register it with
 * java.security.Security for a test, and remove it after.
 */
class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "the test device's key store") {

    private val store = Collections.synchronizedMap(mutableMapOf<String, SecretKey>())

    init {
        putService(Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name))
        putService(Service(this, "KeyGenerator", "AES", AesGenerator::class.java.name))
    }

    /** Hands each key store and generator the provider's keys. */
    private class Service(provider: AndroidKeyStoreStandIn, type: String, algorithm: String, className: String) :
        Provider.Service(provider, type, algorithm, className, null, null) {
        override fun newInstance(constructorParameter: Any?): Any {
            val keys = (provider as AndroidKeyStoreStandIn).store
            return if (type == "KeyStore") Store(keys) else AesGenerator(keys)
        }
    }

    /** The store: its entries are the generated keys, by alias. */
    class Store(private val keys: MutableMap<String, SecretKey>) : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /** The AES generator: a key of the spec's size (256 bits when it sets none), kept under the spec's alias. */
    class AesGenerator(private val keys: MutableMap<String, SecretKey>) : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: throw IllegalStateException("not initialised")
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(if (spec.keySize > 0) spec.keySize else 256) }.generateKey()
            keys[spec.keystoreAlias] = key
            return key
        }
    }
}
