/*
 * Drives the device-enrollment flow of the library: it asks the enrollment service which modes are
 * allowed and whether this or another device is already enrolled, then picks and shows the next
 * step fragment in one container. Each step fragment receives this manager in its arguments and
 * calls back into it to request a seed, validate it by m-code or by enroll, change the m-code or
 * edit the profile. Validation stores the seed locally and in the security context, then reports
 * the status and sends the public key. Errors from the jdeferred promises are turned into
 * AnrLibError values for the EnrollmentCallback, and the back-button behaviour is pushed to the
 * activity before each step is shown. Several values are static and so shared by every instance:
 * the context, the ANR service, the other-device flag and the cached technical-issue result.
 */
package com.evvetia.commons.android.anrlib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.model.EnrollmentMode;
import com.evvetia.anrlib.core.model.EnrollmentStatus;
import com.evvetia.anrlib.core.model.Feature;
import com.evvetia.anrlib.core.model.ListDevices;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService.AuthenticationError;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService.AuthenticationError.Reason;
import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService;
import com.evvetia.anrlib.core.services.device.IDeviceService.DeviceError;
import com.evvetia.anrlib.core.services.device.impl.DeviceService;
import com.evvetia.anrlib.core.services.enrollment.IEnrollmentService;
import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentService;
import com.evvetia.anrlib.core.services.fingerprint.SystemNotAuthenticatedException;
import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.anrlib.core.services.security.impl.SecurityService;
import com.evvetia.anrlib.core.services.user.impl.UserService;
import com.evvetia.anrlib.core.utils.device.DeviceEnv;
import com.evvetia.anrlib.core.utils.device.DeviceIntegrityUtils;
import com.evvetia.anrlib.core.utils.featureflipping.FeatureFlippingUtils;
import com.evvetia.anrlib.core.utils.fingerprint.FingerprintUtils;
import com.evvetia.commons.android.anrlib.AnrLibError.Error;
import com.evvetia.commons.android.anrlib.anr.ANRService;
import com.evvetia.commons.android.anrlib.anr.ANRServiceImpl;
import com.evvetia.commons.android.anrlib.beans.AnrLibContext;
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep;
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.callback.AuthenticationCallback;
import com.evvetia.commons.android.anrlib.callback.DefaultRestCallBack;
import com.evvetia.commons.android.anrlib.callback.EditProfileCallback;
import com.evvetia.commons.android.anrlib.callback.EnrollmentCallback;
import com.evvetia.commons.android.anrlib.callback.EnrollmentStatusCallback;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.configuration.ProfilePresentationConfiguration;
import com.evvetia.commons.android.anrlib.database.EnrollmentStatusDao;
import com.evvetia.commons.android.anrlib.database.UtilisateurDao;
import com.evvetia.commons.android.anrlib.database.UtilisateurDaoAdapter;
import com.evvetia.commons.android.anrlib.dialog.PopupDialogFragment;
import com.evvetia.commons.android.anrlib.dsp2.utils.Dsp2UtilsKt;
import com.evvetia.commons.android.anrlib.enrollment.common.data.EnrollmentConfigurationRepository;
import com.evvetia.commons.android.anrlib.enrollment.common.domain.enums.EnrollmentFeature;
import com.evvetia.commons.android.anrlib.fingerprint.views.InvitationEmpreinteFragment;
import com.evvetia.commons.android.anrlib.fragments.ANRFragment;
import com.evvetia.commons.android.anrlib.fragments.BiometryActivationFragment;
import com.evvetia.commons.android.anrlib.fragments.ChangeMCodeFragment;
import com.evvetia.commons.android.anrlib.fragments.EditProfileFragment;
import com.evvetia.commons.android.anrlib.fragments.EnrolementObligatoireFragment;
import com.evvetia.commons.android.anrlib.fragments.EnrollmentBankCardInfosFragment;
import com.evvetia.commons.android.anrlib.fragments.EnrollmentBankCardMcodeFragment;
import com.evvetia.commons.android.anrlib.fragments.EnrollmentBankCardOtpFragment;
import com.evvetia.commons.android.anrlib.fragments.EnrollmentConfirmationFragment;
import com.evvetia.commons.android.anrlib.fragments.EnrollmentMultiDeviceFragment;
import com.evvetia.commons.android.anrlib.fragments.EnrollmentPostConfirmationFragment;
import com.evvetia.commons.android.anrlib.fragments.EnrollmentPreControlsFragment;
import com.evvetia.commons.android.anrlib.fragments.EnrollmentQrCodeAdviceFragment;
import com.evvetia.commons.android.anrlib.fragments.EnrollmentQrCodeFragment;
import com.evvetia.commons.android.anrlib.fragments.EnrollmentSecurityCodeFragment;
import com.evvetia.commons.android.anrlib.multidevice.views.ListDevicesFragment;
import com.evvetia.commons.android.anrlib.multidevice.views.QrCodeFragment;
import com.evvetia.commons.android.anrlib.premieracces.PremierAccesController;
import com.evvetia.commons.android.anrlib.rest.AnrLibCallback;
import com.evvetia.commons.android.anrlib.rest.domiapi.CheckEspace;
import com.evvetia.commons.android.anrlib.rest.domiapi.InfoPersonAsyncTask;
import com.evvetia.commons.android.anrlib.rest.domiapi.RegisteredUser;
import com.evvetia.commons.android.anrlib.services.oauth.OAuthResponse;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.DeviceUtils;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.commons.android.anrlib.utils.FeatureFlippingHelper;
import com.evvetia.commons.android.anrlib.utils.OAuthUtils;
import com.evvetia.commons.android.anrlib.utils.ProfileUtils;
import com.evvetia.commons.android.anrlib.utils.SharedPreferencesHelper;
import com.evvetia.commons.android.anrlib.utils.UtilisateurHelper;
import com.evvetia.mobile.component.http.exceptions.APIException;
import com.evvetia.mobile.component.http.exceptions.TechnicalException;
import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.http.events.SessionOpened;
import com.evvetia.mobile.component.security.model.AuthenticationMode;
import com.evvetia.mobile.component.security.model.SecuChannel;
import com.evvetia.mobile.component.security.model.User;

import java.util.Date;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

/**
 * Orchestrates one enrollment session over a FragmentManager and a container id; the activity
 * passed to the constructor becomes the static context used by every static helper here.
 */
public class EnrollmentManager implements Parcelable {

	/**
	 * Pairs a service type with an optional custom message; equals is not overridden, so
	 * comparisons such as service.equals(Service.SECURITY) only match the shared constant
	 * instance, not a new Service built with the same type.
	 */
	public static class Service {

		public static final Service DEFAULT = new Service(Type.DEFAULT);

		public static final Service PAYLIB = new Service(Type.PAYLIB);

		public static final Service VIREMENT = new Service(Type.VIREMENT);

		public static final Service IBAN_BIC = new Service(Type.IBAN_BIC);

		public static final Service AJOUT_BENEFICIAIRE = new Service(Type.AJOUT_BENEFICIAIRE);

		public static final Service SNAP_AND_POST = new Service(Type.SNAP_AND_POST);

		public static final Service SECURITY = new Service(Type.SECURITY);

		public enum Type {
			DEFAULT, PAYLIB, VIREMENT, IBAN_BIC, AJOUT_BENEFICIAIRE, SNAP_AND_POST, SECURITY
		}

		private Type type;

		private String customMessage;

		public Service(final Type type) {
			super();
			this.type = type;
		}

		/**
		 * Maps a type name to its shared constant; any other text leaves the result null, and a
		 * null argument makes the string switch throw NullPointerException.
		 */
		public static Service valueOf(String s) {
			Service service = null;
			switch (s) {
				case "DEFAULT" : service =  DEFAULT; break;
				case "VIREMENT" : service =  VIREMENT; break;
				case "PAYLIB" : service =  PAYLIB; break;
				case "IBAN_BIC" : service =  IBAN_BIC; break;
				case "AJOUT_BENEFICIAIRE" : service =  AJOUT_BENEFICIAIRE; break;
				case "SNAP_AND_POST" : service =  SNAP_AND_POST; break;
				case "SECURITY" : service =  SECURITY; break;
			}
			return service;
		}

		public String getCustomMessage() {
			return customMessage;
		}

		public Type getType() {
			return type;
		}

		public void setCustomMessage(String customMessage) {
			this.customMessage = customMessage;
		}
	}

	/**
	 * Extras key set to true when the CONFIRMATION step is shown for a device that already holds a
	 * local seed.
	 */
	public static final String ALREADY_ENROLLED_PARAM = "already_enrolled";

	/**
	 * Extras keys placed in the step bundle by the four-argument start and by onStartError,
	 * telling the fragment whether bank-card and letter enrollment are offered.
	 */
	private static final String BANKCARD_ENROLLMENT_PARAM = "bankCardEnrollment";
	private static final String LETTER_ENROLLMENT_PARAM = "letterEnrollment";
	private static final String CODE_ACCES_PARAM = "codeAcces";
	/**
	 * Both keys live in the SHARED_PREF_SEED_REQUEST preferences file; the step name and the
	 * access code are written and removed together by setEnrollmentStepIntoPreferences.
	 */
	private static final String SHARED_PREFERENCES_ENROLLMENT = "bank_card_enrollment_step";
	private static final String SHARED_PREFERENCES_ENROLLMENT_ACCESS_CODE = "bank_card_enrollment_accesscode";
	private static final String SHARED_PREF_SEED_REQUEST = "seed_request";

	/**
	 * Rebuilds a manager by reading a Bundle from the parcel and taking the value stored under
	 * ENROLLMENT_MANAGER.
	 */
	public static final Parcelable.Creator<EnrollmentManager> CREATOR = new Parcelable.Creator<EnrollmentManager>() {
		public EnrollmentManager createFromParcel(Parcel in) {
			return (EnrollmentManager) in.readBundle().get(EnrollmentManager.ENROLLMENT_MANAGER);
		}

		public EnrollmentManager[] newArray(int size) {
			return new EnrollmentManager[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	}

	/**
	 * Static, so each new manager replaces the context seen by all instances and by the static
	 * methods such as isItTimeToEnroll and onRevokeRefreshError.
	 */
	private static Context context;
	/**
	 * Holds the last loading dialog opened by one of the show...Progress methods;
	 * dismissProgressDialog only dismisses it and does not clear the reference.
	 */
	private ProgressDialog progressDialog;

	private FragmentManager fragmentManager;
	private int fragmentContainer;
	private EnrollmentCallback callback;
	private AnrLibContext anrLibContext;
	private EventBus eventBus;
	private EnrollmentConfigurationRepository enrollmentConfigurationRepository;
	private ProfilePresentationConfiguration profilePresentationConfiguration;

	/**
	 * Read by the invitation branch of start to decide whether a recent seed request lets the flow
	 * end at once; set through the boolean overload of isDuringAuthentication.
	 */
	private boolean duringAuthentication = false;
	/**
	 * Shared by all instances; written by the all-devices status check in start and read to choose
	 * between validation by m-code and validation by enroll.
	 */
	private static boolean otherDeviceEnrolled = false;
	/**
	 * Set to true by the two-argument start when the allowed modes include letter or bank-card
	 * enrollment; never set back to false here, so an earlier true survives later calls.
	 */
	private Boolean enrolementCourrier = Boolean.FALSE;
    private Boolean enrolementCb = Boolean.FALSE;

	private Service service;
	/**
	 * Copied from the first argument of the four-argument start; decides whether MULTI_DEVICE and
	 * QR_CODE_ADVICE keep a normal back button.
	 */
	private boolean showInvitation = true;
	/**
	 * Seed received from the request step and kept until a successful validation stores it and
	 * sets this back to null.
	 */
	private String temporarySeedDevice;

	/**
	 * Created lazily once per process and shared; setANRService can replace it.
	 */
	private static ANRService anrService;

	/**
	 * Updated by showStep after the transaction is committed and set to EDIT_PROFILE by
	 * showEditProfileFragment; showEditProfileFragment reads it to pick where the flow goes next.
	 */
	private EnrollmentStep currentStep = EnrollmentStep.PRE_CONTROLS;

	/**
	 * Value pushed to the activity by setActivityBackButtonBehaviour; getFragment sets it as a
	 * side effect for each step.
	 */
	private AccessibleBackButtonBehaviour.BackButtonBehaviour backButtonBehaviour;
	private String qrCode;
	/**
	 * Tri-state cache: null means not yet computed, then the first isTechnicalIssue call fills it
	 * and technicalCheck overwrites it.
	 */
	private static Boolean isTechnicalIssue = null;

	private final UtilisateurDao utilisateurDao;

	public static String ENROLLMENT_MANAGER = "enrolmentManager";
	public static int ENROLLMENT_INVALID_STATUS = 403;
	public static int ENROLLMENT_INACTIVITY_FOR_TO_LONG = 410;


	/**
	 * Builds the manager through the six-argument constructor, then replaces the default service
	 * and the empty callback with the given ones.
	 */
	public EnrollmentManager(final Activity context, final AnrLibContext anrLibContext,
			final FragmentManager fragmentManager, final int fragmentContainer, final Service service,
			final EventBus eventBus, final ProfilePresentationConfiguration profilePresentationConfiguration,
			final EnrollmentCallback callback) {

		this(context, anrLibContext, fragmentManager, fragmentContainer, eventBus, profilePresentationConfiguration);

		this.service = service;
		this.callback = callback;

	}

	/**
	 * Sets up the shared state and the per-session collaborators; the service defaults to a fresh
	 * DEFAULT-typed instance and the callback to an EnrollmentCallback that overrides nothing.
	 */
	public EnrollmentManager(
			final Activity context,
			final AnrLibContext anrLibContext,
			final FragmentManager fragmentManager,
			final int fragmentContainer,
			final EventBus eventBus,
			final ProfilePresentationConfiguration profilePresentationConfiguration) {
		super();

		// Overwrites the static context for all instances, including those created earlier.
		EnrollmentManager.context = context;
		this.anrLibContext = anrLibContext;
		this.fragmentManager = fragmentManager;
		this.fragmentContainer = fragmentContainer;

		service = new Service(Service.Type.DEFAULT);
		backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.NORMAL;

		// Only the first manager creates the ANR service; later ones reuse it.
		if (anrService == null) {
			anrService = new ANRServiceImpl(context);
		}

		this.eventBus = eventBus;

		// Placeholder callback until the eight-argument constructor or setCallback supplies one,
		// so errors and steps are not routed to a null callback.
		callback = new EnrollmentCallback(context, fragmentManager) {

		};

		enrollmentConfigurationRepository = new EnrollmentConfigurationRepository(context);
		this.profilePresentationConfiguration = profilePresentationConfiguration;

		utilisateurDao = new UtilisateurDao(context);
	}


	/**
	 * Checks the enrollment status, either of this device or, when {@code allDevices} is set, of all the
	 * user's devices.
	 */
	public void checkEnrolled(final boolean allDevices, final EnrollmentStatusCallback enrollmentStatusCallback) {

		// Both handlers are shared by the single-device and all-devices requests, so only the
		// service call changes between them.
		final DoneCallback<EnrollmentStatus> doneCallback = enrollmentStatus ->
				onCheckEnrolledDone(allDevices, enrollmentStatusCallback, enrollmentStatus);
		final FailCallback<AuthenticationError> failCallback = error ->
				onCheckEnrolledError(enrollmentStatusCallback, error);

		final IEnrollmentService enrollmentService = EnrollmentService.getInstance();
		if (allDevices) {
			enrollmentService.getEnrollments().done(doneCallback).fail(failCallback);
		} else {
			enrollmentService.getEnrollment().done(doneCallback).fail(failCallback);
		}
	}

	/**
	 * Turns a status into the callback branch; an enrolled answer on the all-devices query goes to
	 * onNotEnrolled when the app is eligible for fluidification, so start can still enroll this
	 * device and note that another one is enrolled.
	 */
	private static void onCheckEnrolledDone(final boolean allDevices,
			final EnrollmentStatusCallback enrollmentStatusCallback, final EnrollmentStatus enrollmentStatus) {

		if (enrollmentStatus.isEnrolled()) {
			// Example: eligible app, allDevices true, isEnrolled true gives onNotEnrolled with
			// that status; the same status with allDevices false gives onEnrolled.
			if (ApplicationUtils.isEligibleFluidification(context) && allDevices) {
				enrollmentStatusCallback.onNotEnrolled(enrollmentStatus);
			} else {
				enrollmentStatusCallback.onEnrolled(enrollmentStatus);
			}
		} else {
			enrollmentStatusCallback.onNotEnrolled(enrollmentStatus);
		}
	}

	/**
	 * Logs the error name, closes any loading dialog and reports the device as not enrolled with a
	 * null status.
	 */
	void onCheckEnrolledError(final EnrollmentStatusCallback enrollmentStatusCalback,
			final AuthenticationError error) {

		timber.log.Timber.Forest.e("Error " + error.getName() + ")");

		dismissProgressDialog();

		// A null status here is why the onNotEnrolled handlers in start check for null before
		// reading it.
		enrollmentStatusCalback.onNotEnrolled(null);
	}

	/**
	 * May return null if no manager was built and neither setANRService nor getANRService(Context)
	 * ran first.
	 */
	public static ANRService getANRService() {
		return anrService;
	}

	public static void setANRService(ANRService anrService) {
		EnrollmentManager.anrService = anrService;
	}

	private void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Opens the loading dialog on the UI thread only when no dialog was ever stored; since
	 * dismissing does not clear the field, it opens at most one per manager.
	 */
	private void showProgressDialog() {
		if (progressDialog == null) {
			((FragmentActivity) context).runOnUiThread(this::showLoadingDialog);
		}
	}

	/**
	 * Passes the status straight to onSuccess; a failure reaches onFailure as an APIException
	 * carrying the error name.
	 */
	private void getEnrollmentStatus(final AnrLibCallback<EnrollmentStatus> anrLibCallback) {

		EnrollmentService.getInstance().getEnrollment()
				.done(anrLibCallback::onSuccess)
				.fail(error -> onEnrollmentStatusError(anrLibCallback, error));
	}

	/**
	 * Builds the fragment for a step, sets backButtonBehaviour for it as a side effect, and gives
	 * the fragment this manager under ENROLLMENT_MANAGER; showStep relies on that side effect
	 * before it pushes the behaviour to the activity.
	 */
	private ANRFragment getFragment(final EnrollmentStep enrollmentStep) {
		Fragment fragment;
		switch (enrollmentStep) {
			case PRE_CONTROLS:
				fragment = EnrollmentPreControlsFragment.newInstance(eventBus);
				this.backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED;
				break;

			case MULTI_DEVICE:
				fragment = EnrollmentMultiDeviceFragment.newInstance(eventBus);

				// With the invitation flow the user may go back from this step; without it the
				// back button is disabled.
				if (showInvitation) {
					this.backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.NORMAL;
				} else {
					this.backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED;
				}
				break;

			case SECURITY_CODE:
				fragment = EnrollmentSecurityCodeFragment.newInstance(eventBus);
				this.backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.NORMAL;
				break;

			case QR_CODE:
				fragment = EnrollmentQrCodeFragment.newInstance(eventBus);
				this.backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED;
				break;

			case QR_CODE_ADVICE:
				fragment = EnrollmentQrCodeAdviceFragment.newInstance(eventBus);

				if (showInvitation) {
					this.backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.NORMAL;
				} else {
					this.backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED;
				}
				break;

			case POST_CONFIRMATION:
				fragment = EnrollmentPostConfirmationFragment.newInstance(eventBus);
				this.backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED;
				break;

			case CONFIRMATION:
				fragment = EnrollmentConfirmationFragment.newInstance(eventBus);
				this.backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED;
				break;

			case CHANGE_MCODE:
				fragment = ChangeMCodeFragment.newInstance(eventBus);
				this.backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED;
				break;

			case BANK_CARD_INFORMATION:
				fragment = EnrollmentBankCardInfosFragment.newInstance(eventBus);
				this.backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED;
				break;

			case BANK_CARD_OTP:
				fragment = EnrollmentBankCardOtpFragment.newInstance(eventBus);
				this.backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED;
				break;

			case BANK_CARD_MCODE:
				fragment = EnrollmentBankCardMcodeFragment.newInstance(eventBus);
				this.backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED;
				break;

			case BIOMETRY_ACTIVATION:
				fragment = BiometryActivationFragment.newInstance(eventBus);
				this.backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED;
				break;

			// The fingerprint invitation is the only step built with a callback here, and that
			// callback routes the user's choice back into this manager.
			case BIOMETRY_PRESENTATION:
				// Clears any earlier hash so a refusal validates without biometry;
				// BIOMETRY_ACTIVATION is expected to set it again on acceptance.
				anrLibContext.setHashBiometrique(null);
				// Uses the authentication manager's event bus, not this manager's, unlike the
				// other steps.
				fragment = InvitationEmpreinteFragment.newInstance(ApplicationUtils.getEventBusFromAuthenticationManager(), new YesNoCallback() {
					@Override
					public void onYes() {
						showStep(EnrollmentStep.BIOMETRY_ACTIVATION);
					}

					@Override
					public void onNo() {
						// Refusal routing: other device enrolled and bank card gives
						// validateEnrollment with the stored m-code and fromBiometry true; other
						// device enrolled otherwise gives validateEnrollmentByEnroll; no other
						// device and bank card gives validateEnrollment with fromBiometry false;
						// otherwise the user goes on to SECURITY_CODE.
						if (isOtherDeviceEnrolled()) {
							if (EnrollmentMode.BANKCARD.equals(getAnrLibContext().getEnrollmentMode())) {
								validateEnrollment(getAnrLibContext().getMcode(), true);
							} else {
								validateEnrollmentByEnroll();
							}
						} else {
							if (EnrollmentMode.BANKCARD.equals(getAnrLibContext().getEnrollmentMode())) {
								validateEnrollment(getAnrLibContext().getMcode(), false);
							} else {
								showStep(EnrollmentStep.SECURITY_CODE);
							}
						}
					}
				});
				this.backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED;
				break;
			default:
				fragment = EnrollmentPreControlsFragment.newInstance(eventBus);
				this.backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED;
				break;
		}

		// The arguments bundle is created here so showStep can merge its extras into it with
		// getArguments().putAll.
		Bundle b = new Bundle();
		b.putParcelable(ENROLLMENT_MANAGER, this);
		fragment.setArguments(b);

		// Every step fragment must extend ANRFragment, otherwise this cast throws
		// ClassCastException.
		return (ANRFragment) fragment;
	}

	/**
	 * Returns whatever activity ApplicationUtils reports as current, which can differ from the
	 * static context.
	 */
	public static FragmentActivity getFragmentActivity() {
		return (FragmentActivity) ApplicationUtils.getCurrentActivity();
	}

	public AnrLibContext getAnrLibContext() {
		return anrLibContext;
	}

	public AuthenticationManager getAuthenticationManager() {
		return AuthenticationManager.getInstance();
	}

	public EnrollmentStep getCurrentStep() {
		return this.currentStep;
	}

	/**
	 * Callers must only read this after a step was stored: an absent key yields the empty default,
	 * and EnrollmentStep.valueOf throws IllegalArgumentException for any name that is not a
	 * constant.
	 */
	public EnrollmentStep getEnrollmentStepFromPreferences(Context context) {
		return EnrollmentStep.valueOf(
				context.getSharedPreferences(SHARED_PREF_SEED_REQUEST, Context.MODE_PRIVATE).getString(SHARED_PREFERENCES_ENROLLMENT, ""));
	}

	public int getFragmentContainer() {
		return fragmentContainer;
	}

	/**
	 * Falls back to the current activity's support manager when none was given; any exception
	 * there is swallowed and the null field is returned.
	 */
	public FragmentManager getFragmentManager() {
		if (fragmentManager != null) {
			return fragmentManager;
		} else {
			try {
				return getFragmentActivity().getSupportFragmentManager();
			} catch (Exception ignore) {
			}
		}
		return this.fragmentManager;
	}

	public String getQrCode() {
		return qrCode;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	/**
	 * Checks enrollment through UserService for the given code, whereas isDeviceEnrolled checks
	 * the local seed in the ANR service; both report false when the device has a technical issue.
	 */
	public static boolean isDeviceEnrolledForCodeAcces(final Context context, final String codeAcces) {
		return !isTechnicalIssue(context) && UserService.getInstance(context).isEnrolled(codeAcces);
	}

	public boolean isDeviceEnrolled() {
		if (isTechnicalIssue(context)) {
			return false;
		}
		return getANRService().hasSeedDevice(anrLibContext.getCodeAcces());
	}

	/**
	 * True only when there is no technical issue, the code is not enrolled, and the connection
	 * count minus one is a multiple of the configured interval.
	 */
	public static boolean isItTimeToEnroll(Context context, final String codeAcces) {
		// The resource must be non-zero, since a long remainder by zero throws
		// ArithmeticException.
		final long intervalleConnexions = context.getResources().getInteger(R.integer.cnx_before_enrollment);
		final int nbConnexions = UserService.getInstance(context).getConnectionsCount(codeAcces);

		// Example with an interval of 3: counts 1, 4 and 7 give (n-1)%3 == 0 and pass; count 2
		// gives 1; count 0 gives -1 in Java and fails.
		final boolean result = !isTechnicalIssue(context)
				&& !isDeviceEnrolledForCodeAcces(context, codeAcces)
				&& (0L == (nbConnexions - 1) % intervalleConnexions);
		timber.log.Timber.Forest.d("isItTimeToEnroll : %s", result);
		return result;
	}

	public static void setTechnicalCheckEnabled(boolean enabled) {
		DeviceEnv.setEnabled(enabled);
	}

	/**
	 * Computes the device integrity result once per process and returns the cached value after
	 * that, until technicalCheck replaces it.
	 */
	public static boolean isTechnicalIssue(Context context) {
		if (isTechnicalIssue == null) {
			isTechnicalIssue = DeviceIntegrityUtils.isTechnicalIssue(context);
		}
		return isTechnicalIssue;
	}

	/**
	 * Closes the loading dialog and maps a failed m-code change to an AnrLibError for the
	 * callback; unknown reasons become SMI.
	 */
	void onCustomiseMcodeError(final AuthenticationError error) {

		dismissProgressDialog();

		switch (error.getReason()) {
			case WRONG_INFORMATION:
				callback.onError(new AnrLibError(Error.BAD_SECRET,
						context.getString(R.string.otp_error_bad_secret)));
				break;

			case INVALID_PARAMETER:
				callback.onError(
						new AnrLibError(Error.WRONG_INFORMATION, context.getString(R.string.error_modify_mcode)));
				break;

			case WRONG_INFORMATION_LASTCHANCE:
				callback.onError(new AnrLibError(Error.BAD_SECRET,
						context.getString(R.string.otp_bad_secret_last_try)));
				break;

			// A locked TOTP gets one of three messages: the isAbei text, the strong-authentication
			// text with its link when the mode is bank card, or the biometry lock text.
			case INVALID_TOTP:
				Spanned message;
				if (ApplicationUtils.isAbei(context)) {
					message = Html.fromHtml(
							context.getString(R.string.error_validate_enrollment_locked_access_ABEI));
				} else if (getAnrLibContext().getEnrollmentMode() != null && getAnrLibContext()
						.getEnrollmentMode().equals(EnrollmentMode.BANKCARD)) {
					message = Html.fromHtml(String.format(
							context.getString(R.string.enrollment_lock_strong_auth),
							context.getString(R.string.enrollment_lock_strong_auth_link)));
				} else {
					// The braces are escaped because replaceAll takes a regular expression; the
					// placeholder is swapped for the assistance phone resource.
					message = Html.fromHtml(context.getString(R.string.biometry_lock_enrollment).replaceAll(
							"\\{numeroTelephone\\}",
							context.getString(R.string.tel_assistance_biometry_cdata)));
				}
				callback.onError(new AnrLibError(Error.LOCKED_ACCESS, message));
				break;

			case ENROLLMENT_SEED_NOT_FOUND:
				Spanned temp = Html.fromHtml(String.format(
						context.getString(R.string.error_validate_enrollment_seed_not_found),
						context.getString(R.string.url_site_cdata)));

				callback.onError(new AnrLibError(Error.ENROLLMENT_SEED_NOT_FOUND, temp));
				break;
			default:
				callback.onError(
						new AnrLibError(Error.SMI, context.getString(R.string.error_validate_enrollment_smi)));
				break;
		}
	}

	/**
	 * Completes a validation by m-code: saves the biometry hash when present, stores the temporary
	 * seed locally and in the security context, clears the saved step and the user names, then
	 * continues on the bank-card or standard path.
	 */
	public void onEnrollmentValidated(String biometryHash, String mcode, Void unused) {

		try {
			// The hash, the fingerprint cipher and the active-biometry flag are updated before the
			// seed is stored, so a crypto failure here still reaches the catch that stores the
			// seed without biometry.
			if (biometryHash != null) {
				FingerprintUtils.getFingerprintSpi(context)
						.updateBiometryHash(biometryHash, context, anrLibContext.getCodeAcces());
				AuthenticationManager.getInstance().getFingerprintManager().updatePrefAndInitCipher();
				UserService.getInstance(context).setBiometryActive(anrLibContext.getCodeAcces(), true);
			}
			// Storing the seed must come before temporarySeedDevice is nulled further down.
			getANRService().storeSeedDevice(anrLibContext.getCodeAcces(), temporarySeedDevice);
			AndroidSecurityLib.getSecurityContext().setSeed(temporarySeedDevice);

			// MAJ des préférences, les anciennes valeurs du step d'enrollement on deviennent caduc
			setEnrollmentStepIntoPreferences(context, null);
		} catch (BadPaddingException | IllegalBlockSizeException | SystemNotAuthenticatedException exception) {
			// On a biometry crypto failure biometry is turned off on the server and the user is
			// told, but enrollment still completes with the seed stored without biometry.
			timber.log.Timber.e(exception);
			AuthenticationManager.getInstance().getFingerprintManager()
					.disableBiometryOnServer(anrLibContext.getCodeAcces(), null);
			DialogHelper.showError(
					getFragmentActivity().getSupportFragmentManager(),
					getFragmentActivity().getString(R.string.popup_error_title),
					getFragmentActivity().getString(R.string.activation_biometrie_erreur),
					new AnrLibErrorCallback(getFragmentActivity(),
							getFragmentActivity().getSupportFragmentManager()) {
						@Override
						public void onDismiss() {
							super.onDismiss();
						}
					});
			// Enrollment goes on without biometry, so the seed is stored all the same.
			getANRService().storeSeedDevice(anrLibContext.getCodeAcces(), temporarySeedDevice);
			AndroidSecurityLib.getSecurityContext().setSeed(temporarySeedDevice);
			setEnrollmentStepIntoPreferences(context, null);
		} catch (Exception e) {
			timber.log.Timber.Forest.e(e, "could not store seed device");
			// Any other failure, including a failing seed store, stops the flow with a
			// TechnicalException.
			throw new TechnicalException("could not store seed device", e);
		}

		try {
			// A missing user makes getFirstName throw, which is rethrown as a TechnicalException.
			final User user = this.utilisateurDao.find(anrLibContext.getCodeAcces());
			getANRService()
					.storeUserNames(anrLibContext.getCodeAcces(), user.getFirstName(), user.getLastName());
		} catch (Exception e) {
			timber.log.Timber.Forest.e(e, "could not store names");
			throw new TechnicalException("could not store names", e);
		}

		// Cleared only after both stores succeed, so the seed stays available if either throws.
		temporarySeedDevice = null;

		// Keeps the entered m-code so later steps such as the isAbei strong authentication in
		// onValidateEnrollment can use it.
		getAnrLibContext().setMcode(mcode);

		AuthenticationManager.getInstance().getAnrLibContext()
				.setAuthenticationMode(AuthenticationMode.MCode);

		// Bank-card enrollment goes on to its own steps; the standard path saves the profile, with
		// a callback that ignores the result, and then reports validation.
		if (getAnrLibContext().getEnrollmentMode().equals(EnrollmentMode.BANKCARD)) {
			onBankCardValidateEnrollment();
		} else {
			ProfileUtils.saveProfileIfNeeded(context,
					anrLibContext.getCodeAcces(),
					anrLibContext.getOauthToken(),
					null,
					(accessCode, token, user, saved) -> {
					});
			onValidateEnrollment();
		}

		dismissProgressDialog();

	}

	/**
	 * Maps a failed m-code validation to an AnrLibError; the messages depend on whether the mode
	 * is bank card and, for locked cases, on isAbei, and unknown reasons become SMI.
	 */
	private void onValidateEnrollmentError(final AuthenticationError error) {

		this.dismissProgressDialog();

		// Calls equals on the enrollment mode directly, so the mode must be set before
		// validateEnrollment runs.
		switch (error.getReason()) {
			case WRONG_INFORMATION:
				if (getAnrLibContext().getEnrollmentMode().equals(EnrollmentMode.BANKCARD)) {
					callback.onError(new AnrLibError(Error.BAD_SECRET,
							context.getString(R.string.error_validate_bankcard_enrollment_bad_secret)));
				} else {
					callback.onError(new AnrLibError(Error.BAD_SECRET,
							context.getString(R.string.error_validate_enrollment_bad_secret)));
				}
				break;

			case WRONG_INFORMATION_LASTCHANCE:
				if (getAnrLibContext().getEnrollmentMode().equals(EnrollmentMode.BANKCARD)) {
					callback.onError(new AnrLibError(Error.BAD_SECRET_LAST_TRY,
							context.getString(R.string.error_validate_bankcard_enrollment_bad_secret_last_try)));
				} else {
					callback.onError(new AnrLibError(Error.BAD_SECRET_LAST_TRY,
							context.getString(R.string.error_validate_enrollment_bad_secret_last_try)));
				}
				break;

			// ENROLLMENT_SEED_NOT_FOUND and ACCOUNT_LOCKED both report LOCKED_ACCESS and differ
			// only in the non-isAbei, non-bank-card message: the seed-not-found text with the site
			// URL, or the strong-authentication text with its link.
			case ENROLLMENT_SEED_NOT_FOUND:
				if (ApplicationUtils.isAbei(context)) {
					Spanned temp = Html.fromHtml(
							context.getString(R.string.error_validate_enrollment_locked_access_ABEI));
					callback.onError(new AnrLibError(Error.LOCKED_ACCESS, temp));
				} else {
					if (getAnrLibContext().getEnrollmentMode().equals(EnrollmentMode.BANKCARD)) {
						callback.onError(new AnrLibError(Error.LOCKED_ACCESS,
								context.getString(R.string.error_validate_bankcard_enrollment_account_locked)));
					} else {
						Spanned temp = Html.fromHtml(String.format(
								context.getString(R.string.error_validate_enrollment_seed_not_found),
								context.getString(R.string.url_site_cdata)));

						callback.onError(new AnrLibError(Error.LOCKED_ACCESS, temp));
					}
				}
				break;

			case ACCOUNT_LOCKED:

				if (ApplicationUtils.isAbei(context)) {
					Spanned temp = Html.fromHtml(
							context.getString(R.string.error_validate_enrollment_locked_access_ABEI));
					callback.onError(new AnrLibError(Error.LOCKED_ACCESS, temp));
				} else {
					if (getAnrLibContext().getEnrollmentMode().equals(EnrollmentMode.BANKCARD)) {
						callback.onError(new AnrLibError(Error.LOCKED_ACCESS,
								context.getString(R.string.error_validate_bankcard_enrollment_account_locked)));
					} else {
						Spanned temp = Html.fromHtml(String.format(
								context.getString(R.string.enrollment_lock_strong_auth),
								context.getString(R.string.enrollment_lock_strong_auth_link)));

						callback.onError(new AnrLibError(Error.LOCKED_ACCESS, temp));
					}
				}

				break;
			default:
				callback.onError(
						new AnrLibError(Error.SMI, context.getString(R.string.error_validate_enrollment_smi)));
				break;
		}
	}

	/**
	 * Completes a validation by enroll in the same order as onEnrollmentValidated, but any
	 * exception, including a biometry crypto failure, stops the flow with a TechnicalException,
	 * the m-code is left untouched, and there is no bank-card branch.
	 */
	public void onEnrollmentByEnrollDone(String biometryHash, Void unused) {
		try {
			if (biometryHash != null) {
				FingerprintUtils.getFingerprintSpi(context)
						.updateBiometryHash(biometryHash, context, anrLibContext.getCodeAcces());
				AuthenticationManager.getInstance().getFingerprintManager().updatePrefAndInitCipher();
				UserService.getInstance(context).setBiometryActive(anrLibContext.getCodeAcces(), true);
			}
			getANRService().storeSeedDevice(anrLibContext.getCodeAcces(), temporarySeedDevice);
			AndroidSecurityLib.getSecurityContext().setSeed(temporarySeedDevice);

			// MAJ des préférences, les anciennes valeurs du step d'enrollement on deviennent caduc
			setEnrollmentStepIntoPreferences(context, null);
		} catch (Exception e) {
			timber.log.Timber.Forest.e(e, "could not store seed device");
			throw new TechnicalException("could not store seed device", e);
		}
		try {
			final User user = this.utilisateurDao.find(anrLibContext.getCodeAcces());
			getANRService()
					.storeUserNames(anrLibContext.getCodeAcces(), user.getFirstName(), user.getLastName());
		} catch (Exception e) {
			timber.log.Timber.Forest.e(e, "could not store names");
			throw new TechnicalException("could not store names", e);
		}

		// Cleared only after the seed and names were stored.
		temporarySeedDevice = null;

		AuthenticationManager.getInstance().getAnrLibContext()
				.setAuthenticationMode(AuthenticationMode.MCode);

		ProfileUtils.saveProfileIfNeeded(context,
				anrLibContext.getCodeAcces(),
				anrLibContext.getOauthToken(),
				null,
				(accessCode, token, user, saved) -> {
				});

		onValidateEnrollment();

		dismissProgressDialog();
	}

	/**
	 * Maps a failed validation by enroll; the messages never depend on the enrollment mode, only
	 * the locked cases check isAbei, and unknown reasons become SMI.
	 */
	private void onValidateByEnrollError(final AuthenticationError error) {
		dismissProgressDialog();

		switch (error.getReason()) {
			case WRONG_INFORMATION:
				callback.onError(new AnrLibError(Error.BAD_SECRET,
						context.getString(R.string.error_validate_enrollment_bad_secret)));
				break;

			case WRONG_INFORMATION_LASTCHANCE:
				callback.onError(new AnrLibError(Error.BAD_SECRET_LAST_TRY,
						context.getString(R.string.error_validate_enrollment_bad_secret_last_try)));
				break;

			// ENROLLMENT_SEED_NOT_FOUND and ACCOUNT_LOCKED both report LOCKED_ACCESS, with the
			// isAbei text when that check is true.
			case ENROLLMENT_SEED_NOT_FOUND:
				Spanned temp;

				if (ApplicationUtils.isAbei(context)) {
					temp = Html.fromHtml(
							context.getString(R.string.error_validate_enrollment_locked_access_ABEI));
				} else {
					temp = Html.fromHtml(String.format(
							context.getString(R.string.error_validate_enrollment_seed_not_found),
							context.getString(R.string.url_site_cdata)));
				}

				callback.onError(new AnrLibError(Error.LOCKED_ACCESS, temp));
				break;

			case ACCOUNT_LOCKED:

				Spanned message;

				if (ApplicationUtils.isAbei(context)) {
					message = Html.fromHtml(
							context.getString(R.string.error_validate_enrollment_locked_access_ABEI));
				} else {
					message = Html.fromHtml(String.format(
							context.getString(R.string.enrollment_lock_strong_auth),
							context.getString(R.string.enrollment_lock_strong_auth_link)));
				}

				callback.onError(new AnrLibError(Error.LOCKED_ACCESS, message));
				break;
			default:
				callback.onError(
						new AnrLibError(Error.SMI, context.getString(R.string.error_validate_enrollment_smi)));
				break;
		}
	}

	/**
	 * Maps a failed public-key validation in the bank-card flow; no progress dialog is closed
	 * here.
	 */
	public void onValidatePublicKeyError(final AuthenticationError error) {

		switch (error.getReason()) {
			case WRONG_INFORMATION:
				callback.onError(new AnrLibError(Error.WRONG_INFORMATION,
						context.getString(R.string.otp_bankcard_bad_secret)));
				break;

			case WRONG_INFORMATION_LASTCHANCE:
				callback.onError(new AnrLibError(Error.WRONG_INFORMATION_LAST_CHANCE,
						context.getString(R.string.otp_bankcard_bad_secret_last_try)));
				break;

			// Either of the two application checks in ApplicationUtils selects a plain-text
			// message; otherwise the HTML text is filled with the assistance phone resource.
			case ACCOUNT_LOCKED:
				if (ApplicationUtils.isFede(context) || ApplicationUtils.isAxa(context)) {
					callback.onError(new AnrLibError(Error.ACCOUNT_LOCKED,
							context.getString(R.string.error_validate_otp_locked_access_axa_cmx)));
				} else {

					Spanned temp = Html.fromHtml(String.format(
							context.getString(R.string.error_validate_otp_locked_access),
							context.getString(R.string.tel_assistance_cdata)));

					callback.onError(new AnrLibError(Error.ACCOUNT_LOCKED, temp));
				}
				break;
			// An expired OTP is reported as a bad secret, with the same text that
			// onCustomiseMcodeError uses for WRONG_INFORMATION.
			case OTP_EXPIRED:
				callback.onError(new AnrLibError(Error.BAD_SECRET,
						context.getString(R.string.otp_error_bad_secret)));
				break;
			default:
				callback.onError(
						new AnrLibError(Error.SMI, context.getString(R.string.error_validate_enrollment_smi)));
				break;
		}
	}

	/**
	 * Moves to the card information step first and then tells the callback that the public key was
	 * accepted.
	 */
	public void onValidatePublicKeySuccess(Void unused) {

		showStep(EnrollmentStep.BANK_CARD_INFORMATION);

		onBankCardValidatePublicKey();
	}

	/**
	 * Fetches the user's devices, keeps them in the context and shows a device list fragment whose
	 * back action finalises enrollment; a failure only logs and closes the dialog.
	 */
	public void listDevices() {

		final ListDevicesFragment fragment = ListDevicesFragment.newInstance(getFragmentContainer());
		fragment.setRetourBtnCallback(this::onFinalisationEnrollment);

		DeviceService.getInstance().getDevices()
				.done(listDevices -> {
					// Stores the list before the fragment is shown so the fragment can read it
					// from the context.
					saveListDevices(listDevices, anrLibContext);
					dismissProgressDialog();
					// The fragment is built in the done handler and added to the back stack under
					// its class name.
					ListDevicesFragment lDFragment = ListDevicesFragment.newInstance(getFragmentContainer());
					lDFragment.setRetourBtnCallback(this::onFinalisationEnrollment);
					FragmentManager manager = getFragmentManager();
					FragmentTransaction transaction = manager.beginTransaction();
					transaction.replace(getFragmentContainer(), lDFragment, lDFragment.getClass().getCanonicalName());
					transaction.addToBackStack(null);
					transaction.commit();
				})
				.fail(this::onListDevicesError);
	}

	void onListDevicesError(final DeviceError error) {
		timber.log.Timber.Forest.e("Get List devices error: %s", error.getName());
		this.dismissProgressDialog();
	}

	/**
	 * Creates the shared service with the given context when none exists, then returns the shared
	 * instance.
	 */
	public static ANRService getANRService(final Context context) {
		if (anrService == null) {
			anrService = new ANRServiceImpl(context);
		}

		return getANRService();
	}

	/**
	 * Called after login: an enrolled device finalises at once; otherwise the mandatory-enrollment
	 * feature state decides between an error that disconnects, a forced start with invitation, a
	 * check of the allowed spaces, or the first-access flow.
	 */
	public void handleAfterLogin() {
		if (isDeviceEnrolled()) {
			onFinalisationEnrollment();
		} else {
			// The access code is read now and captured by the task, so it is fixed before any
			// asynchronous space check runs.
			final String accessCode = AuthenticationManager.getInstance().getAnrLibContext()
					.getCodeAcces();
			final Runnable task = () -> startPremierAcces(accessCode);
			final ProfilePresentationConfiguration config = AuthenticationManager.getInstance()
					.getProfilePresentationConfiguration();

			final Feature.FeatureState featureState = FeatureFlippingHelper.enrollmentMandatory(
				FeatureFlippingUtils.getFeaturesFromSharedPreferences(context)
			);

			// A feature-flag read error shows a technical error, and dismissing it disconnects the
			// user.
			if (Feature.FeatureState.ERROR.equals(featureState)) {
				DialogHelper.showError(
						fragmentManager,
						context.getString(R.string.popup_error_title),
						context.getString(R.string.error_technical),
						new AnrLibErrorCallback(context, fragmentManager) {
							@Override
							public void onDismiss() {
								ApplicationUtils.disconnect(EnrollmentManager.getFragmentActivity());
							}
						});
			} else if (Feature.FeatureState.NOW.equals(featureState)) {
				// A NOW state skips the first-access prompt and starts enrollment with the
				// invitation.
				start(true);
			} else if (config.doesVerifyEspaces()) {
				// The first-access task only runs if CheckEspace grants the configured spaces.
				CheckEspace.grantUseOnlyTo(
						(FragmentActivity) context,
						fragmentContainer,
						task,
						config.getEspaces()
				);
			} else {
				task.run();
			}
		}
	}

	/**
	 * Shows the first-access prompt; on acceptance it either starts enrollment, reports a
	 * technical issue, or opens profile editing with a callback that finalises.
	 */
	void startPremierAcces(final String accessCode) {
		new PremierAccesController((FragmentActivity) context, fragmentContainer, new YesNoCallback() {
			@Override
			public void onYes() {
				// The connection-count rule of isItTimeToEnroll decides whether enrollment is
				// offered on this access.
				if (EnrollmentManager.isItTimeToEnroll(EnrollmentManager.context, accessCode)) {
					EnrollmentManager.this.start(true);
				} else if (EnrollmentManager.isTechnicalIssue(EnrollmentManager.context)) {
					// Revokes enrollments for stored users before showing CONFIRMATION with the
					// technical-issue flag.
					EnrollmentManager.this.onTechnicalCheckFailure();
					final Bundle extras = new Bundle();
					extras.putBoolean(ANRFragment.DEVICE_TECHNICAL_ISSUE, true);
					EnrollmentManager.this.showStep(EnrollmentStep.CONFIRMATION, extras);
				} else {
					// Not yet time to enroll: the action bar gets the security title and the
					// remind-me subtitle before profile editing opens.
					ApplicationUtils.setActionBarTitle(EnrollmentManager.getFragmentActivity(),
							EnrollmentManager.this.eventBus,
							EnrollmentManager.context.getString(R.string.anr_title_gerer_ma_securite),
							EnrollmentManager.context.getString(R.string.editprofile_title_remindme));
					AuthenticationManager.getInstance().showEditProfileFragment(
							(FragmentActivity) EnrollmentManager.context,
							EnrollmentManager.this.fragmentContainer,
							accessCode,
							true,
							new YesNoCallback() {
								@Override
								public void onYes() {
									EnrollmentManager.this.dismissProgressDialog();
									EnrollmentManager.this.onFinalisationEnrollment();
								}
							});
				}
			}
		}).start();
	}

	/**
	 * Wraps the service error name in an APIException so AnrLibCallback users get one exception
	 * type.
	 */
	private static void onEnrollmentStatusError(final AnrLibCallback anrLibCallback,
			final AuthenticationError error) {

		anrLibCallback.onFailure(new APIException(error.getName()));
	}

	/**
	 * Handles a failed revoke: only WRONG_INFORMATION with revoke true refreshes the token and
	 * retries; every other case is dropped.
	 */
	static void onRevokeRefreshError(final boolean revoke, final AnrLibContext anrLibContext,
			final AuthenticationError error) {

		switch (error.getReason()) {
			case WRONG_INFORMATION:
				if (revoke) {
					OAuthUtils.refreshToken(context, anrLibContext, new AnrLibCallback<OAuthResponse>(
                            anrLibContext, context) {
						@Override
						public void onSuccess(final OAuthResponse oAuthResponse) {
							// The retry passes false, so a second WRONG_INFORMATION failure does
							// not refresh again and the retry happens at most once.
							sendRevokeEnrollmentRequest(anrLibContext, false);
						}
					});
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Closes the dialog and keeps the seed before moving to the OTP step; saveTemporarySeedDevice
	 * does not navigate in bank-card mode, so BANK_CARD_OTP is the only step shown.
	 */
	private void onRequestBankCardDone(final String seed) {
		dismissProgressDialog();
		saveTemporarySeedDevice(seed);
		showStep(EnrollmentStep.BANK_CARD_OTP);
	}

	/**
	 * Maps a failed bank-card enrollment request; an already pending request also sets the back
	 * button to return to the authenticated area.
	 */
	void onRequestBankCardError(final AuthenticationError error) {

		dismissProgressDialog();

		if (error
				.getReason()
				.equals(Reason.ENROLLMENT_REQUEST_ALREADY_PENDING)) {

			this.updateBackButtonBehaviour(AccessibleBackButtonBehaviour.BackButtonBehaviour.GO_TO_AUTHENTICATED);

			callback.onError(new AnrLibError(Error.ENROLLMENT_PENDING,
					context.getString(R.string.error_request_bankcard_enrollment_pending)));

		} else if (error.getReason().equals(AuthenticationError.Reason.ENROLLMENT_TOO_MANY_DEVICES)) {

			callback.onError(new AnrLibError(Error.ENROLLMENT_TOO_MANY_DEVICES_ENROLLED,
					context.getString(R.string.error_request_enrollment_too_many_devices)));

		} else if (error.getReason().equals(AuthenticationError.Reason.ENROLLMENT_NO_PHONE_NUMBER)) {

			callback.onError(new AnrLibError(Error.ENROLLMENT_NO_PHONE_NUMBER,
					context.getString(R.string.error_request_enrollment_no_phone_number)));

		} else {

			callback.onError(new AnrLibError(Error.SMI,
					context.getString(R.string.error_request_sms_enrollment)));
		}
	}

	/**
	 * Records the seed request date under the access code that requestEnrollment passes in; start
	 * later reads it to skip pre-controls during authentication within 96 hours, then the
	 * post-confirmation step is shown.
	 */
	void onRequestEnrollmentDone(String seed, Void unused) {
		SharedPreferencesHelper.setLastSeedRequestDate(context, seed);
		showStep(EnrollmentStep.POST_CONFIRMATION);
	}

	/**
	 * Maps a failed standard enrollment request; unlike the bank-card variant it does not close a
	 * progress dialog, and a missing contact detail reason becomes ENROLLMENT_NO_PHONE_NUMBER.
	 */
	void onRequestEnrollmentError(final AuthenticationError error) {

		if (error.getReason().equals(Reason.ENROLLMENT_REQUEST_ALREADY_PENDING)) {

			this.updateBackButtonBehaviour(AccessibleBackButtonBehaviour.BackButtonBehaviour.GO_TO_AUTHENTICATED);

			callback.onError(new AnrLibError(Error.ENROLLMENT_PENDING,
					context.getString(R.string.error_request_enrollment_pending)));

		} else if (error.getReason().equals(AuthenticationError.Reason.ENROLLMENT_TOO_MANY_DEVICES)) {

			callback.onError(new AnrLibError(Error.ENROLLMENT_TOO_MANY_DEVICES_ENROLLED,
					context.getString(R.string.error_request_enrollment_too_many_devices)));

		} else if (error.getReason().equals(AuthenticationError.Reason.CODE_RETOUR_ERROR_COORDONNEES_TOPAZE)) {
			callback.onError(new AnrLibError(Error.ENROLLMENT_NO_PHONE_NUMBER,
					context.getString(R.string.enrollment_error_phone_number_not_found)));

		} else {

			callback.onError(new AnrLibError(Error.SMI,
					context.getString(R.string.error_request_enrollment)));
		}
	}

	/**
	 * Keeps the device list and, when a seed is pending for a device, requests it and shows it as
	 * a QR code; otherwise the user is told the request already went through and is sent to the
	 * device list.
	 */
	void onShowEnrollmentQrCode(final ListDevices listDevices) {

		saveListDevices(listDevices, anrLibContext);

		// A null list falls to the error branch, while saveListDevices leaves the context with a
		// non-null list.
		if (listDevices != null && listDevices.isPendingSeedDevice()) {
			requestSeed(seed -> {
				dismissProgressDialog();
				final QrCodeFragment fragment = QrCodeFragment.newInstance(seed);

				final FragmentManager manager = getFragmentManager();
				final FragmentTransaction transaction = manager.beginTransaction();
				transaction.replace(getFragmentContainer(), fragment, fragment.getClass().getCanonicalName());
				transaction.addToBackStack(null);
				transaction.commit();
			});
		} else {
			DialogHelper.showError(
					getFragmentManager(),
					context.getString(R.string.popup_error_title),
					context.getString(R.string.demande_ajout_terminal_deja_aboutie),
					new AnrLibErrorCallback(context, getFragmentManager()) {
						@Override
						public void onDismiss() {
							listDevices();
						}
					});
		}
	}

	/**
	 * Bank-card mode shows a loading dialog and requests a card enrollment whose seed goes to
	 * onRequestBankCardDone; every other mode requests an asymmetric-key enrollment for the
	 * current access code.
	 */
	public void requestEnrollment() {

		IEnrollmentService enrollementService = EnrollmentService.getInstance();
		// Si on effectue une demande de code de renouv bancaire
		if (getAnrLibContext().getEnrollmentMode().equals(EnrollmentMode.BANKCARD)) {
			getFragmentActivity().runOnUiThread(this::showRequestEnrollmentProgress);
			enrollementService.requestBankCardEnrollment()
					.done(this::onRequestBankCardDone)
					.fail(this::onRequestBankCardError);
		} else {

			// The access code is read once and captured, so onRequestEnrollmentDone records the
			// date under the same code the request used.
			String accessCode = AnrLib.getSecurityContext().getCurrentAccessCode();
			enrollementService.requestEnrollmentWithAsymmetricKey(accessCode)
					.done(unused -> onRequestEnrollmentDone(accessCode, unused))
					.fail(this::onRequestEnrollmentError);
		}
	}

	/**
	 * Requests the pending seed and hands it to the callback; on failure the same already-done
	 * dialog as onShowEnrollmentQrCode is shown, leading back to the device list.
	 */
	private void requestSeed(RequestSeedCb cb) {

		EnrollmentService
				.getInstance()
				.requestSeed()
				.done(cb::onGetSeed)
				.fail(error -> {
					DialogHelper.showError(
							getFragmentManager(),
							context.getString(R.string.popup_error_title),
							context.getString(R.string.demande_ajout_terminal_deja_aboutie),
							new AnrLibErrorCallback(context, getFragmentManager()) {
								@Override
								public void onDismiss() {
									listDevices();
								}
							});
				});
	}

	/**
	 * Keeps the given list; with null, keeps any existing list or sets an empty one, so the
	 * context never ends up with a null list after this call.
	 */
	public static void saveListDevices(ListDevices listDevices, AnrLibContext anrLibContext) {
		if (listDevices != null) {
			anrLibContext.setListDevices(listDevices);
		}
		else {
			if (anrLibContext.getListDevices() == null) {
				anrLibContext.setListDevices(new ListDevices());
			}
		}
	}

	/**
	 * Revokes this device's enrollment on the server; success deletes the local seed for the
	 * context's access code, and failure goes to onRevokeRefreshError with the fallback flag.
	 */
	public static void sendRevokeEnrollmentRequest(final AnrLibContext anrLibContext, final boolean revokeFallback) {

		EnrollmentService.getInstance()
				.revokeEnrollment(DeviceUtils.getDevice(DeviceEnv.getDeviceInfos()))
				.done(unused -> deleteSeedAfterRevoke(anrLibContext, unused))
				.fail(error -> onRevokeRefreshError(revokeFallback, anrLibContext, error));
	}

	/**
	 * Removes only the local seed; the user's names stored by validation are left untouched here.
	 */
	private static void deleteSeedAfterRevoke(final AnrLibContext anrLibContext, final Void unused) {

		getANRService().deleteSeedDevice(anrLibContext.getCodeAcces());
	}

	/**
	 * Static, so the value written by one manager's start is seen by every other manager.
	 */
	public static boolean isOtherDeviceEnrolled() {
		return otherDeviceEnrolled;
	}

	public static void setOtherDeviceEnrolled(boolean devicesEnrolled) {
		otherDeviceEnrolled = devicesEnrolled;
	}

	/**
	 * Clears the activity's back-button override before handing control back to the callback.
	 */
	public void onCancel() {

		this.updateBackButtonBehaviour(null);

		callback.onCancel();
	}

	public void onQuit() {

		this.updateBackButtonBehaviour(null);

		callback.onQuit();
	}

	/**
	 * The fragment currently shown in the container is removed, and backButtonBehaviour
	 * stays reset to null.
	 */
	public void onFinalisationEnrollment() {

		// The override is cleared first so the activity's own back handling applies once the
		// fragment is removed.
		this.updateBackButtonBehaviour(null);

		final FragmentManager manager = getFragmentManager();
		final FragmentTransaction transaction = manager.beginTransaction();
		final Fragment shownFragment = manager.findFragmentById(getFragmentContainer());
		if (shownFragment != null) {
			transaction.remove(shownFragment);
		}
		// Commits even when no fragment was shown, then notifies the callback.
		transaction.commit();
		callback.onFinalisationEnrollment();
	}

	/**
	 * Clears the back-button override before forwarding the error.
	 */
	public void onError(final AnrLibError anrLibError) {

		this.updateBackButtonBehaviour(null);

		callback.onError(anrLibError);
	}

	/**
	 * With fluidification and another device already enrolled, the m-code step is skipped and
	 * validation is reported at once; otherwise BANK_CARD_MCODE is shown. The callback is notified
	 * in both cases.
	 */
	public void onBankCardValidateEnrollment() {
		if (ApplicationUtils.isEligibleFluidification(context) && isOtherDeviceEnrolled()) {
			onValidateEnrollment();
		} else {
			showStep(EnrollmentStep.BANK_CARD_MCODE);
		}

		callback.onBankCardValidateEnrollment();
	}

	public void onBankCardValidatePublicKey() {

		callback.onBankCardValidatePublicKey();
	}

	/**
	 * Reports validation, opens profile saving and editing, then reloads the enrollment status to
	 * store it locally and send the public key; for isAbei a strong authentication by m-code comes
	 * before the key is sent.
	 */
	public void onValidateEnrollment() {

		callback.onValidateEnrollment();
		// Runs before the status request, so the profile screen can already be shown while the
		// status is loading.
		saveAndEditProfile(EditProfileFragment.MODE.ENROLLMENT);

		if (ApplicationUtils.isAbei(context)) {
			getFragmentActivity().runOnUiThread(this::showOnValidateEnrollmentProgress);

		}

		// A status failure only logs and closes the dialog, so the public key is then not sent.
		EnrollmentManager.this.getEnrollmentStatus(new AnrLibCallback<EnrollmentStatus>(
				anrLibContext, context) {

			@Override
			public void onFailure(APIException exception) {
				EnrollmentManager.this.dismissProgressDialog();
				timber.log.Timber.e(exception);
			}

			@Override
			public void onSuccess(EnrollmentStatus enrollmentStatus) {

				// Stores the enrolled flag and the device index under the access code.
				new EnrollmentStatusDao(context)
						.setEnrollmentStatus(
								anrLibContext.getCodeAcces(),
								enrollmentStatus.isEnrolled(),
								enrollmentStatus.getDeviceIndex()
						);

				// For isAbei the key is sent only after strong authentication with the stored
				// m-code opens a session; that session is then used to refresh the names and fetch
				// the external id.
				if (ApplicationUtils.isAbei(context)) {

					AuthenticationService.getInstance(context)
							.strongAuthenticateByMCode(anrLibContext.getCodeAcces(),
									anrLibContext.getMcode())
							.done((SessionOpened opened) -> {
								EnrollmentManager.this.sendPublicKeyToServer(context, anrLibContext.getCodeAcces());
								EnrollmentManager.this.dismissProgressDialog();
								ProfileUtils.refreshNomPrenom(context,
										AnrLib.getSecurityContext().getCurrentOauthToken(),
										anrLibContext.getCodeAcces());
								// The extra token request on AuthenticationService runs only when
								// a boolean flag in a named shared-preferences file is true; it
								// defaults to false.
								if (AndroidSecurityLib.getSecurityContext().getContext()
										.getSharedPreferences("api_apigee_url", Context.MODE_PRIVATE)
										.getBoolean("APIGEE_URL", false)) {
									AuthenticationService.getInstance(context)
											.apigeeToken(AnrLib.getSecurityContext().getCurrentOauthToken().getValue());
								}
								AuthenticationCallback.getExternalId(context);
							})
							.fail(it -> {
								timber.log.Timber.Forest.e("Authent failed");
								EnrollmentManager.this.dismissProgressDialog();
							});
				} else {
					sendPublicKeyToServer(context, anrLibContext.getCodeAcces());
				}
			}
		});
	}

	private void onShowQrCodeDeviceError(final DeviceError error) {
		timber.log.Timber.Forest.e("Get List devices error: %s", error.getName());

		this.dismissProgressDialog();
	}

	/**
	 * On a failed allowed-modes request, enrollment still starts at PRE_CONTROLS with both
	 * bank-card and letter options turned off.
	 */
	void onStartError(final AuthenticationError error) {

		timber.log.Timber.Forest.e("Error " + error.getName() + ")");

		dismissProgressDialog();

		final Bundle b = new Bundle();
		b.putBoolean(BANKCARD_ENROLLMENT_PARAM, false);
		b.putBoolean(LETTER_ENROLLMENT_PARAM, false);
		showStep(EnrollmentStep.PRE_CONTROLS, b);
	}

	/**
	 * Builds the list fragment before the request so the done handler only has to store the
	 * devices and show it.
	 */
	public void queryAndShowListDevices() {

		final ListDevicesFragment fragment = ListDevicesFragment.newInstance(getFragmentContainer());
		fragment.setRetourBtnCallback(this::onFinalisationEnrollment);

		DeviceService.getInstance().getDevices()
				.done(listDevices -> onQueryListDevicesSuccess(fragment, listDevices))
				.fail(this::onQueryDevicesError);
	}


	void onQueryDevicesError(final DeviceError error) {
		timber.log.Timber.Forest.e("Get List devices error: %s", error.getName());

		this.dismissProgressDialog();
	}

	/**
	 * The device list answer of queryAndShowListDevices, in the static form DispatchDoneCallback
	 * names.
	 */
	public static void onListDevicesDone(final EnrollmentManager manager, final ListDevicesFragment fragment,
			final ListDevices listDevices) {
		manager.onQueryListDevicesSuccess(fragment, listDevices);
	}

	/**
	 * Stores the devices, closes the dialog and replaces the container with the given fragment,
	 * adding it to the back stack under its class name.
	 */
	private void onQueryListDevicesSuccess(final ListDevicesFragment fragment,
			final ListDevices listDevices) {

		saveListDevices(listDevices, anrLibContext);
		dismissProgressDialog();

		final FragmentManager manager = getFragmentManager();
		final FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(getFragmentContainer(), fragment, fragment.getClass().getCanonicalName());
		transaction.addToBackStack(null);
		transaction.commit();
	}


	/**
	 * Removes the fragment through the given activity's manager, not through getFragmentManager.
	 */
	public void removeFragment(final FragmentActivity fragmentActivity,
			final Fragment fragment) {
		final FragmentManager manager = fragmentActivity.getSupportFragmentManager();
		final FragmentTransaction transaction = manager.beginTransaction();
		transaction.remove(fragment);
		transaction.commit();
	}

	/**
	 * Replaces the container with no tag and adds to the back stack; any exception from the
	 * transaction is logged and not thrown.
	 */
	public void replaceFragment(final FragmentActivity fragmentActivity, int fragmentContainer,
			final Fragment fragment) {
		try {
			final FragmentManager manager = fragmentActivity.getSupportFragmentManager();
			final FragmentTransaction transaction = manager.beginTransaction();
			transaction.replace(fragmentContainer, fragment, null);
			transaction.addToBackStack(null);
			transaction.commit();
		} catch (Exception e) {
			timber.log.Timber.Forest.e("while replacing fragment");
			timber.log.Timber.e(e);
		}
	}

	/**
	 * Keeps the requested seed and, outside bank-card mode, chooses the next step from
	 * fluidification, other-device enrollment and fingerprint capability.
	 */
	public void saveTemporarySeedDevice(final String seed) {

		this.temporarySeedDevice = seed;

		// A blank seed does not erase the context seed; the temporary seed falls back to it
		// instead.
		if (StringUtils.isNotBlank(seed)) {
			getAnrLibContext().setSeed(seed);
		} else {
			temporarySeedDevice = getAnrLibContext().getSeed();
		}

		// Bank-card mode returns here without navigating, since onRequestBankCardDone shows the
		// OTP step itself.
		if (EnrollmentMode.BANKCARD != getAnrLibContext().getEnrollmentMode()) {
			// Routing: eligible with another device enrolled goes to BIOMETRY_PRESENTATION if the
			// sensor is capable, else straight to validateEnrollmentByEnroll; eligible without
			// another device but capable goes to BIOMETRY_PRESENTATION; every other case goes to
			// SECURITY_CODE.
			if (ApplicationUtils.isEligibleFluidification(context) && isOtherDeviceEnrolled()) {
				if (FingerprintUtils.getFingerprintSpi(context).isCapable()) {
					showStep(EnrollmentStep.BIOMETRY_PRESENTATION);
				} else {
					// No sensor means no biometry hash and no m-code entry, so the seed is
					// validated by enroll at once.
					validateEnrollmentByEnroll();
                }
			} else if (ApplicationUtils.isEligibleFluidification(context) && FingerprintUtils.getFingerprintSpi(context).isCapable()) {
				showStep(EnrollmentStep.BIOMETRY_PRESENTATION);
			} else {
				showStep(EnrollmentStep.SECURITY_CODE);
			}
		}
	}

	/**
	 * Writes the step name together with the current access code, or removes both keys when the
	 * step is null, which is how successful validations clear a saved step.
	 */
	public void setEnrollmentStepIntoPreferences(Context context, EnrollmentStep enrollmentStep) {

		final SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_SEED_REQUEST, Context.MODE_PRIVATE);

		if (enrollmentStep != null) {
			preferences.edit().putString(SHARED_PREFERENCES_ENROLLMENT, enrollmentStep.name()).apply();
			preferences.edit().putString(SHARED_PREFERENCES_ENROLLMENT_ACCESS_CODE, getAnrLibContext().getCodeAcces()).apply();
		} else {
			preferences.edit().remove(SHARED_PREFERENCES_ENROLLMENT).apply();
			preferences.edit().remove(SHARED_PREFERENCES_ENROLLMENT_ACCESS_CODE).apply();
		}
	}

	public void setCallback(EnrollmentCallback callback) {
		this.callback = callback;
	}

	/**
	 * Stores the behaviour and pushes it to the activity at once; null clears the override.
	 */
	public void updateBackButtonBehaviour(
			final AccessibleBackButtonBehaviour.BackButtonBehaviour backButtonBehaviour) {

		this.backButtonBehaviour = backButtonBehaviour;

		setActivityBackButtonBehaviour();
	}

	/**
	 * Has effect only when the static context implements AccessibleBackButtonBehaviour; otherwise
	 * the value is just kept in the field.
	 */
	private void setActivityBackButtonBehaviour() {

		if (context instanceof AccessibleBackButtonBehaviour) {

			((AccessibleBackButtonBehaviour) context).setBehaviour(backButtonBehaviour);
		}
	}

	/**
	 * Validates the temporary seed without an m-code, passing the biometry hash if one was set;
	 * results go to onEnrollmentByEnrollDone or onValidateByEnrollError.
	 */
	public void validateEnrollmentByEnroll() {
		getFragmentActivity().runOnUiThread(() -> progressDialog = DialogHelper.showLoadingDialog(context));

		IEnrollmentService enrollementService = EnrollmentService.getInstance();
		// The hash is read before the call and captured, so the done handler receives the value
		// that was sent.
		String tmpBiometryValue = anrLibContext.getHashBiometrique();

		enrollementService.validateByEnrollment(temporarySeedDevice, tmpBiometryValue)
				.done(unused -> onEnrollmentByEnrollDone(tmpBiometryValue, unused))
				.fail(this::onValidateByEnrollError);
	}

	/**
	 * Validates the temporary seed with the m-code, noting whether the request comes from the
	 * biometry step; the captured hash and m-code are handed to onEnrollmentValidated.
	 */
	public void validateEnrollment(final String mcode, boolean fromBiometry) {

		getFragmentActivity().runOnUiThread(this::showEnrollmentValidationProgress);
		IEnrollmentService enrollementService = EnrollmentService.getInstance();
		String tmpBiometryValue = anrLibContext.getHashBiometrique();

		enrollementService.validateByMCode(mcode, temporarySeedDevice, fromBiometry, tmpBiometryValue)
				.done(unused -> onEnrollmentValidated(tmpBiometryValue, mcode, unused))
				.fail(this::onValidateEnrollmentError);
	}

	/**
	 * Fire-and-forget upload of the public key for the access code; success and failure are only
	 * logged.
	 */
	private void sendPublicKeyToServer(Context context, String accessCode) {
		SecurityService.getInstance()
                .sendPublicKeyToServer(context, accessCode)
				.done(unused -> timber.log.Timber.Forest.d("Send public key to server done !"))
				.fail(error -> timber.log.Timber.Forest.e("Unable to send public key to server - Reason : %s", error.getReason().name()));
	}

	public void validatePublicKey(final String publicKey) {

		EnrollmentService.getInstance()
				.validatePublicKey(publicKey)
				.done(this::onValidatePublicKeySuccess)
				.fail(this::onValidatePublicKeyError);
	}

	/**
	 * A refused invitation opens profile editing in REMINDME mode.
	 */
	public void onRefuseInvitation() {

		showEditProfileFragment(EditProfileFragment.MODE.REMINDME);
	}

	/**
	 * Makes sure a local user exists before profile editing: a missing one is created with empty
	 * names, its names are fetched, then it is saved and the editor is shown.
	 */
	public void saveAndEditProfile(final EditProfileFragment.MODE mode) {

		if (this.utilisateurDao.find(anrLibContext.getCodeAcces()) == null) {

			// Empty names and the current date are placeholders until the person details arrive.
			final User user = new User();
			user.setLastName(StringUtils.EMPTY);
			user.setFirstName(StringUtils.EMPTY);
			user.setAccessCode(anrLibContext.getCodeAcces());
			user.setCreatedOn(new Date(System.currentTimeMillis()));

			UtilisateurHelper.setLastConnectionDate(user);

			final InfoPersonAsyncTask infosPersonTask = new InfoPersonAsyncTask(context,
					anrLibContext.getOauthToken());

			// Names filled in by onSuccess are kept only if it ran before onEndRestTransaction
			// saves the user.
			infosPersonTask.execute(new DefaultRestCallBack<RegisteredUser>() {

				@Override
				public void onEndRestTransaction(boolean callbackCalled) {
					super.onEndRestTransaction(callbackCalled);
					EnrollmentManager.this.utilisateurDao.save(user);
					showEditProfileFragment(mode);
				}

				@Override
				public void onSuccess(RegisteredUser object) {
					super.onSuccess(object);

					if (object != null) {
						user.setLastName(object.getLastName());
						user.setFirstName(object.getFirstName());
					}
				}

			});
		} else {
			// For an existing user, REMINDME cancels instead of showing the editor.
			if (mode != EditProfileFragment.MODE.REMINDME) {
				showEditProfileFragment(mode);
			} else {
				onCancel();
			}
		}
	}

	/**
	 * Changes the m-code through the operations service with a loading dialog; success in
	 * bank-card mode clears the saved step and completes validation, otherwise it shows a
	 * confirmation and then calls the given callback or finishes the activity.
	 */
	public void customiseMcode(final String mcode, final String currentMcode,
			final SecuChannel sendingChannelMode, final YesNoCallback fragmentCallback) {

		getFragmentActivity().runOnUiThread(this::showCustomiseMcodeProgress);

		OperationsService.getInstance(context).chooseMcode(mcode, currentMcode, sendingChannelMode)
				.done(new DoneCallback<Void>() {

					@Override
					public void onDone(Void aVoid) {
						dismissProgressDialog();
						if (getAnrLibContext().getEnrollmentMode() != null && getAnrLibContext()
								.getEnrollmentMode().equals(EnrollmentMode.BANKCARD)) {
							setEnrollmentStepIntoPreferences(context, null);
							onValidateEnrollment();
						} else {
							DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(),
									getFragmentActivity().getString(R.string.edit_mcode),
									getFragmentActivity().getString(R.string.modify_mcode_success),
									new AnrLibErrorCallback(getFragmentActivity(),
											getFragmentActivity().getSupportFragmentManager()) {
										@Override
										public void onDismiss() {
											super.onDismiss();
											if (fragmentCallback != null) {
												fragmentCallback.onYes();
											} else {
												getFragmentActivity().finish();
											}
										}
									});
						}
					}
				}).fail(this::onCustomiseMcodeError);
	}

	/**
	 * Uses the m-code stored in the context as the current one, the MCODE channel and no callback,
	 * so a non-bank-card success finishes the activity.
	 */
	public void customiseMcode(final String mcode) {

		final String currentMcode = getAnrLibContext().getMcode();

		this.customiseMcode(mcode, currentMcode, SecuChannel.MCODE, null);
	}

	/**
	 * Opens the profile editor only when the user is not yet personalised and image customisation
	 * is enabled; otherwise it sets a default avatar if needed and either finalises, confirms or
	 * cancels depending on the current step.
	 */
	public void showEditProfileFragment(EditProfileFragment.MODE mode) {

		// Reads the feature from a new repository instance rather than the one built in the
		// constructor.
		final boolean enableProfileCustom = new EnrollmentConfigurationRepository(context)
				.isEnabled(EnrollmentFeature.CUSTOMIZE_PROFILE_IMAGE);

		if (!UtilisateurHelper.isPersonnalise(context, anrLibContext.getCodeAcces())
				&& enableProfileCustom) {

			// REMINDME lets back return to the authenticated area; every other mode disables back.
			if (mode == EditProfileFragment.MODE.REMINDME) {
				backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.GO_TO_AUTHENTICATED;
			} else {
				backButtonBehaviour = AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED;
			}

			setActivityBackButtonBehaviour();
			final FragmentManager manager = getFragmentManager();
			final FragmentTransaction transaction = manager.beginTransaction();

			final Fragment fragment = EditProfileFragment.newInstance(anrLibContext,
					profilePresentationConfiguration, mode, eventBus, new EditProfileCallback() {

						@Override
						public void onCancel(String seed, User user) {
							super.onCancel(seed, user);

							// Cancelling during the card information step goes to onBankCardCancel
							// and skips the user deletion below.
							if (EnrollmentManager.this.currentStep.equals(EnrollmentStep.BANK_CARD_INFORMATION)) {
								EnrollmentManager.this.callback.onBankCardCancel();
							} else {
								// A user created for REMINDME is deleted on cancel.
								if (mode == EditProfileFragment.MODE.REMINDME && user != null) {
									EnrollmentManager.this.utilisateurDao.delete(user);
								}

								EnrollmentManager.this.onCancel();
							}
						}


						@Override
						public void onSuccess(String seed, User user) {
							super.onSuccess(seed, user);

							// ENROLLMENT success finalises when no local seed exists and otherwise
							// shows the confirmation; REMINDME success just cancels.
							switch (mode) {
								case ENROLLMENT:
									if (!EnrollmentManager.this.isDeviceEnrolled()) {
										EnrollmentManager.this.onFinalisationEnrollment();
									} else {
										EnrollmentManager.this.showSuccessDialog();
									}
									break;
								case REMINDME:
									EnrollmentManager.this.onCancel();
									break;
								default:
									break;
							}
						}
					});

			// Set before the commit, so later checks of currentStep see EDIT_PROFILE.
			currentStep = EnrollmentStep.EDIT_PROFILE;

			Bundle b = new Bundle();
			b.putString(CODE_ACCES_PARAM, anrLibContext.getCodeAcces());
			b.putParcelable(ENROLLMENT_MANAGER, this);

			fragment.setArguments(b);

			// Replaces without adding to the back stack, so back does not return to the previous
			// step.
			transaction.replace(getFragmentContainer(), fragment, EditProfileFragment.EDIT_PROFILE_FRAGMENT);
			transaction.commit();

			// The callback is told the editor started only on this branch.
			callback.onStartEditProfile();
		} else {

			// Without image customisation, the profile gets the BLUE predefined avatar.
			if (!enableProfileCustom) {
				final String defaultAvatar = UtilisateurDaoAdapter.PredefinedAvatar.BLUE.name();
				utilisateurDao.updateProfile(anrLibContext.getCodeAcces(), defaultAvatar);
			}

			// Only steps that end enrollment lead on; card information counts only with
			// fluidification and another enrolled device. Any other step, such as MULTI_DEVICE,
			// cancels.
			if (getCurrentStep() == EnrollmentStep.SECURITY_CODE
					|| getCurrentStep() == EnrollmentStep.BANK_CARD_MCODE
					|| getCurrentStep() == EnrollmentStep.BIOMETRY_PRESENTATION
					|| getCurrentStep() == EnrollmentStep.BIOMETRY_ACTIVATION
					|| getCurrentStep() == EnrollmentStep.QR_CODE
					|| getCurrentStep() == EnrollmentStep.PRE_CONTROLS
					|| (getCurrentStep() == EnrollmentStep.BANK_CARD_INFORMATION
					&& ApplicationUtils.isEligibleFluidification(context) && isOtherDeviceEnrolled())
				) {
				// A missing local seed finalises at once; with a seed the confirmation step is
				// shown.
				if (!isDeviceEnrolled()) {
					onFinalisationEnrollment();
				} else {
					showStep(EnrollmentStep.CONFIRMATION);
				}
			} else {
				onCancel();
			}
		}
	}

	/**
	 * Opens a loading dialog and fetches the devices so onShowEnrollmentQrCode can look for a
	 * pending seed.
	 */
	public void showEnrollmentQrCode() {

		progressDialog = DialogHelper.showLoadingDialog(getFragmentActivity());

		DeviceService.getInstance()
				.getDevices()
				.done(this::onShowEnrollmentQrCode)
				.fail(this::onShowQrCodeDeviceError);
	}

	/**
	 * Shows CONFIRMATION with an empty extras bundle.
	 */
	public void showSuccessDialog() {


		final Bundle extras = new Bundle();

		showStep(EnrollmentStep.CONFIRMATION, extras);
	}

	public void showStep(final EnrollmentStep enrollmentStep) {
		showStep(enrollmentStep, null);
	}

	/**
	 * Closes the dialog, builds the step fragment with its extras, applies the back-button
	 * behaviour chosen for that step, replaces the container with back-stack entry, then records
	 * the step.
	 */
	public void showStep(final EnrollmentStep enrollmentStep, final Bundle extras) {

		dismissProgressDialog();

		// The disconnect button is hidden when the flow was started from DSP2.
		if (Dsp2UtilsKt.startFromDSP2()) {
			ApplicationUtils.setDisconnectButtonVisibility(getFragmentActivity(), View.GONE);
		}

		// getFragment must run before setActivityBackButtonBehaviour, since it sets the behaviour
		// for this step.
		final Fragment fragment = getFragment(enrollmentStep);

		// Extras are merged into the bundle that already holds the manager, so a key given here
		// overrides one set there.
		if (extras != null) {
			fragment.getArguments().putAll(extras);
		}

		setActivityBackButtonBehaviour();

		final FragmentManager manager = getFragmentManager();
		final FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(getFragmentContainer(), fragment, fragment.getClass().getCanonicalName());
		transaction.addToBackStack(null);
		transaction.commit();

		// Recorded after the commit, so getFragment and setActivityBackButtonBehaviour still see
		// the previous step.
		currentStep = enrollmentStep;
	}

	/**
	 * Starts straight on the QR-code path with no invitation and with bank-card and letter
	 * enrollment both off.
	 */
	public void startSms() {
		this.start(false, true, false, false);
	}

	public void start() {
		start(false);
	}

	public void start(final boolean showInvitation) {
		start(showInvitation, false);
	}

	/**
	 * Asks which enrollment modes are allowed, turns them into the bank-card and letter flags,
	 * then runs the four-argument start; a failure shows PRE_CONTROLS through onStartError.
	 */
	public void start(
			final boolean showPreControlWithInvitation,
			final boolean showQrCodeFragment) {
		DoneCallback<List<EnrollmentMode>> callback = listEnrollmentMode -> {
			// Bank-card enrollment is offered only when isPro is false; letter enrollment follows
			// DEFAULT in the list regardless.
			if (!ApplicationUtils.isPro(context)) {
				if (listEnrollmentMode.contains(EnrollmentMode.BANKCARD)) {
					enrolementCb = Boolean.TRUE;
				}
			}
			if (listEnrollmentMode.contains(EnrollmentMode.DEFAULT)) {
				enrolementCourrier = Boolean.TRUE;
			}
			dismissProgressDialog();
			start(showPreControlWithInvitation, showQrCodeFragment, enrolementCb, enrolementCourrier);
		};
		EnrollmentService.getInstance()
				.getAllowedEnrollments(ApplicationUtils.isAbei(context))
				.done(callback)
				.fail(this::onStartError);
	}

	/**
	 * Automatic bank-card enrollment starts without invitation; otherwise the mandatory-enrollment
	 * fragment is shown through the field manager and added to the back stack.
	 */
	public void startAbei(boolean isAutomaticBankCardEnrollment) {
		if (isAutomaticBankCardEnrollment) {
			start(false);
		} else {
			EnrolementObligatoireFragment enrolementObligatoireFragment = EnrolementObligatoireFragment.newInstance(
					getAuthenticationManager(), fragmentContainer, eventBus, callback);
			FragmentTransaction f = fragmentManager.beginTransaction();
			f.replace(fragmentContainer, enrolementObligatoireFragment, null);
			f.addToBackStack(null);
			f.commit();
		}
	}

	/**
	 * Routes the flow: a technical issue shows the confirmation with that flag, a local seed shows
	 * the device list or the confirmation, and otherwise a two-stage server check of this device
	 * and then all devices picks the first step.
	 */
	public void start(final boolean showPreControlWithInvitation, final boolean showQrCodeFragment,
					  final boolean isBankCardEnrollment, final boolean isLetterEnrollment) {

		// Stored before anything else, since getFragment reads it for MULTI_DEVICE and
		// QR_CODE_ADVICE.
		this.showInvitation = showPreControlWithInvitation;

		// A technical issue revokes stored enrollments before the confirmation is shown.
		if (isTechnicalIssue(context)) {
			onTechnicalCheckFailure();
			final Bundle extras = new Bundle();
			extras.putBoolean(ANRFragment.DEVICE_TECHNICAL_ISSUE, true);
			showStep(EnrollmentStep.CONFIRMATION, extras);
		} else if (isDeviceEnrolled()) {

			final Bundle extras = new Bundle();
			extras.putBoolean(ALREADY_ENROLLED_PARAM, true);

			timber.log.Timber.Forest.d("Check allowsMultiDevice for listDevices or Show Confirmation");

			// With a local seed, the SECURITY service lists devices when multi-device is allowed;
			// any other service shows the already-enrolled confirmation, and SECURITY without
			// multi-device shows neither.
			if (AuthenticationManager.getInstance().getProfilePresentationConfiguration()
					.allowsMultiDevice()) {
				if (service.equals(Service.SECURITY)) {
					this.listDevices();
				}
				else {
					timber.log.Timber.Forest.w("listDevices changed to Show Confirmation");
				}
			}

			if (!service.equals(Service.SECURITY)) {
				showStep(EnrollmentStep.CONFIRMATION, extras);
			}

		} else {

			// This bundle is shared by every step shown below, so OTHER_DEVICE_ENROLLED_KEY added
			// in one branch travels with the same bundle.
			final Bundle bundle = new Bundle();
			bundle.putBoolean(BANKCARD_ENROLLMENT_PARAM, isBankCardEnrollment);
			bundle.putBoolean(LETTER_ENROLLMENT_PARAM, isLetterEnrollment);

			// First asks about this device only; a yes here means the server holds an enrollment
			// with no local seed.
			this.checkEnrolled(false, new EnrollmentStatusCallback() {

				@Override
				public void onEnrolled(EnrollmentStatus enrollmentStatus) {
					// Such a device gets the confirmation flagged ENROLMENT_NOT_SHARED.
					Bundle extras = new Bundle();
					extras.putBoolean(ANRFragment.ENROLMENT_NOT_SHARED, true);
					showStep(EnrollmentStep.CONFIRMATION, extras);
				}

				@Override
				public void onNotEnrolled(EnrollmentStatus enrollmentStatus) {
					super.onNotEnrolled(enrollmentStatus);

					// Then asks across all devices; for fluidification-eligible apps an enrolled
					// answer arrives in onNotEnrolled, as onCheckEnrolledDone reroutes it.
					checkEnrolled(true, new EnrollmentStatusCallback() {

						@Override
						public void onEnrolled(EnrollmentStatus enrollmentStatus) {
							// Example: limit 3 and 3 enrollments block with the limit dialog; a
							// limit of -1 never blocks.
							if (shouldShowEnrollmentLimitError(enrollmentStatus)) {
								showEnrollmentLimitError(enrollmentStatus);
							} else {
								super.onEnrolled(enrollmentStatus);

								// Another device is enrolled, so the next step is told so through
								// the shared bundle.
								bundle.putBoolean(ANRFragment.OTHER_DEVICE_ENROLLED_KEY, true);
								if (showQrCodeFragment) {
									showStep(EnrollmentStep.QR_CODE, bundle);
								} else {
									// With the invitation, PRE_CONTROLS needs multi-device support
									// from the field configuration; without it enrollment
									// finalises. Without the invitation, the authentication
									// manager's configuration picks MULTI_DEVICE or CONFIRMATION.
									if (showPreControlWithInvitation) {
										if (profilePresentationConfiguration.allowsMultiDevice()) {
											showStep(EnrollmentStep.PRE_CONTROLS, bundle);
										} else {
											onFinalisationEnrollment();
										}
									} else {
										if (AuthenticationManager.getInstance().getProfilePresentationConfiguration()
												.allowsMultiDevice()) {
											showStep(EnrollmentStep.MULTI_DEVICE, bundle);
										} else {
											showStep(EnrollmentStep.CONFIRMATION, bundle);
										}
									}
								}
							}
						}

						@Override
						public void onNotEnrolled(EnrollmentStatus enrollmentStatus) {

                            // The status is null when either check failed; the limit is checked
                            // here only for fluidification-eligible apps.
                            if (ApplicationUtils.isEligibleFluidification(context) && enrollmentStatus != null && shouldShowEnrollmentLimitError(enrollmentStatus)) {
                                showEnrollmentLimitError(enrollmentStatus);
                            } else {

                                // A rerouted enrolled status records true, and a real not-enrolled
                                // answer or a null status records false.
                                setOtherDeviceEnrolled(enrollmentStatus != null && enrollmentStatus.isEnrolled());
                                if (showQrCodeFragment) {
                                    showStep(EnrollmentStep.QR_CODE, bundle);
                                } else {
                                    if (showPreControlWithInvitation) {

                                        // Reads the mandatory-enrollment feature state from stored
                                        // flags; NOW keeps the pre-controls even after a recent
                                        // request.
                                        Feature.FeatureState mandatoryEnrollmentState = FeatureFlippingHelper.enrollmentMandatory(FeatureFlippingUtils.getFeaturesFromSharedPreferences(context));

                                        // A seed request less than 96 hours (four days) ago,
                                        // during authentication and without NOW, ends the flow so
                                        // the user is not asked again.
                                        if (SharedPreferencesHelper.isLastSeedRequestLessThan96HrsAgo(context, AnrLib.getSecurityContext().getCurrentAccessCode())
                                                && isDuringAuthentication() && !Feature.FeatureState.NOW.equals(mandatoryEnrollmentState)) {
                                            onFinalisationEnrollment();
                                        } else {
                                            showStep(EnrollmentStep.PRE_CONTROLS, bundle);
                                        }
                                    } else {
                                        // A bank-card status still at PIN_CODE_CHANGE resumes at
                                        // card information; every other status goes to QR-code
                                        // advice.
                                        if (enrollmentStatus != null && enrollmentStatus.getEnrollmentMode() != null && enrollmentStatus.getEnrollmentMode().equals(EnrollmentMode.BANKCARD)) {
                                            // Calls equals on the returned step directly, so a
                                            // bank-card status must carry a step.
                                            if (enrollmentStatus.getEnrollmentStep().equals(com.evvetia.anrlib.core.model.EnrollmentStep.PIN_CODE_CHANGE)) {
                                                showStep(EnrollmentStep.BANK_CARD_INFORMATION, bundle);
                                            } else {
                                                showStep(EnrollmentStep.QR_CODE_ADVICE, bundle);
                                            }
                                        } else {
                                            showStep(EnrollmentStep.QR_CODE_ADVICE, bundle);
                                        }
                                    }
                                }
                            }
						}
					});
				}

			});
		}
	}

	public boolean isDuringAuthentication() {
		return duringAuthentication;
	}

	/**
	 * Setter despite its name; the invitation branch of start reads the value.
	 */
	public void isDuringAuthentication(boolean duringAuthentication) {
		this.duringAuthentication = duringAuthentication;
	}

	/**
	 * Receives the seed from requestSeed's done handler.
	 */
	public interface RequestSeedCb {
		void onGetSeed(String seed);
	}

	public Service getService() {
		return service;
	}

	public void setCurrentStep(EnrollmentStep currentStep) {
		this.currentStep = currentStep;
	}

	/**
	 * Tells the user the enrollment limit was reached; dismissing it finishes the activity only
	 * for legacy apps.
	 */
	private void showEnrollmentLimitError(EnrollmentStatus status) {
		DialogHelper.showError(
				getFragmentActivity().getSupportFragmentManager(),
				getFragmentActivity().getString(R.string.information),
				getFragmentActivity().getString(R.string.enrollment_max_number_achieved_message, status.getEnrollmentLimit()),
				PopupDialogFragment.ButtonType.CONTINUE,
				new AnrLibErrorCallback(getFragmentActivity(), getFragmentActivity().getSupportFragmentManager()) {
					@Override
					public void onDismiss() {
						super.onDismiss();
						if (profilePresentationConfiguration.isLegacyApp()) {
							getFragmentActivity().finish();
						}
					}
				});
	}

	/**
	 * -1 means no limit; otherwise the count reaching the limit blocks further enrollment.
	 */
	private boolean shouldShowEnrollmentLimitError(EnrollmentStatus status) {
		return status.getEnrollmentLimit() != -1 && status.getEnrollmentsCount() >= status.getEnrollmentLimit();
	}

	/**
	 * Each show...Progress method opens a loading dialog on the static context and replaces the
	 * stored reference; callers run them on the UI thread.
	 */
	void showCustomiseMcodeProgress() {

		progressDialog = DialogHelper.showLoadingDialog(context);
	}

	void showOnValidateEnrollmentProgress() {
		progressDialog = DialogHelper.showLoadingDialog(context);
	}

	private void showEnrollmentValidationProgress() {
		progressDialog = DialogHelper.showLoadingDialog(context);
	}

	void showRequestEnrollmentProgress() {
		progressDialog = DialogHelper.showLoadingDialog(context);
	}

	private void showLoadingDialog() {
		progressDialog = DialogHelper.showLoadingDialog(context);
	}

	/**
	 * Runs the device environment check and stores its result in the shared cache; failure also
	 * revokes stored enrollments, and the callback is told once either way.
	 */
	public void technicalCheck() {
		DeviceEnv.startCheck(context, new DeviceEnv.CheckCallBack() {
			@Override
			public void onFailure() {
				timber.log.Timber.Forest.d("technicalCheck() onFailure()");
				// Overrides the lazily computed value, so later isTechnicalIssue calls return this
				// result.
				isTechnicalIssue = true;
				onTechnicalCheckFailure();
				if (callback != null) {
					callback.onTechnicalCheckComplete();
				}
			}

			@Override
			public void onSuccess() {
				timber.log.Timber.Forest.d("technicalCheck() onSuccess()");
				isTechnicalIssue = false;
				if (callback != null) {
					callback.onTechnicalCheckComplete();
				}
			}
		});
	}

	/**
	 * For every stored user that has a local seed, revokes the enrollment on the server with the
	 * current cached token and retry allowed; users without a seed or when no token is cached are
	 * only logged.
	 */
	private void onTechnicalCheckFailure() {
		List<User> userList = utilisateurDao.findAll();

		for (User user : userList) {
			final String codeAcces = user.getAccessCode();
			if ( getANRService().hasSeedDevice(codeAcces) ) {
				// The same current token is used for every user in the loop.
				final OauthToken cachedToken = AndroidSecurityLib.getSecurityContext().getCurrentOauthToken();
				if (cachedToken != null) {
					AnrLibContext anrLibContext = new AnrLibContext(AuthenticationMode.NotAuthenticated);
					anrLibContext.setCodeAcces(codeAcces);
					anrLibContext.setOauthToken(cachedToken);
					sendRevokeEnrollmentRequest(anrLibContext, true);
				} else {
					timber.log.Timber.Forest.d("onTechnicalCheckFailure() no token");
				}
			} else {
				timber.log.Timber.Forest.d("onTechnicalCheckFailure() no seed");
			}
		}
	}

	/**
	 * After a token is obtained, a device flagged with a technical issue and holding a seed for
	 * this code is revoked once, with no retry after WRONG_INFORMATION.
	 */
	public static void onGetTokenSuccess(Context context, AnrLibContext anrLibContext) {
		if (isTechnicalIssue(context)) {
			if (getANRService().hasSeedDevice(anrLibContext.getCodeAcces())) {
				sendRevokeEnrollmentRequest(anrLibContext, false);
			}
		}
	}

}
