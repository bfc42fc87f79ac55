package com.evvetia.mobile.component.security.utils.keystore;

import android.content.Context;

import com.evvetia.mobile.component.http.exceptions.TechnicalException;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.spec.RSAKeyGenParameterSpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import timber.log.Timber;

/**
 * Keypair generation utility class.
 */
public final class KeyPairUtils {

	/** The Constant DEFAULT_ALGORITHM. */
	private static final String DEFAULT_ALGORITHM = "RSA";

	/**
	 * Utility class constructor.
	 */
	private KeyPairUtils() {
	}

	/*
	 * BouncyCastle initializer.
	 */
	static {
		// Runs once, when the class is first loaded. It puts BouncyCastle at position 1, so
		// process-wide getInstance calls that name no provider prefer it.
		Security.insertProviderAt(new BouncyCastleProvider(), 1);
	}

	/**
	 * Generate a new key pair using the {@code  KeyPairGenerator}.
	 *
	 * @param context context
	 * @param commonName the common name
	 * @return return the new key pair  generated for the {@link #DEFAULT_ALGORITHM}
	 */
	public static KeyPair generate(final Context context, final String commonName) {
		// The default algorithm is RSA, which matches the RSA-only spec built below.
		return generate(context, DEFAULT_ALGORITHM, commonName);
	}

	/**
	 * Generate a new 2048-bit key pair for the given algorithm name, using the {@code  KeyPairGenerator}.
	 *
	 * @param context context
	 * @param algorithmName the algorithm name
	 * @param commonName the common name
	 * @return return the new key pair  generated for the {@code algorithmName}
	 */
	public static KeyPair generate(final Context context, String algorithmName, final String commonName) {
		KeyPair keyPair;

		try {

			// The spec is RSA-only: a 2048-bit modulus with public exponent F4 (65537). Any
			// algorithmName other than RSA will not accept it, and that failure ends as a
			// TechnicalException.
			RSAKeyGenParameterSpec spec = new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4);

			// Instanciate the key generator
			KeyPairGenerator mKeyPairGenerator = KeyPairGenerator.getInstance(algorithmName);
			// Initialize the algorithm with parameters
			mKeyPairGenerator.initialize(spec);
			// Generate a new key using the {@code KeyPairGenerator}.
			keyPair = mKeyPairGenerator.generateKeyPair();
		} catch (IllegalStateException e) {
			// All three failure paths wrap the cause in TechnicalException, so callers handle one
			// exception type.
			Timber.Forest.e(e, "could not generate key in keystore");
			throw new TechnicalException("TECHNICAL_KEYSTORE_ERROR", e);
		} catch (NoSuchAlgorithmException e) {
			Timber.Forest.e(e, "Error when open key store");
			throw new TechnicalException(e);
		} catch (InvalidAlgorithmParameterException e) {
			Timber.Forest.e(e, "Error when generate key pair ");
			throw new TechnicalException(e);
		}

		return keyPair;
	}

}
