/*
 * Receives enrollment events and turns library errors into calls on an AnrLibErrorCallback. Every
 * event hook except onError only writes a debug log line, so a subclass overrides the ones it
 * needs. onError sends each AnrLibError to a handler chosen by its error code. That handler object
 * is either built from a Context and FragmentManager or passed in ready-made.
 */
package com.evvetia.commons.android.anrlib.callback;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.evvetia.commons.android.anrlib.AnrLibError;

import timber.log.Timber;

public class EnrollmentCallback {

	private Context context;
	private AnrLibErrorCallback errorCallback;

	/**
	 * Creates the AnrLibErrorCallback that onError dispatches to, from the same context and
	 * fragment manager.
	 */
	public EnrollmentCallback(final Context context, final FragmentManager fragmentManager) {
		this.context = context;
		this.errorCallback = new AnrLibErrorCallback(context, fragmentManager);
	}

	/**
	 * Takes an existing error callback so onError can be redirected; context stays null with this
	 * constructor.
	 */
	public EnrollmentCallback(final AnrLibErrorCallback errorCallback) {
		this.errorCallback = errorCallback;
	}

	/**
	 * The default hooks from here to onDeviceRevoked do nothing but log, so a subclass must
	 * override any it needs to act on.
	 */
	public void onValidateEnrollment() {
		Timber.d("onValidateEnrollment : no-op");
	}

	public void onCancel() {
		Timber.d("onCancel : no-op");
	}

	public void onQuit() {
		Timber.d("onQuit : no-op");
	}

	public void onBankCardValidatePublicKey() {
		Timber.d("onBankCardValidatePublicKey : no-op");
	}

	public void onBankCardValidateEnrollment() {
		Timber.d("onBankCardValidateEnrollment : no-op");
	}

	public void onFinalisationEnrollment() {
		Timber.d("onFinalisationEnrollment : no-op");
	}

	public void onBankCardCancel() {
		Timber.d("onBankCardCancel : no-op");
	}

	public void onStartEditProfile() {
		Timber.d("onStartEditProfile : no-op");
	}

	public void onTechnicalCheckComplete() {
		Timber.d("onTechnicalCheckComplete : no-op");
	}

	/**
	 * @param phoneId the device ID.
	 */
	public void onDeviceRevoked(String phoneId) {
		Timber.d("onDeviceRevoked : no-op");
	}

	public void onError(final AnrLibError error) {
		// error must not be null, since its code is read before the switch.
		Timber.d("onError, code=%s", error.getErrorCode());
		// Each listed code passes the error message to its own handler. Only ACCOUNT_LOCKED and
		// LOCKED_ACCESS also pass a fixed title; every other case passes null as the title.
		switch(error.getErrorCode()) {
			case BAD_SECRET:
				errorCallback.onBadSecret(null, error.getMessage());
				break;
			case BAD_SECRET_LAST_TRY:
				errorCallback.onBadSecretLastTry(null, error.getMessage());
				break;
			case ACCOUNT_LOCKED:
				errorCallback.onAccountLocked("Une erreur est survenue", error.getMessage());
				break;
			case LOCKED_ACCESS:
				errorCallback.onLockedAcces("Accès bloqué", error.getMessage());
				break;
			case ENROLLMENT_PENDING:
				errorCallback.onEnrollmentPending(null, error.getMessage());
				break;
			case ENROLLMENT_TOO_MANY_DEVICES_ENROLLED:
				errorCallback.onEnrollmentTooManyDevicesEnrolled(null, error.getMessage());
				break;
			case ENROLLMENT_SEED_NOT_FOUND:
				errorCallback.onEnrollmentSeedNotFound(null, error.getMessage());
				break;
			case WRONG_INFORMATION:
				errorCallback.onEnrollmentWrongInformation(null, error.getMessage());
				break;
			case WRONG_INFORMATION_LAST_CHANCE:
				errorCallback.onWrongInformationLastChance(null, error.getMessage());
				break;
			// Any code not listed above falls back to onSMI with a null title, so every error
			// reaches some handler.
			default:
				errorCallback.onSMI(null, error.getMessage());
				break;
		}
	}
}
