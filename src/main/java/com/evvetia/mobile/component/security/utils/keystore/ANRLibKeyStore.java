package com.evvetia.mobile.component.security.utils.keystore;

import android.content.Context;
import android.util.Pair;

import java.security.Key;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import timber.log.Timber;

/**
 * Keystore holding the keys bound to access codes.
 *
 * It provides facilities for loading and saving keystore. It provides facilities to deal with keys.
 */
public class ANRLibKeyStore {

	public static final String PRIVATE_KEY = "private_key";
	public static final String CERTIFICATE = "certificate";

	private Context context;

	/** The key store. */
	private KeyStoreCompat keyStore;

	/** The instance. */
	private static ANRLibKeyStore instance;

	/**
	 * Instantiates a new authentication key store.
	 *
	 * @param context the context
	 */
	public ANRLibKeyStore(Context context) {
		this.context = context;
		this.keyStore = new KeyStoreCompat(context);
		// Entries are loaded once here. Every method that changes an entry then calls store()
		// itself, so nothing needs an explicit save.
		keyStore.load();
	}

	/** Generate key pair for a given alias. */
	private void generateKeysForAlias(String alias) {

		// Generate a new key pair using the {@code KeyPairGenerator}.
		KeyPair keyPair = KeyPairUtils.generate(context, alias);

		// Certificate creation and storage failures are caught, logged and rethrown. A
		// TechnicalException from KeyPairUtils.generate above still reaches the caller.
		try {
			// Generate a new certificate holding the public key.
			X509Certificate certificate = keyStore.generateCertificate(alias, keyPair.getPrivate(), keyPair.getPublic());

			// Then save to the local key store
			keyStore.setKeyEntry(alias, keyPair.getPrivate(), certificate);
			// Persists right away so the new entry survives a restart.
			keyStore.store();
		} catch (Exception e) {
			e.printStackTrace();
			Timber.Forest.e("Cannot generate keypair");
			throw new IllegalStateException("Cannot generate keypair", e);
		}
	}

	/**
	 * Returns the instance of the local key store.
	 *
	 * @param context the context
	 */
	public static ANRLibKeyStore getInstance(Context context) {
		// Only the first context is kept. Later calls return the same instance and ignore their
		// context argument.
		if (instance == null) {
			instance = new ANRLibKeyStore(context);
		}
		return instance;
	}

	/**
	 * Test if keys are generated for given access code.
	 *
	 * @param accessCode the access code
	 * @return true, if successful
	 */
	public boolean areKeysGeneratedForAccessCode(String accessCode) {
		// The alias includes device and application data, so the same access code names a
		// different entry on another device or app.
		String alias = KeyStoreUtils.generateAlias(context, accessCode);
		return keyStore.containsAlias(alias);
	}

	/** delete entry if exists in keystore */
	public void deleteEntryIfExists(String accessCode) {
		String alias = KeyStoreUtils.generateAlias(context, accessCode);
		keyStore.deleteEntryIfExists(alias);
		keyStore.store();
	}

	/**
	 * Return the private key, generating the keys first if needed.
	 *
	 * @return private key
	 */
	public Key getPrivateKey(String accessCode) {
		// A missing entry is created here, so reading the private key can write to the key store.
		String alias = KeyStoreUtils.generateAlias(context, accessCode);
		boolean contains = keyStore.containsAlias(alias);
		if (!contains) {
			// Generate a new key pair and certificate for the alias.
			generateKeysForAlias(alias);
		}
		return keyStore.getKeyEntry(alias);
	}

	/**
	 * Return pair of private key & certificate.
	 *
	 * @return pair of private key & certificate, or null if no entry exists
	 */
	public Pair<PrivateKey, Certificate> getPrivateKeyAndCertificate(String accessCode) {

		// retrieve Private key
		String alias = KeyStoreUtils.generateAlias(context, accessCode);
		// Unlike getPrivateKey, a missing entry gives null and no keys are generated.
		boolean contains = keyStore.containsAlias(alias);
		if (!contains) {
			return null;
		} else {
			Certificate certificate = keyStore.getCertificate(alias);
			// The cast requires the entry to hold a PrivateKey. setKeyEntry accepts any Key, and
			// any other type stored under this alias throws ClassCastException here.
			return new Pair<>((PrivateKey) keyStore.getKeyEntry(alias), certificate);
		}
	}

	/**
	 * Return the private key. *
	 *
	 * @return private key
	 */
	public PrivateKey getPrivateKeyWithoutRegeneration(String accessCode) {
		String alias = KeyStoreUtils.generateAlias(context, accessCode);
		// Never generates keys. The same PrivateKey cast rule as getPrivateKeyAndCertificate
		// applies.
		return (PrivateKey) keyStore.getKeyEntry(alias);
	}

	/**
	 * Return the public key, generating the keys first if needed.
	 *
	 * @return the public key for the access code
	 */
	public Key getPublicKey(String accessCode) {
		String alias = KeyStoreUtils.generateAlias(context, accessCode);
		boolean isContained = keyStore.containsAlias(alias);
		if (!isContained) {
			// Generate a new key pair and certificate for the alias.
			generateKeysForAlias(alias);
		}
		// The public key is not stored on its own; it is read from the entry's certificate.
		return keyStore.getCertificate(alias).getPublicKey();
	}

	/**
	 * Return the public key.
	 * @return public key
	 */
	public Key getPublicKeyWithoutRegeneration(String accessCode) {
		String alias = KeyStoreUtils.generateAlias(context, accessCode);
		// No certificate for the alias gives null instead of generating keys.
		Certificate certificate = keyStore.getCertificate(alias);
		if (certificate != null) {
			return certificate.getPublicKey();
		} else {
			return null;
		}
	}

	/**
	 * set key into keystore
	 *
	 * @param accessCode access code name
	 * @param key new key
	 * @param certificate certificate
	 */
	public void setKeyEntry(String accessCode, Key key, Certificate certificate) {
		String alias = KeyStoreUtils.generateAlias(context, accessCode);
		// Uses the same alias derivation as every reader, so the entry is found again through the
		// same access code.
		keyStore.setKeyEntry(alias, key, certificate);
		keyStore.store();
	}

}
