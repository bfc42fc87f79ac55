package com.evvetia.anrlib.core.services.user;

import android.util.Pair;

import com.evvetia.anrlib.core.services.fingerprint.SystemNotAuthenticatedException;
import com.evvetia.mobile.component.security.model.User;

import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;

/**
 * The Interface IUserService.
 */
public interface IUserService
{
	/**
	 * Release.
	 */
	void release();

	/**
	 * Gets the user by access code.
	 *
	 * @param code
	 *            the code
	 * @return the user by access code
	 */
	User getUserByAccessCode(final String code);

	/**
	 * Gets the user by num personne.
	 *
	 * @param numPersonne
	 *            the num personne
	 * @return the user by num personne
	 */
	User getUserByNumPersonne(final String numPersonne);

	/**
	 * Gets the users.
	 *
	 * @return the user list
	 */
	List<User> getUsers();

	/**
	 * Gets the users local.
	 *
	 * @return the user list
	 */
	List<User> getUsersLocal();

	/**
	 * Delete the user.
	 *
	 * @param accessCode
	 *            the access code
	 */
	void deleteUser(final String accessCode);

	/**
	 * Update num personne.
	 *
	 * @param accessCode
	 *            the access code
	 * @param numPersonne
	 *            the num personne
	 */
	void setNumPersonne(
			final String accessCode,
			final String numPersonne);

	/**
	 * Update last connection date.
	 *
	 * @param accessCode
	 *            the access code
	 * @param sync
	 *            the sync
	 */
	void updateLastConnectionDate(
			final String accessCode,
			final boolean sync);

	/**
	 * Creates the or update.
	 *
	 * @param user
	 *            the user
	 */
	void createOrUpdate(final User user);

	/**
	 * Update users profile.
	 *
	 * @param accessCode
	 *            the access code
	 * @param profile
	 *            the profile
	 */
	void updateProfile(final String accessCode, final String profile);

	/**
	 * Gets the private Key and certificate.
	 *
	 * @param accessCode
	 *            the access code
	 * @return the private key and certificate
	 */
	Pair<PrivateKey, Certificate> getPrivateKeyAndCertificate(final String accessCode);

	/**
	 * Sets the key entry.
	 *
	 * @param accessCode
	 *            the access code
	 * @param privateKey
	 *            the private key
	 * @param certificate
	 *            the certificate
	 */
	void setKeyEntry(
			final String accessCode,
			final PrivateKey privateKey,
			final Certificate certificate);

	/**
	 * update users nameLocal.
	 *
	 * @param accessCode
	 *            the access code
	 * @param firstname
	 *            the firstname
	 * @param lastName
	 *            the last name
	 */
	void updateUserNamesLocal(
			final String accessCode,
			final String firstname,
			final String lastName);

	/**
	 * update seedDeviceLocal.
	 *
	 * @param accessCode
	 *            the access code
	 * @param seedDevice
	 *            the seed device
	 */
	void updateSeedDeviceLocal(
			final String accessCode,
			final String seedDevice);

	/**
	 * Get seedDeviceLocal.
	 *
	 * @param accessCode
	 *            the access code
	 * @return the seed device
	 */
	String getSeedDeviceLocal(final String accessCode);

	/**
	 * Gets the keystore and aes key local.
	 *
	 * @return the keystore and aes key local
	 */
	Map<String, byte[]> getKeystoreAndAesKeyLocal();

	/**
	 * Bio reset has been prompted.
	 *
	 * @param accessCode
	 *            the access code
	 * @return true, if successful
	 */
	boolean bioResetHasBeenPrompted(final String accessCode);

	/**
	 * Gets the timestamp of the last hash update.
	 *
	 * @param accessCode
	 *            the access code
	 * @return the last hash update timestamp
	 * @throws BadPaddingException
	 * @throws SystemNotAuthenticatedException
	 */
	long getLastHashUpdateTimestamp(final String accessCode) throws BadPaddingException, SystemNotAuthenticatedException;

	/**
	 * Get biometryHash.
	 *
	 * @return the biometry hash
	 */
	String getBiometryHash(final String accessCode);
}
