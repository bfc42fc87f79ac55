package com.evvetia.anrlib.core.utils.fingerprint;

import android.content.Context;

import com.evvetia.anrlib.core.model.Fingerprint;
import com.evvetia.anrlib.core.services.fingerprint.FingerprintSpi;
import com.evvetia.anrlib.core.services.fingerprint.impl.DummyFingerprintService;
import com.evvetia.servau.securityapi.shared.rest.BiometryStatusJsonResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class FingerprintUtils {

	/**
	 * Our service.
	 */
	private static FingerprintSpi sService;

	/**
	 * Convert the JSON response into a DTO.
	 *
	 * @param isBiometry
	 *            biometry status response
	 */
	public static Fingerprint convert(BiometryStatusJsonResponse isBiometry) {
		Fingerprint fingerprint = new Fingerprint();
		fingerprint.setActive(isBiometry.isActive());
		return fingerprint;
	}

	/**
	 * Singleton
	 *
	 * @param context Android context
	 * @return fingerprint Spi
	 */
	public static FingerprintSpi getFingerprintSpi(Context context) {
		if (sService == null) {
			Timber.Forest.d("using Android 6+ fingerprint Service");
			try {
				//We create the fingerprint service using java reflection
				sService = (FingerprintSpi) Class
						.forName(FingerprintSpi.class.getPackage().getName()
								+ ".impl.AndroidFingerprintService")
						.getConstructor(Context.class).newInstance(context);
				sService.isCapable();
			}
			catch (Exception e) {
				Timber.Forest.d(e, "could not instanciate fingerprintService");
				FirebaseCrashlytics.getInstance().recordException(e);
				sService = null;
			}
			//Fall back to a service without fingerprint support
			if (sService == null) {
				sService = new DummyFingerprintService();
				Timber.Forest.d("Using DummyFingerprintService");
			}
		}
		return sService;
	}

}
