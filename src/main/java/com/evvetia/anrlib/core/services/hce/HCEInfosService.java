/*
 * Produces the data for an HCE operation, an IDD byte array and a TOTP, and delivers them through
 * an HCEInfosCallBack instead of returning them. The public entry point checks its inputs and
 * takes the access code from the argument or from the active SecurityContext. With a context, it
 * first waits for TotpQueryBuilder.ensureTimeSynced and uses the synced time as the OTP timestamp;
 * without one, it uses 0. getHCEInfosWithAccessCode then takes a 4-byte seed operation from
 * nextIdn and builds the OTP from the user's device seed. It packs a version 1 IDD through
 * Idd.IddBuilder.
 */
package com.evvetia.anrlib.core.services.hce;

import android.content.Context;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.model.EnrollmentStatus;
import com.evvetia.anrlib.core.services.hce.offband.HashType;
import com.evvetia.anrlib.core.services.hce.offband.Idd;
import com.evvetia.anrlib.core.services.hce.offband.Version;
import com.evvetia.anrlib.core.services.user.impl.UserService;
import com.evvetia.mobile.component.security.http.TotpQueryBuilder;
import com.evvetia.mobile.component.security.model.SecuChannel;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;
import com.evvetia.mobile.component.security.utils.otp.OTPUtils;

import java.net.ConnectException;
import java.util.HashMap;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;

import timber.log.Timber;

/**
 * Class allowing the getting of HCE information
 */
public class HCEInfosService {

	/**
	 * Used for the time sync and for the UserService lookups.
	 */
	private Context context;

	/**
	 * This class allow the Retrieval of HCE infos
	 */
	public HCEInfosService(Context context) {
		this.context = context;
	}

	/**
	 * Throws IllegalArgumentException with the label plus " is null"; for example, a null seed
	 * gives "secret is null".
	 */
	private static final void assertNotNull(Object object, String message) {
		if (object == null) {
			throw new IllegalArgumentException(message + " is null");
		}
	}

	/**
	 * This method retrieve HCE's Informations
	 * 
	 * @param hashTypeUsed
	 *            the hash type used
	 * @param nextIdn
	 *            the idn generated
	 * @param seed
	 *            the secret
	 * @param accesCode
	 *            the access code
	 * @param hceInfosCallBack
	 *            the HCEInfosCallBack callback
	 */
	public void getHCEInfos(HashType hashTypeUsed, byte[] nextIdn, String seed,
                            String accesCode, HCEInfosCallBack hceInfosCallBack) {
		// This overload leaves the access code out, so the IDD has 10 bytes instead of 14.
		getHCEInfos(hashTypeUsed, nextIdn, seed, accesCode, hceInfosCallBack,
				false);
	}

	public void getHCEInfos(HashType hashTypeUsed, byte[] nextIdn, String seed,
                            String accesCode, HCEInfosCallBack hceInfosCallBack,
                            boolean includeAccessCode) {

		assertNotNull(hashTypeUsed, "hashTypeUsed");
		assertNotNull(nextIdn, "nextIdn");
		assertNotNull(seed, "secret");
		assertNotNull(hceInfosCallBack, "hceInfosCallBack");

		SecurityContext securityContext = AnrLib.getSecurityContext();
		// An explicit accesCode wins over the context; with neither one, the call fails before any
		// work starts.
		if (securityContext == null && accesCode == null) {
			throw new IllegalArgumentException(
					"accesCode is null, and no authenticationContext is active !");
		}
		final String accessCode;
		if (accesCode == null) {
			accessCode = securityContext.getCurrentAccessCode();
		} else {
			accessCode = accesCode;
		}

		// Time sync runs only with an active context, and the callback may then fire
		// asynchronously; a ConnectException falls back to timestamp 0, while any other failure
		// goes straight to onHCEInfosException.
		if (securityContext != null) {
			Promise promise = TotpQueryBuilder.ensureTimeSynced(context);
			promise.done((DoneCallback<Long>) result -> getHCEInfosWithAccessCode(hashTypeUsed, nextIdn, seed, result, accessCode, hceInfosCallBack, includeAccessCode));
			promise.fail((FailCallback<Exception>) result -> {
						if (result instanceof ConnectException) {
							getHCEInfosWithAccessCode(hashTypeUsed, nextIdn, seed, 0L, accessCode, hceInfosCallBack, includeAccessCode);
						} else {
							hceInfosCallBack.onHCEInfosException(result);
						}
					});
		} else {
			getHCEInfosWithAccessCode(hashTypeUsed, nextIdn, seed, 0L, accessCode, hceInfosCallBack, includeAccessCode);
		}
	}

	/**
	 * Private overload with a caller-chosen timestamp that always leaves the access code out of
	 * the IDD.
	 */
	private void getHCEInfos(HashType hashTypeUsed, byte[] nextIdn, String seed,
                             long timeStamp, String accessCode, HCEInfosCallBack hceInfosCallBack) {
		getHCEInfosWithAccessCode(hashTypeUsed, nextIdn, seed, timeStamp, accessCode, hceInfosCallBack, false);
	}

	private void getHCEInfosWithAccessCode(HashType hashTypeUsed, byte[] nextIdn, String seed,
                             long timestamp, String accessCode, HCEInfosCallBack hceInfosCallBack,
                             boolean includeAccessCode) {
		// This lookup is outside the try, so its exceptions reach the caller instead of the
		// callback.
		EnrollmentStatus enrollmentStatus = UserService.getInstance(context)
				.getEnrollmentStatus(accessCode);

		try {
			// Now we use only version 1.
			Version versionToUse = Version.VERSION_1;

			// Get seed operation
			byte[] seedOperation = getSeedOperation(nextIdn, versionToUse);

			String seedDevice = UserService.getInstance(context).getSeedDevice(
					accessCode);

			// The OTP uses the MCODE channel, the device seed, the 4-byte seed operation, the
			// secret and the timestamp.
			String totp = OTPUtils.generateOTP(SecuChannel.MCODE, seedDevice,
					seedOperation, seed, timestamp);

			// The result map holds the IDD bytes under "IDD_KEY" and the OTP string under
			// "TOTP_KEY".
			HashMap result = new HashMap<>();

			// Build result object
			Idd.IddBuilder builder = new Idd.IddBuilder(versionToUse)
					.setDeviceIndex(enrollmentStatus.getDeviceIndex())
					.setType(hashTypeUsed.getValue()).setTotp(totp);

			if (includeAccessCode) {
				builder.setAccessCode(accessCode);
			}
			// The seed operation is appended once, so the builder holds exactly the 4 bytes that
			// getIdd requires.
			Idd idd = builder.appendSeedOperationItem(seedOperation).build();

			result.put("IDD_KEY", idd.getIdd());
			result.put("TOTP_KEY", totp);

			hceInfosCallBack.onHCEInfosSuccess(result, hashTypeUsed);

		} catch (Throwable e) {
			// Catching Throwable sends every build failure to the callback, including a short
			// nextIdn or a null enrollment status; the log line omits the cause.
			Timber.w("Exception while get Id");
			hceInfosCallBack.onHCEInfosException(e);
		}

	}

	private byte[] getSeedOperation(byte[] nextIdn, Version versionToUse)
			throws HCEInfosException {

		assertNotNull(versionToUse, "version");

        if (nextIdn == null) {
            throw new HCEInfosException(
                    HCEInfosException.Reason.CouldNotGetIdn);
        }

		byte[] seedOperation = null;
		switch (versionToUse) {

		case VERSION_1:
			// Seed Op must contain 4 bytes
			seedOperation = new byte[4];
			// Copies the first 4 bytes, so {1,2,3,4,5,6} gives {1,2,3,4}; a nextIdn shorter than 4
			// bytes throws IndexOutOfBoundsException.
			System.arraycopy(nextIdn, 0, seedOperation, 0,
					seedOperation.length);
			break;
		// VERSION_0 returns null, and appendSeedOperationItem then rejects it.
		case VERSION_0:
		default:
			break;
		}
		return seedOperation;
	}
}
