/*
 * Keeps a PKCS12 key store in a file in the app's files directory, with the package name as the
 * password for both the file and each key entry. load must run before any other call because the
 * store object is only created there. store writes a temporary file and renames it over the real
 * one. Read methods log or swallow errors and return false or null, while write methods throw
 * IllegalStateException. generateCertificate builds the certificate that setKeyEntry stores next
 * to a key.
 */
package com.evvetia.mobile.component.security.utils.keystore;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import timber.log.Timber;

/**
 * A PKCS12 key store kept in a file of the application's private storage, protected by a
 * password derived from the package name.
 */
public class KeyStoreCompat {

    private static final String KEYSTORE_FILE = "anrlib_keystore.p12";
    private static final String KEYSTORE_TYPE = "PKCS12";

    private final File file;
    private final char[] password;
    /**
     * This stays null until load runs; the read methods then catch the resulting exception.
     */
    private KeyStore keyStore;

    public KeyStoreCompat(Context context) {
        this.file = new File(context.getFilesDir(), KEYSTORE_FILE);
        // A different package name gives a different password, so an existing file could no longer
        // be opened.
        this.password = context.getPackageName().toCharArray();
    }

    /**
     * Reads the file, or starts an empty store when there is none yet.
     */
    public void load() {
        try {
            keyStore = KeyStore.getInstance(KEYSTORE_TYPE);
            if (file.exists()) {
                try (InputStream input = new FileInputStream(file)) {
                    keyStore.load(input, password);
                }
            } else {
                // Loading from null creates an empty in-memory store, and nothing is written to
                // disk until store is called.
                keyStore.load(null, password);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the key store", e);
        }
    }

    public void store() {
        File temp = new File(file.getPath() + ".tmp");
        try {
            try (OutputStream output = new FileOutputStream(temp)) {
                keyStore.store(output, password);
            }
            // The rename happens only after the whole store has been written, so a failed write
            // leaves the previous file in place.
            if (!temp.renameTo(file)) {
                throw new IOException("Cannot replace " + file);
            }
        } catch (Exception e) {
            // Removes a partly written temporary file so the next store starts clean.
            temp.delete();
            Timber.e(e, "Cannot store the key store");
            throw new IllegalStateException("Cannot store the key store", e);
        }
    }

    public boolean containsAlias(String alias) {
        try {
            return keyStore.containsAlias(alias);
        } catch (Exception e) {
            // This also covers calls made before load, which answer false instead of throwing.
            return false;
        }
    }

    public void deleteEntryIfExists(String alias) {
        try {
            if (keyStore.containsAlias(alias)) {
                keyStore.deleteEntry(alias);
            }
        } catch (Exception e) {
            Timber.e(e, "Cannot delete %s", alias);
        }
    }

    public Key getKeyEntry(String alias) {
        try {
            // The result is null both when the alias is absent and when reading fails.
            return keyStore.getKey(alias, password);
        } catch (Exception e) {
            Timber.e(e, "Cannot read %s", alias);
            return null;
        }
    }

    public Certificate getCertificate(String alias) {
        try {
            return keyStore.getCertificate(alias);
        } catch (Exception e) {
            return null;
        }
    }

    public void setKeyEntry(String alias, Key key, Certificate certificate) {
        try {
            // A private key entry needs a certificate chain, so the single certificate is wrapped
            // in a one-element array.
            keyStore.setKeyEntry(alias, key, password, new Certificate[]{certificate});
        } catch (Exception e) {
            throw new IllegalStateException("Cannot store " + alias, e);
        }
    }

    public X509Certificate generateCertificate(String alias, PrivateKey privateKey, PublicKey publicKey) {
        return (X509Certificate) CertificatUtils.generateX509(new KeyPair(publicKey, privateKey), alias);
    }
}
