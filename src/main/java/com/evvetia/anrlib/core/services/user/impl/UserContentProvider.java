/*
 * Serves the user service to callers through ContentProvider.call(): the method name picks one
 * operation, the access code comes from the extras under "accesscode", and each result goes back
 * in a Bundle. onCreate() must run before any call, since it fetches the shared UserService and
 * the FingerprintSpi that the cases use. Only getBiometryHash goes to the fingerprint service;
 * isMigrationAndroidIdDone uses neither; every other case goes to UserService. The cursor methods
 * insert, query, delete and update all throw, so call() is the only working entry point.
 */
package com.evvetia.anrlib.core.services.user.impl;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import com.evvetia.anrlib.core.extensions.BundleExtensionsKt;
import com.evvetia.anrlib.core.services.fingerprint.FingerprintSpi;
import com.evvetia.anrlib.core.services.fingerprint.SystemNotAuthenticatedException;
import com.evvetia.anrlib.core.utils.fingerprint.FingerprintUtils;
import com.evvetia.mobile.component.security.model.User;

import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;

import timber.log.Timber;

public class UserContentProvider extends ContentProvider
{
	/**
	 * Obtained from UserService.getInstance in onCreate, so every case reads the same instance.
	 */
	private UserService userService;

	/**
	 * Read only by the getBiometryHash case.
	 */
	private FingerprintSpi fringerPrintService;

	@Override
	public boolean onCreate()
	{
		// Returning true tells the platform that the provider loaded.
		userService = UserService.getInstance(getContext());
		fringerPrintService = FingerprintUtils.getFingerprintSpi(getContext());
		return true;
	}

	/**
	 * Same rule for insert, query, delete and update: none of them carries any operation.
	 */
	@Override
	public Uri insert(final Uri uri, final ContentValues values)
	{
		throw new UnsupportedOperationException("Not implemented");
	}

	@Override
	public Cursor query(final Uri uri,
						final String[] projection,
						final String selection,
						final String[] selectionArgs,
						final String sortOrder)
	{
		throw new UnsupportedOperationException("Not implemented");
	}

	@Override
	public int delete(final Uri uri, final String selection, final String[] selectionArgs)
	{
		throw new UnsupportedOperationException("Not implemented");
	}

	@Override
	public int update(final Uri uri,
					  final ContentValues values,
					  final String selection,
					  final String[] selectionArgs)
	{
		throw new UnsupportedOperationException("Not implemented");
	}

	@Override
	public String getType(final Uri uri)
	{
		// The same MIME type is returned whatever the uri.
		return "vnd.android.cursor.item/com.evvetia.commons.anrlib";
	}

	@Override
	public Bundle call(final String method, final String arg, final Bundle extras)
	{
		Timber.d("received method call : %s", method);

		// With null extras the access code is null, which the getUsersLocal and
		// isMigrationAndroidIdDone cases do not need.
		final String accessCode = extras == null ? null : extras.getString("accesscode");

		switch (method)
		{
			case "getUsersLocal":
			{
				final List<User> user = userService.getUsersLocal();
				return BundleExtensionsKt.fillBundle(user);
			}

			case "getUserByAccessCode":
			{
				final User user = userService.getUserByAccessCode(accessCode);
				return BundleExtensionsKt.fillBundle(user);
			}

			case "updateUserNamesLocal":
			{
				userService.updateUserNamesLocal(
					accessCode,
					extras.getString("firstname"),
					extras.getString("lastname"));
				return new Bundle();
			}

			case "deleteUser":
			{
				userService.deleteUser(accessCode);
				return new Bundle();
			}

			case "updateSeedDeviceLocal":
			{
				userService.updateSeedDeviceLocal(
					accessCode,
					extras.getString("enrolment_seeddevice"));
				return new Bundle();
			}

			case "getSeedDeviceLocal":
			{
				final String seedDeviceLocal = userService.getSeedDeviceLocal(accessCode);
				final Bundle response = new Bundle();
				response.putString("enrolment_seeddevice", seedDeviceLocal);
				return response;
			}

			case "getKeystoreAndAesKeyLocal":
			{
				final Map<String, byte[]> keystoreAndAesKeyLocal = userService.getKeystoreAndAesKeyLocal();
				final Bundle response = new Bundle();
				// Both entries are copied under the same keys they have in the map, so a key the
				// map lacks is stored as null.
				response.putByteArray("4061f376-ca5a-4191-aa3f-a5fd23453849", keystoreAndAesKeyLocal.get("4061f376-ca5a-4191-aa3f-a5fd23453849"));
				response.putByteArray("809453cb-7544-465a-809f-f327e5928882", keystoreAndAesKeyLocal.get("809453cb-7544-465a-809f-f327e5928882"));
				return response;
			}

			case "getBiometryHash":
			{
				final Bundle response = new Bundle();
				try
				{
					// If the lookup throws, the key is never put, so the caller gets an empty
					// Bundle rather than an error.
					response.putString("biometry_hash", fringerPrintService.getBiometryHash(accessCode));
				}
				catch (BadPaddingException | SystemNotAuthenticatedException e)
				{
					Timber.e(e);
					e.printStackTrace();
				}
				return response;
			}

			case "getLastHashUpdateTimestamp":
			{
				final Bundle response = new Bundle();
				try
				{
					// If this throws, the key is absent, and Bundle.getLong on the caller's side
					// then returns its default, 0 unless the caller passes another.
					response.putLong("last_hash_update", userService.getLastHashUpdateTimestamp(accessCode));
				}
				catch (BadPaddingException | SystemNotAuthenticatedException e)
				{
					Timber.e(e);
					e.printStackTrace();
				}
				return response;
			}

			case "bioResetHasBeenPrompted":
			{
				final Bundle response = new Bundle();
				response.putBoolean("shared_preferences_reset_bio_prompted", userService.bioResetHasBeenPrompted(accessCode));
				return response;
			}

			case "setKeyEntry":
			{
				// Key material arrives as Serializable objects and is cast back to the JCA types.
				final PrivateKey privateKey = (PrivateKey) extras.getSerializable("private_key");
				final Certificate certificate = (Certificate) extras.getSerializable("certificate");

				// The entry is stored only when both parts are present; otherwise nothing is
				// written and an empty Bundle still comes back.
				if (privateKey != null && certificate != null)
				{
					userService.setKeyEntry(accessCode, privateKey, certificate);
				}

				return new Bundle();
			}

			case "getPrivateKeyAndCertificate":
			{
				final Bundle response = new Bundle();
				final Pair<PrivateKey, Certificate> pair = userService.getPrivateKeyAndCertificate(accessCode);
				// With no stored pair, the caller receives an empty Bundle with neither key.
				if (pair != null)
				{
					response.putSerializable("private_key", pair.first);
					response.putSerializable("certificate", pair.second);
				}
				return response;
			}

			case "isMigrationAndroidIdDone":
			{
				final Bundle response = new Bundle();
				// The flag is always true and does not depend on any stored state.
				response.putBoolean("update_done", true);
				return response;
			}
		}
		// Any method name that matches no case falls through the switch to this point.
		throw new UnsupportedOperationException("Not implemented : " + method);
	}

}
