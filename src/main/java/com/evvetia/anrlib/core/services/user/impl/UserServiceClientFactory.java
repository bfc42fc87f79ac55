package com.evvetia.anrlib.core.services.user.impl;

import android.annotation.TargetApi;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;

import com.evvetia.anrlib.core.extensions.BundleExtensionsKt;
import com.evvetia.anrlib.core.services.user.IUserService;
import com.evvetia.mobile.component.security.model.User;

import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import timber.log.Timber;

public class UserServiceClientFactory {

	/**
	 * Returns the first provider authority with the "anrlib" prefix, in the package's declared
	 * order. It returns null when the package is not installed, declares no providers, or has no
	 * matching authority. Any exception from PackageManager is rethrown as an unchecked
	 * RuntimeException.
	 */
	private static String getContentProviderName(Context context, String packageName) {
		try {
			PackageManager packageManager = context.getApplicationContext().getPackageManager();
			List<PackageInfo> installedPackages = packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS);

			PackageInfo packageInfo = null;
			// A linear scan over every installed package, stopping at the first exact name match.
			for (PackageInfo installedPackage : installedPackages) {
				if (installedPackage.packageName.equals(packageName)) {
					packageInfo = installedPackage;
					break;
				}
			}
			if (packageInfo != null && packageInfo.providers != null) {
				for (ProviderInfo providerInfo : packageInfo.providers) {
					if (providerInfo.authority.startsWith("anrlib")) {
						return providerInfo.authority;
					}
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return null;
	}

	public static IUserService getServiceClient(Context context, String package_name) {
		String controlContentProviderName = getContentProviderName(context, package_name);
		// A null result means no matching provider, so the method returns null rather than a
		// client.
		if (controlContentProviderName == null) {
			return null;
		}
		String uri = "content://" + controlContentProviderName;
		ContentResolver resolver = context.getContentResolver();
		// acquireContentProviderClient returns null when nothing answers this URI, and that case
		// also ends in the null returned at the bottom.
		final ContentProviderClient client = resolver.acquireContentProviderClient(Uri.parse(uri));
		if (client != null) {
			// Every method below shares the one captured client, so after release() none of them
			// can be used.
			return new IUserService() {

				@Override
				public String getBiometryHash(String access_code) {
					Bundle bundle = new Bundle();
					bundle.putString("accesscode", access_code);
					try {
						// A RemoteException from the cross-process call is wrapped as
						// RuntimeException, the same way in every method here.
						Bundle result = client.call("getBiometryHash", null, bundle);
						return result.getString("biometry_hash");
					} catch (RemoteException e) {
						throw new RuntimeException(e);
					}
				}

				@Override
				public long getLastHashUpdateTimestamp(String access_code) {
					try {
						Bundle bundle = new Bundle();
						bundle.putString("accesscode", access_code);
						Bundle result = client.call("getLastHashUpdateTimestamp", null, bundle);
						return result.getLong("last_hash_update");
					} catch (RemoteException e) {
						throw new RuntimeException(e);
					}
				}

				@Override
				public boolean bioResetHasBeenPrompted(String access_code) {
					try {
						Bundle bundle = new Bundle();
						bundle.putString("accesscode", access_code);
						Bundle result = client.call("bioResetHasBeenPrompted", null, bundle);
						// The flag is read twice from the same result Bundle, once for the debug
						// log and once for the return value.
						Timber.d("SHARED_PREFERENCES_RESET_BIO_PROMPTED: %s",
								result.getBoolean("shared_preferences_reset_bio_prompted"));
						return result.getBoolean("shared_preferences_reset_bio_prompted");
					} catch (RemoteException e) {
						throw new RuntimeException(e);
					}
				}

				@Override
				public void setNumPersonne(String access_code, String numPersonne) {
				}

				@Override
				public void updateProfile(String access_code, String profile) {
				}

				@Override
				public void updateLastConnectionDate(String username, boolean success) {
				}

				@Override
				public User getUserByNumPersonne(String numPersonne) {
					return null;
				}

				@Override
				@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
				public void updateUserNamesLocal(String access_code, String firstNames, String lastName) {
					Bundle bundle = new Bundle();
					bundle.putString("accesscode", access_code);
					bundle.putString("firstname", firstNames);
					bundle.putString("lastname", lastName);
					try {
						client.call("updateUserNamesLocal", null, bundle);
					} catch (RemoteException e) {
						throw new RuntimeException(e);
					}
				}

				@Override
				@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
				public Map<String, byte[]> getKeystoreAndAesKeyLocal() {
					try {
						// Takes no arguments and copies the two byte arrays into a TreeMap under
						// the same fixed keys. The map therefore iterates in key order, and a key
						// missing from the result maps to null.
						Bundle result = client.call("getKeystoreAndAesKeyLocal", null, null);
						Map<String, byte[]> bytesAsMap = new TreeMap<>();
						bytesAsMap.put("4061f376-ca5a-4191-aa3f-a5fd23453849", result.getByteArray(
								"4061f376-ca5a-4191-aa3f-a5fd23453849"));
						bytesAsMap.put("809453cb-7544-465a-809f-f327e5928882", result.getByteArray(
								"809453cb-7544-465a-809f-f327e5928882"));
						return bytesAsMap;
					} catch (RemoteException e) {
						throw new RuntimeException(e);
					}
				}

				@Override
				@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
				public void updateSeedDeviceLocal(String access_code, String seedDevice) {
					Bundle bundle = new Bundle();
					bundle.putString("accesscode", access_code);
					bundle.putString("enrolment_seeddevice", seedDevice);
					try {
						client.call("updateSeedDeviceLocal", null, bundle);
					} catch (RemoteException e) {
						throw new RuntimeException(e);
					}
				}

				@Override
				@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
				public String getSeedDeviceLocal(String access_code) {
					Bundle bundle = new Bundle();
					bundle.putString("accesscode", access_code);
					try {
						Bundle result = client.call("getSeedDeviceLocal", null, bundle);
						return result.getString("enrolment_seeddevice");
					} catch (RemoteException e) {
						throw new RuntimeException(e);
					}
				}

				@Override
				public void deleteUser(String access_code) {
					Bundle bundle = new Bundle();
					bundle.putString("accesscode", access_code);
					try {
						client.call("deleteUser", null, bundle);
					} catch (RemoteException e) {
						throw new RuntimeException(e);
					}

				}

				@Override
				@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
				public List<User> getUsersLocal() {
					try {
						Bundle result = client.call("getUsersLocal", null, null);
						// Turning the result Bundle into User objects is left to
						// BundleExtensionsKt.getUsers, and getUserByAccessCode below does the same
						// with getUser.
						return BundleExtensionsKt.getUsers(result);
					} catch (RemoteException e) {
						throw new RuntimeException(e);
					}
				}

				@Override
				@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
				public User getUserByAccessCode(String access_code) {
					Bundle bundle = new Bundle();
					bundle.putString("accesscode", access_code);
					try {
						Bundle result = client.call("getUserByAccessCode", null, bundle);
						return BundleExtensionsKt.getUser(result);
					} catch (RemoteException e) {
						throw new RuntimeException(e);
					}
				}

				@Override
				public List<User> getUsers() {
					return null;
				}

				@Override
				public void createOrUpdate(User user) {
				}

				@Override
				public Pair<PrivateKey, Certificate> getPrivateKeyAndCertificate(String access_code) {
					try {
						Bundle bundle = new Bundle();
						bundle.putString("accesscode", access_code);
						// The request Bundle variable is reused to hold the reply. A null reply
						// gives a null Pair, and otherwise both entries are cast, so a value of
						// another type throws ClassCastException.
						bundle = client.call("getPrivateKeyAndCertificate", null, bundle);
						if (bundle == null) {
							return null;
						}
						PrivateKey privateKey = (PrivateKey) bundle.getSerializable("private_key");
						Certificate certificate = (Certificate) bundle.getSerializable("certificate");
						return new Pair<>(privateKey, certificate);
					} catch (RemoteException e) {
						throw new RuntimeException(e);
					}
				}

				@Override
				public void setKeyEntry(String access_code, PrivateKey privateKey, Certificate certificate) {
					try {
						Bundle bundle = new Bundle();
						bundle.putString("accesscode", access_code);
						// The key and certificate travel as Serializable extras under the same
						// keys that getPrivateKeyAndCertificate reads back.
						bundle.putSerializable("private_key", privateKey);
						bundle.putSerializable("certificate", certificate);
						client.call("setKeyEntry", null, bundle);
					} catch (RemoteException e) {
						throw new RuntimeException(e);
					}
				}

				@Override
				public void release() {
					try {
						// Any exception from releasing is logged at debug level and not rethrown.
						client.release();
					} catch (Exception e) {
						Timber.d(e, "unable to release contentProvider client !");
					}
				}

			};
		}
		return null;
	}

}
