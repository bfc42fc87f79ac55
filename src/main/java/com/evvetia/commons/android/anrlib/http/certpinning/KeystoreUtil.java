package com.evvetia.commons.android.anrlib.http.certpinning;

import java.security.KeyStore;

import timber.log.Timber;

/**
 * Loads the trust store that CertPinningHttpClientFactory hands to its SSL socket factory.
 */
final class KeystoreUtil {

    private static final String ANDROID_CA_STORE = "AndroidCAStore";

    /**
     * The certificate authorities the device trusts, or null (the default trust managers) where
     * the platform store cannot be read.
     */
    static KeyStore loadTrustedCertificates() {
        try {
            final KeyStore keyStore = KeyStore.getInstance(ANDROID_CA_STORE);
            keyStore.load(null, null);
            return keyStore;
        } catch (Exception e) {
            Timber.w(e, "Unable to load the trusted certificates, default trust managers are used");
            return null;
        }
    }

    private KeystoreUtil() {
    }
}
