/*
 * Runs a server operation that needs a second user check: a security code, a password or a
 * strong-biometry signature. Subclasses supply the request through prepareRequest, getHeaders,
 * getOperationUrl, getHttpMethod and getOperationId, and react through onResponse, onFailure and
 * onCancel. start() picks a mode from availableModes. Each interactive path shows its fragment in
 * fragmentContainer under one tag. On submit, that path builds a ValidateSensibleOperationRequest
 * and sends it through the OperationsService instance. On success it removes the fragment and then
 * calls onResponse. Failures become error dialogs, a forced disconnect when the account is locked,
 * or onFailure for functional errors.
 */
package com.evvetia.commons.android.anrlib.otp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.model.response.Response;
import com.evvetia.anrlib.core.requests.operation.ValidateSensibleOperationRequest;
import com.evvetia.anrlib.core.services.ANRLibCoreError;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.operation.IOperationsService;
import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager;
import com.evvetia.commons.android.anrlib.fragments.ANRFragment;
import com.evvetia.commons.android.anrlib.fragments.EnrollmentSecurityCodeFragment;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.commons.android.anrlib.utils.SharedPreferencesHelper;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.security.utils.otp.OtpOperationMode;
import com.evvetia.servau.commons.operations.OperationSecurityType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * RequestType is the type prepareRequest returns, and it is placed on the request as its body.
 * ResponseType only bounds the Class passed to the constructors. Most UI work reads
 * fragmentActivity, so an instance built with the plain Activity constructor needs
 * setFragmentActivity before any fragment or dialog path runs.
 */
public abstract class OTPOperation<RequestType, ResponseType> {

    /**
     * Tag of the operation fragment.
     */
    private static final String FRAGMENT_TAG = "OTPOperation";

    /** The {@link FragmentActivity}. */
    public FragmentActivity fragmentActivity;

    /** The {@link Activity}. */
    private Activity activity;

    /** Container id for {@link Fragment} management. */
    private int fragmentContainer;

    /** The {@link AuthenticationManager} instance. */
    private AuthenticationManager authenticationManager;

    /** The {@link EnrollmentManager} instance. */
    private EnrollmentManager enrollmentManager;

    private Class<?> responseType;

    /**
     * Called by showFragment right after each fragment commit, with fragmentActivity, getTitle()
     * and getSubtitle(). setTitlesModifier replaces the default. Setting it to null makes
     * showFragment leave the titles alone.
     */
    public interface TitlesModifier {

        void setTitle(Activity activity, String title, String subTitle);
    }

    /**
     * Handed to EnrollmentSecurityCodeFragment, which calls back with what the user typed. The
     * implementation in startMCode acts only on doValidate. The one in startBiometryMCode also
     * handles doValidateMcodeOrPassword.
     */
    public interface UICallback {

        /**
         * The string received here is sent unchanged as the request's authentication value.
         */
        void doValidate(String authenticationValue);

        /**
         * In startBiometryMCode, isPasswordUsed chooses between the password endpoint and the
         * security-code endpoint. It also chooses the wording of the error dialogs.
         */
        void doValidateMcodeOrPassword(String authenticationValue, boolean isPasswordUsed);

        /**
         * Every implementation in this class removes the tagged fragment first and then calls
         * onCancel.
         */
        void gotoPrevious();

        /**
         * codeError becomes the body of an error dialog, and no request is sent.
         */
        void onInvalidMCode(String codeError);
    }

    /**
     * The default sets the action bar through setActionBarTitle. The method reference fits because
     * it takes the same (Activity, String, String) arguments as TitlesModifier.setTitle.
     */
    private TitlesModifier titlesModifier = OTPOperation::setActionBarTitle;
    /**
     * start() reads this set and may remove StrongBiometry from it. That removal lasts for this
     * instance until setAvailableModes is called again.
     */
    private Set<OtpOperationMode> availableModes = new HashSet<>();

    /**
     * Constructor.
     *
     * @param authenticationManager the {@link AuthenticationManager} instance
     * @param fragmentActivity the {@link FragmentActivity}
     * @param fragmentContainer container id for {@link Fragment} management
     */
    public OTPOperation(AuthenticationManager authenticationManager, FragmentActivity fragmentActivity, int fragmentContainer, Class<? extends ResponseType> responseType) {
        this.authenticationManager = authenticationManager;
        this.fragmentActivity = fragmentActivity;
        this.fragmentContainer = fragmentContainer;
        this.responseType = responseType;

        // Only this constructor builds the EnrollmentManager. showFragment puts it into every
        // fragment's arguments, so with the Activity constructor those arguments carry null. The
        // manager shares the context, event bus and profile presentation settings of the given
        // AuthenticationManager.
        enrollmentManager = new EnrollmentManager(
                fragmentActivity,
                authenticationManager.getAnrLibContext(),
                fragmentActivity.getSupportFragmentManager(),
                fragmentContainer,
                authenticationManager.getEventBus(),
                authenticationManager.getProfilePresentationConfiguration()
        );
        // Starts with every OtpOperationMode enabled. Callers narrow the set afterwards with
        // setAvailableModes.
        setAvailableModes(OtpOperationMode.values());
    }

    /**
     * Constructor.
     *
     * @param authenticationManager the {@link AuthenticationManager} instance
     * @param activity the {@link Activity}
     * @param fragmentContainer container id for {@link Fragment} management
     */
    public OTPOperation(AuthenticationManager authenticationManager, Activity activity, int fragmentContainer, Class<? extends ResponseType> responseType) {
        // Sets activity, but leaves fragmentActivity and enrollmentManager null. Of the methods
        // shown, only validateByEnrollment can run straight away without a later
        // setFragmentActivity call.
        this.authenticationManager = authenticationManager;
        this.activity = activity;
        this.fragmentContainer = fragmentContainer;
        this.responseType = responseType;

        setAvailableModes(OtpOperationMode.values());
    }

    /**
     * Called once each time a request is built, so every retry or switch of mode gets a fresh
     * call.
     */
    public abstract RequestType prepareRequest();

    /**
     * These headers go on the request in every path except the doValidate of startBiometryMCode.
     * That path uses an overload that takes no headers.
     */
    public abstract JSONObject getHeaders();


    /**
     * This is applied with setResponseType to the OperationsService instance, not to the request.
     * Every path therefore sets it just before sending, so whatever an earlier send left on the
     * service does not carry over.
     */
    public Response.Type getResponseType(){
        return Response.Type.BODY;
    }

    /**
     * The default is null. The value is set on the request in startMCode, startEnroll,
     * validateByEnrollment and startBiometrie, but neither validation in startBiometryMCode sends
     * it.
     */
    public String getOperationId(){
        return null;
    }

    /**
     * Method that is invoked when the operation is resolved.
     *
     * @param result the result
     */
    public void onResponse(final Object result) {
        // result is the String the service promise resolves with. In the fragment paths this runs
        // after hideFragment has committed the removal of the operation screen.
        Timber.Forest.d("onResponse -> %s", result);
    }

    /**
     * Method that is invoked when the operation fails.
     *
     * @param statusCode the http status code
     * @param message the reason of failure
     * @param cause the cause of failure
     */
    public void onFailure(int statusCode, CharSequence message, Throwable cause, YesNoCallback callback) {
        // By default this logs and then answers callback with onNo. Every call inside this class
        // passes a null callback, so here the default only logs. statusCode is 0 when
        // validateByEnrollment has no HTTP status to give.
        Timber.Forest.d("onFailure : %s", message);

        if (callback != null) {
            callback.onNo();
        }
    }

    /**
     * Method that is invoked when the operation is cancelled.
     */
    public void onCancel() {
        // Runs after the user backs out of a code or biometry screen, and after hideFragment has
        // been called.
        Timber.Forest.d("onCancel");
    }

    /**
     * Hides the operation fragment if it is displayed.
     */
    public void hideFragment() {
        // The lookup is by FRAGMENT_TAG, so only the screen that showFragment added is removed. If
        // no fragment has that tag, nothing happens.
        final Fragment fragment = getFragment();
        if (fragment != null) {
            final FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            // commit() is asynchronous, so getFragment can still return the fragment until the
            // transaction has run.
            transaction.commit();
        }
    }

    /**
     * Shows the given fragment in the operation container.
     */
    public void showFragment(final Fragment fragment) {
        // Both the transaction and the titles use fragmentActivity, so this throws if only the
        // Activity constructor was used.
        final FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        Bundle arguments = new Bundle();
        // setArguments replaces any Bundle already on the fragment. These two entries are what the
        // fragment receives through its arguments.
        arguments.putParcelable(EnrollmentManager.ENROLLMENT_MANAGER, enrollmentManager);
        // prevent base fragment setTitle when this fragment only is about to show
        arguments.putBoolean(ANRFragment.PREVENT_SETTITLE_KEY, true);
        fragment.setArguments(arguments);

        // replace() with the shared tag swaps whatever screen the operation showed before. For
        // example, startMCode called from a biometry failure replaces the biometry fragment.
        // addToBackStack lets system back undo the swap.
        transaction.replace(fragmentContainer, fragment, FRAGMENT_TAG);
        transaction.addToBackStack(null);
        transaction.commit();

        // Run after the commit is queued, because the fragment itself was told not to set the
        // title through PREVENT_SETTITLE_KEY.
        if (titlesModifier != null) {
            titlesModifier.setTitle(fragmentActivity, getTitle(), getSubtitle());
        }
    }

    /**
     * Launch the process validation. This method will prompt the user to enter the security code.
     */
    public void startMCode() {
        // Carries the getBody() text for the code screen and blocks the fragment's own title
        // setting. It is handed to EnrollmentSecurityCodeFragment.newInstance.
        final Bundle arguments = new Bundle();
        arguments.putBoolean(ANRFragment.PREVENT_SETTITLE_KEY, true);
        arguments.putCharSequence(ANRFragment.INFORMATION_TEXT_KEY, getBody());

        // Disable fingerprint
        FingerprintManager fingerprintManager = authenticationManager.getFingerprintManager();
        // Stops any fingerprint authentication still in progress before the code screen appears.
        // This covers, for example, one begun by startBiometrie before switchToMcode led here.
        if (fingerprintManager != null) {
            fingerprintManager.cancelAuthentication();
        }

        showFragment(EnrollmentSecurityCodeFragment.newInstance(authenticationManager.getEventBus(),
                new UICallback() {

                    @Override
                    public void doValidate(String inputSmi) {
                        // getFragment() must still find the code fragment here, since its context
                        // hosts the loading dialog. That holds while the user is typing in it.
                        final ProgressDialog progressDialog = DialogHelper.showLoadingDialog(getFragment().getContext());

                        OperationsService operationService = OperationsService.getInstance(fragmentActivity.getApplicationContext());
                        ValidateSensibleOperationRequest validationRequest = new ValidateSensibleOperationRequest();
                        // The access code is read from the security context when the user submits,
                        // not when the screen opens.
                        validationRequest.setAccessCode(AnrLib.getSecurityContext().getCurrentAccessCode());
                        validationRequest.setAuthenticationValue(inputSmi);
                        validationRequest.setUrl(getOperationUrl());
                        validationRequest.setRequest(prepareRequest());
                        validationRequest.setHttpMethod(getHttpMethod());
                        validationRequest.setHeaders(getHeaders());
                        validationRequest.setOperationId(getOperationId());
                        // Set on the service just before the call.
                        operationService.setResponseType(getResponseType());
                        //CHECKSTYLE:OFF
                        operationService
                                .validateSensibleOperationByMCode(validationRequest)
                                .done(new DoneCallback<String>() {
                                    @Override
                                    public void onDone(String result) {
                                        // The dialog is dismissed first on both outcomes, so the
                                        // spinner never outlives the request.
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }
                                        // The screen is removed before onResponse, so the subclass
                                        // sees the operation screen gone. Only the code path's
                                        // success then refreshes the fingerprint cipher, through
                                        // the AuthenticationManager singleton rather than the
                                        // field.
                                        hideFragment();
                                        onResponse(result);
                                        AuthenticationManager.getInstance().getFingerprintManager().updatePrefAndInitCipher();
                                    }
                                })
                                .fail(new FailCallback<ANRLibCoreError>() {
                                    @Override
                                    public void onFail(final ANRLibCoreError error) {
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }

                                        // These two strings are the fallback for any failure
                                        // without a specific mapping below.
                                        String message = fragmentActivity.getString(R.string.error_validate_enrollment_smi);
                                        String messageTitle = fragmentActivity.getString(R.string.popup_error_title);

                                        // The switch goes by error type. The AUTHENTICATION branch
                                        // casts to AuthenticationError, so it relies on errors of
                                        // that type being instances of that class.
                                        switch (error.getType()) {
                                            case AUTHENTICATION:
                                                IAuthenticationService.AuthenticationError authenticationError = (IAuthenticationService.AuthenticationError) error;
                                                switch (authenticationError.getReason()) {
                                                    // Wrong code: the dialog has no callback and the
                                                    // fragment stays shown, so the user can type again.
                                                    case WRONG_INFORMATION:
                                                        message = fragmentActivity.getString(R.string.otp_error_bad_secret);
                                                        DialogHelper.showError(fragmentActivity.getSupportFragmentManager(), messageTitle, message, null);
                                                        break;

                                                    // Same handling as a wrong code, with the message
                                                    // warning that this is the last try.
                                                    case WRONG_INFORMATION_LASTCHANCE:
                                                        message = fragmentActivity.getString(R.string.otp_bad_secret_last_try);
                                                        DialogHelper.showError(fragmentActivity.getSupportFragmentManager(), messageTitle, message, null);
                                                        break;

                                                    // Locked account. The html message is chosen by
                                                    // ApplicationUtils.isAbei. Otherwise the
                                                    // {numeroTelephone} placeholder is filled by
                                                    // replaceAll, whose braces are escaped because it
                                                    // takes a regex. For example, "call
                                                    // {numeroTelephone}" becomes "call " followed by the
                                                    // tel_assistance_cdata text.
                                                    case ACCOUNT_LOCKED:
                                                        Spanned spannedMessage;
                                                        if (ApplicationUtils.isAbei(fragmentActivity)) {
                                                            spannedMessage = Html.fromHtml(fragmentActivity.getString(R.string.error_validate_enrollment_locked_access_ABEI));
                                                        } else {
                                                            spannedMessage = Html.fromHtml(fragmentActivity.getString(R.string.login_lock_enrollment)
                                                                    .replaceAll("\\{numeroTelephone\\}", fragmentActivity.getString(R.string.tel_assistance_cdata)));
                                                        }
                                                        // Dismissing this dialog disconnects the user
                                                        // through ApplicationUtils.disconnect. Building the
                                                        // callback reads getFragment(), so the code fragment
                                                        // must still be attached.
                                                        DialogHelper.showError(fragmentActivity.getSupportFragmentManager(), messageTitle, spannedMessage, new AnrLibErrorCallback(fragmentActivity, getFragment().getFragmentManager()) {
                                                            @Override
                                                            public void onDismiss() {
                                                                ApplicationUtils.disconnect(fragmentActivity);
                                                            }
                                                        });
                                                        break;

                                                    // Other authentication reasons fall back to the
                                                    // generic message.
                                                    default:
                                                        DialogHelper.showError(fragmentActivity.getSupportFragmentManager(), messageTitle, message, null);
                                                        break;
                                                }
                                                break;

                                            // Functional errors refresh the cipher as success
                                            // does. They then go to handleFunctionalError, which
                                            // hands the server's HTTP status and message to
                                            // onFailure without showing a dialog.
                                            case FUNCTIONAL:
                                                AuthenticationManager.getInstance().getFingerprintManager().updatePrefAndInitCipher();
                                                handleFunctionalError(error);

                                                break;

                                            // Any other error type shows the generic dialog, and
                                            // the screen stays open.
                                            default:
                                                DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, message, null);
                                                break;
                                        }
                                    }
                                });
                        //CHECKSTYLE:ON
                    }

                    // The code fragment in this path is expected to call doValidate only.
                    @Override
                    public void doValidateMcodeOrPassword(String authenticationValue, boolean isPasswordUsed) {
                        //Not used
                    }

                    @Override
                    public void gotoPrevious() {
                        // The screen is removed first, so onCancel runs with it already going
                        // away.
                        hideFragment();
                        onCancel();
                    }

                    @Override
                    public void onInvalidMCode(String codeError) {
                        // The dialog title comes from fragmentActivity and the message from the
                        // fragment's own codeError.
                        DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), fragmentActivity.getString(R.string.popup_error_title), codeError, null);
                    }
                },
                arguments));
    }

    /**
     * Sends the operation with no user secret, through validateOperation. It shows no screen or
     * spinner of its own. On success it removes the tagged fragment if one is present. Failures go
     * to showEnrollmentError.
     */
    public void startEnroll() {
        OperationsService operationService = OperationsService.getInstance(fragmentActivity.getApplicationContext());
        ValidateSensibleOperationRequest validationRequest = new ValidateSensibleOperationRequest();
        validationRequest.setAccessCode(AnrLib.getSecurityContext().getCurrentAccessCode());
        validationRequest.setUrl(getOperationUrl());
        validationRequest.setRequest(prepareRequest());
        validationRequest.setHttpMethod(getHttpMethod());
        validationRequest.setHeaders(getHeaders());
        validationRequest.setOperationId(getOperationId());
        // The response type has to be on the shared service before validateOperation runs.
        operationService.setResponseType(getResponseType());
        operationService
                .validateOperation(validationRequest)
                .done(new DoneCallback<String>() {
                    @Override
                    public void onDone(String result) {
                        hideFragment();
                        onResponse(result);
                    }
                })
                .fail(new FailCallback<ANRLibCoreError>() {
                    @Override
                    public void onFail(final ANRLibCoreError error) {
                        // Same dialog mapping as the code screen, except that no fingerprint
                        // cipher refresh happens on functional errors.
                        showEnrollmentError(error);
                    }
                });
    }

    /**
     * Reads activity, so it works with the Activity constructor. It is the only path that sets a
     * proxy URL. Nothing is hidden on success. A functional failure goes to handleFunctionalError,
     * and any other failure reaches onFailure with a generic message.
     */
    public void validateByEnrollment() {
        // Uses activity's application context rather than fragmentActivity's, which is why this
        // path works without setFragmentActivity.
        OperationsService operationService = OperationsService.getInstance(activity.getApplicationContext());
        ValidateSensibleOperationRequest validationRequest = new ValidateSensibleOperationRequest();
        validationRequest.setAccessCode(AnrLib.getSecurityContext().getCurrentAccessCode());
        validationRequest.setUrl(getOperationUrl());
        validationRequest.setRequest(prepareRequest());
        validationRequest.setHeaders(getHeaders());
        validationRequest.setOperationId(getOperationId());
        validationRequest.setHttpMethod(getHttpMethod());
        // getProxyUrl is abstract, so every subclass provides a value, even though only this path
        // uses it.
        validationRequest.setProxyUrl(getProxyUrl());
        operationService.setResponseType(getResponseType());

        operationService
                .validateOperation(validationRequest)
                .done(result -> onResponse(result))
                .fail(error -> {
                    // This checks the error class with instanceof, not through getType. No dialog
                    // appears here, so error display is left to the subclass's onFailure.
                    if (error instanceof IOperationsService.FunctionalError) {
                        handleFunctionalError(error);
                    } else {
                        onFailure(0, activity.getString(R.string.error_validate_enrollment_smi), null, null);
                    }
                });
    }


    /**
     * Replaces the whole set, and duplicate modes collapse into one. Calling it with no arguments
     * leaves the set empty, and then start() throws IllegalStateException. It returns this, so
     * op.setAvailableModes(OtpOperationMode.MCode).start() works.
     */
    public OTPOperation<RequestType, ResponseType> setAvailableModes(OtpOperationMode... modes) {
        availableModes.clear();
        availableModes.addAll(Arrays.asList(modes));
        return this;
    }

    public void start() {
        // Reads the AuthenticationManager singleton, not the instance given to the constructor.
        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();

        // Without strong biometry on the device, StrongBiometry is dropped before any choice is
        // made. With modes {StrongBiometry, MCode}, that leads to the code screen.
        if (!authenticationManager.getFingerprintManager().isBiometrieForteDisponible()) {
            Timber.Forest.d("Biometrie forte non disponible");
            availableModes.remove(OtpOperationMode.StrongBiometry);
        }

        // Strong biometry wins over MCode whenever it is still in the set.
        if (availableModes.contains(OtpOperationMode.StrongBiometry)) {
            final AuthenticationManager anrAuthenticationManager = AuthenticationManager.getInstance();

            if (anrAuthenticationManager.getFingerprintManager().isBiometryHasChanged()) {
                // If the enrolled biometrics changed, the code screen is used instead. The warning
                // popup appears only while the stored preference allows it. Only onYes is
                // overridden, so the code screen opens from that answer and the popup is switched
                // off for later runs.
                if (SharedPreferencesHelper.shouldShowFingerprintAddedPopup(fragmentActivity)) {

                    DialogHelper.showFingerprintAddedPopup(fragmentActivity.getSupportFragmentManager(), new YesNoCallback() {
                        @Override
                        public void onYes() {
                            SharedPreferencesHelper.setShowFingerprintAddedPopup(fragmentActivity, false);
                            startMCode();
                        }
                    });
                } else {
                    startMCode();
                }
            } else {
                Timber.Forest.d("Utilisation de la biom\u00e9trie forte");
                // Biometrics unchanged, so the fingerprint screen is shown.
                startBiometrie();
            }

        } else if (availableModes.contains(OtpOperationMode.MCode)) {
            // Strong biometry is unavailable or not allowed, and the security code is allowed.
            startMCode();
        } else {
            // Reached when neither mode remains. Examples are setAvailableModes(ENROLLMENT), or
            // modes {StrongBiometry} on a device without strong biometry.
            throw new IllegalStateException("no authentication mode !");
        }
    }

    /**
     * A code-or-password screen. isPasswordUsed is passed to the fragment, and its callback tells
     * each submit which secret was typed. start() never calls this, so callers invoke it directly.
     */
    public void startBiometryMCode(boolean isPasswordUsed) {
        final Bundle arguments = new Bundle();
        arguments.putBoolean(ANRFragment.PREVENT_SETTITLE_KEY, true);
        arguments.putCharSequence(ANRFragment.INFORMATION_TEXT_KEY, getBody());
        showFragment(EnrollmentSecurityCodeFragment.newInstance(getAuthenticationManager().getEventBus(), new UICallback() {

            @Override
            public void doValidate(String inputSmi) {
                // The loading dialog depends on the tagged fragment's context, as in startMCode.
                final ProgressDialog progressDialog = DialogHelper.showLoadingDialog(getFragment().getContext());

                OperationsService operationService = OperationsService.getInstance(getFragmentActivity().getApplicationContext());
                // The doValidate below uses the five-argument overload: access code, input, URL,
                // request and method. No headers or operation id are sent.
                operationService.setResponseType(getResponseType());
                //CHECKSTYLE:OFF
                operationService
                        .validateSensibleOperationByMCode(AnrLib.getSecurityContext().getCurrentAccessCode(), inputSmi, getOperationUrl(), prepareRequest(), getHttpMethod())
                        .done(new DoneCallback<String>() {
                            @Override
                            public void onDone(String result) {
                                // Success here does not refresh the fingerprint cipher, unlike
                                // startMCode.
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                hideFragment();
                                onResponse(result);
                            }
                        })
                        .fail(new FailCallback<ANRLibCoreError>() {
                            @Override
                            public void onFail(final ANRLibCoreError error) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }

                                // The fallback message and title match the code screen. A locked
                                // account, though, gets its own title and biometry wording below.
                                String message = fragmentActivity.getString(R.string.error_validate_enrollment_smi);
                                String messageTitle = fragmentActivity.getString(R.string.popup_error_title);

                                switch (error.getType()) {
                                    case AUTHENTICATION:
                                        IAuthenticationService.AuthenticationError authenticationError = (IAuthenticationService.AuthenticationError) error;
                                        switch (authenticationError.getReason()) {
                                            case WRONG_INFORMATION:
                                                message = fragmentActivity.getString(R.string.otp_error_bad_secret);
                                                DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, message, null);
                                                break;

                                            case WRONG_INFORMATION_LASTCHANCE:
                                                message = fragmentActivity.getString(R.string.otp_bad_secret_last_try);
                                                DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, message, null);
                                                break;

                                            case ACCOUNT_LOCKED:
                                                Spanned spannedMessage;
                                                if (ApplicationUtils.isAbei(getFragmentActivity())) {
                                                    spannedMessage = Html.fromHtml(fragmentActivity.getString(R.string.error_validate_enrollment_locked_access_ABEI));
                                                } else {
                                                    // Outside the isAbei case, the title changes to the
                                                    // access-locked one. The message uses the biometry
                                                    // text with the biometry assistance number.
                                                    messageTitle = fragmentActivity.getString(R.string.error_title_access_locked);
                                                    spannedMessage = Html.fromHtml(fragmentActivity.getString(R.string.biometry_lock_enrollment)
                                                            .replaceAll("\\{numeroTelephone\\}", fragmentActivity.getString(R.string.tel_assistance_biometry_cdata)));
                                                }
                                                DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, spannedMessage, new AnrLibErrorCallback(getFragmentActivity(), getFragment().getFragmentManager()) {
                                                    @Override
                                                    public void onDismiss() {
                                                        ApplicationUtils.disconnect(getFragmentActivity());
                                                    }
                                                });
                                                break;

                                            default:
                                                DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, message, null);
                                                break;
                                        }
                                        break;

                                    case FUNCTIONAL:
                                        // Functional errors go straight to onFailure through
                                        // handleFunctionalError, with no cipher refresh.
                                        handleFunctionalError(error);

                                        break;

                                    default:
                                        DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, message, null);
                                        break;
                                }
                            }
                        });
                //CHECKSTYLE:ON
            }

            @Override
            public void doValidateMcodeOrPassword(String inputSaisie, final boolean isPassword) {
                // The dialog opens before the request is built, and every outcome dismisses it.
                final ProgressDialog progressDialog = DialogHelper.showLoadingDialog(getFragment().getContext());

                OperationsService operationService = OperationsService.getInstance(getFragmentActivity().getApplicationContext());
                operationService.setResponseType(getResponseType());

                ValidateSensibleOperationRequest validationRequest = new ValidateSensibleOperationRequest();
                validationRequest.setAccessCode(AnrLib.getSecurityContext().getCurrentAccessCode());
                validationRequest.setAuthenticationValue(inputSaisie);
                validationRequest.setHttpMethod(getHttpMethod());
                validationRequest.setUrl(getOperationUrl());
                validationRequest.setRequest(prepareRequest());
                // No operation id is set in this path.
                validationRequest.setHeaders(getHeaders());

                Promise<String, ANRLibCoreError, Void> promise;

                // The same request goes to the password endpoint or the security-code endpoint,
                // depending on what the fragment reported.
                if (isPassword) {
                    promise = operationService.validateSensibleOperationByPassword(validationRequest);
                } else {
                    promise = operationService.validateSensibleOperationByMCode(validationRequest);
                }

                //CHECKSTYLE:OFF
                promise
                        .done(new DoneCallback<String>() {
                            @Override
                            public void onDone(String result) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                hideFragment();
                                onResponse(result);
                            }
                        })
                        .fail(new FailCallback<ANRLibCoreError>() {
                            @Override
                            public void onFail(final ANRLibCoreError error) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }

                                String message = fragmentActivity.getString(R.string.error_validate_enrollment_smi);
                                String messageTitle = fragmentActivity.getString(R.string.popup_error_title);

                                switch (error.getType()) {
                                    case AUTHENTICATION:
                                        IAuthenticationService.AuthenticationError authenticationError = (IAuthenticationService.AuthenticationError) error;
                                        switch (authenticationError.getReason()) {
                                            case WRONG_INFORMATION:
                                                // The wording follows the secret used. For example,
                                                // isPassword true gives otp_error_bad_password, and
                                                // false gives otp_error_bad_secret.
                                                message = fragmentActivity.getString(isPassword ? R.string.otp_error_bad_password : R.string.otp_error_bad_secret);
                                                DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, message, null);
                                                break;

                                            case WRONG_INFORMATION_LASTCHANCE:
                                                message = fragmentActivity.getString(isPassword ? R.string.otp_bad_password_last_try : R.string.otp_bad_secret_last_try);
                                                DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, message, null);
                                                break;

                                            case ACCOUNT_LOCKED:
                                                Spanned spannedMessage;
                                                if (ApplicationUtils.isAbei(getFragmentActivity())) {
                                                    spannedMessage = Html.fromHtml(fragmentActivity.getString(R.string.error_validate_enrollment_locked_access_ABEI));
                                                } else {
                                                    messageTitle = fragmentActivity.getString(R.string.error_title_access_locked);
                                                    // The locked message also follows the secret used:
                                                    // biometry_lock_enrollment_password for a password,
                                                    // biometry_lock_enrollment for a code.
                                                    spannedMessage = Html.fromHtml(fragmentActivity.getString(isPassword ? R.string.biometry_lock_enrollment_password : R.string.biometry_lock_enrollment)
                                                            .replaceAll("\\{numeroTelephone\\}", fragmentActivity.getString(R.string.tel_assistance_biometry_cdata)));
                                                }
                                                // Dismissing the dialog disconnects the user, and
                                                // the code fragment must still be attached for
                                                // getFragment().
                                                DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, spannedMessage, new AnrLibErrorCallback(getFragmentActivity(), getFragment().getFragmentManager()) {
                                                    @Override
                                                    public void onDismiss() {
                                                        ApplicationUtils.disconnect(getFragmentActivity());
                                                    }
                                                });
                                                break;

                                            default:
                                                DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, message, null);
                                                break;
                                        }
                                        break;

                                    case FUNCTIONAL:
                                        // No dialog appears here; onFailure receives the server's
                                        // status and message.
                                        handleFunctionalError(error);
                                        break;

                                    default:
                                        DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, message, null);
                                        break;
                                }
                            }
                        });
                //CHECKSTYLE:ON
            }

            @Override
            public void gotoPrevious() {
                // Same back handling as the other screens: remove the fragment, then call
                // onCancel.
                hideFragment();
                onCancel();
            }

            @Override
            public void onInvalidMCode(String codeError) {
                // Only shows the fragment's error text. The user stays on the screen.
                DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), fragmentActivity.getString(R.string.popup_error_title), codeError, null);
            }
        }, arguments, isPasswordUsed));
    }

    /**
     * Launch the biometry validation. This method will prompt the user to start the fingerprint scanner.
     */
    public void startBiometrie() {
        // The screen shown is the fragment of an OTPBiometrieController built on fragmentActivity.
        // The controller's callbacks decide what follows a signature, a back press or a switch to
        // the code.
        showFragment(
                new OTPBiometrieController(fragmentActivity) {
                    @Override
                    public void gotoPrevious() {
                        hideFragment();
                        onCancel();
                    }

                    @Override
                    public void onSuccess(String signatureBase64) {
                        // The loading dialog needs the biometry fragment still found by its tag.
                        final ProgressDialog progressDialog = DialogHelper.showLoadingDialog(getFragment().getContext());

                        OperationsService operationService = OperationsService.getInstance(fragmentActivity.getApplicationContext());
                        ValidateSensibleOperationRequest validationRequest = new ValidateSensibleOperationRequest();
                        validationRequest.setAccessCode(AnrLib.getSecurityContext().getCurrentAccessCode());
                        // The Base64 signature from the controller is sent as the authentication
                        // value in place of a typed secret.
                        validationRequest.setAuthenticationValue(signatureBase64);
                        validationRequest.setUrl(getOperationUrl());
                        validationRequest.setRequest(prepareRequest());
                        validationRequest.setHttpMethod(getHttpMethod());
                        validationRequest.setHeaders(getHeaders());
                        validationRequest.setOperationId(getOperationId());
                        operationService.setResponseType(getResponseType());

                        // The biometry endpoint gets the full request, including headers and
                        // operation id.
                        Promise<String, ANRLibCoreError, Void> promise = operationService.validateSensibleOperationByBiometry(validationRequest);
                        //CHECKSTYLE:OFF
                        promise
                                .done(new DoneCallback<String>() {
                                    @Override
                                    public void onDone(String result) {
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }
                                        // As in the other paths, the screen is removed before
                                        // onResponse runs.
                                        hideFragment();
                                        onResponse(result);
                                    }
                                })
                                .fail(new FailCallback<ANRLibCoreError>() {

                                    @Override
                                    public void onFail(final ANRLibCoreError error) {
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }

                                        // These defaults cover error types and reasons without a
                                        // specific mapping.
                                        String message = fragmentActivity.getString(R.string.error_validate_enrollment_smi);
                                        String messageTitle = fragmentActivity.getString(R.string.popup_error_title);

                                        switch (error.getType()) {

                                            case AUTHENTICATION:
                                                IAuthenticationService.AuthenticationError authenticationError = (IAuthenticationService.AuthenticationError) error;
                                                switch (authenticationError.getReason()) {
                                                    // A rejected signature does not end the operation.
                                                    // When the dialog is dismissed, switchToMcode opens
                                                    // the code screen, which replaces this fragment
                                                    // through the shared tag.
                                                    case WRONG_INFORMATION:
                                                        message = fragmentActivity.getString(R.string.otp_biometrie_issue);
                                                        DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, message, new AnrLibErrorCallback(fragmentActivity, getFragmentActivity().getSupportFragmentManager()) {
                                                            @Override
                                                            public void onDismiss() {
                                                                switchToMcode();
                                                            }
                                                        });
                                                        break;

                                                    // The last-chance reason gets the same message and
                                                    // the same fallback to the code screen as a plain
                                                    // rejection.
                                                    case WRONG_INFORMATION_LASTCHANCE:
                                                        message = fragmentActivity.getString(R.string.otp_biometrie_issue);
                                                        DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, message, new AnrLibErrorCallback(fragmentActivity, getFragmentActivity().getSupportFragmentManager()) {
                                                            @Override
                                                            public void onDismiss() {
                                                                switchToMcode();
                                                            }
                                                        });
                                                        break;

                                                    case ACCOUNT_LOCKED:
                                                        Spanned spannedMessage;
                                                        if (ApplicationUtils.isAbei(getFragmentActivity())) {
                                                            spannedMessage = Html.fromHtml(fragmentActivity.getString(R.string.error_validate_enrollment_locked_access_ABEI));
                                                        } else {
                                                            // A locked account gets the access-locked title and
                                                            // the biometry wording outside the isAbei case.
                                                            // Dismissal disconnects the user.
                                                            messageTitle = fragmentActivity.getString(R.string.error_title_access_locked);
                                                            spannedMessage = Html.fromHtml(fragmentActivity.getString(R.string.biometry_lock_enrollment)
                                                                    .replaceAll("\\{numeroTelephone\\}", fragmentActivity.getString(R.string.tel_assistance_biometry_cdata)));
                                                        }
                                                        DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, spannedMessage, new AnrLibErrorCallback(getFragmentActivity(), getFragment().getFragmentManager()) {
                                                            @Override
                                                            public void onDismiss() {
                                                                ApplicationUtils.disconnect(getFragmentActivity());
                                                            }
                                                        });
                                                        break;

                                                    default:
                                                        DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, message, null);
                                                        break;
                                                }
                                                break;

                                            case FUNCTIONAL:
                                                // Functional errors skip the dialog and reach
                                                // onFailure.
                                                handleFunctionalError(error);
                                                break;

                                            default:
                                                // Other error types leave the biometry screen in
                                                // place behind a generic dialog.
                                                DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, message, null);
                                                break;
                                        }
                                    }
                                });
                        //CHECKSTYLE:ON
                    }

                    @Override
                    public void switchToMcode() {
                        // The move to the code screen goes through startMCode, so any fingerprint
                        // authentication still running is cancelled there.
                        startMCode();
                    }
                }.getFragment());
    }

    /**
     * The cast needs a FunctionalError. Callers reach this only after getType() returned
     * FUNCTIONAL or after an instanceof check. onFailure gets the error's HTTP status and message,
     * with no cause or callback.
     */
    public void handleFunctionalError(ANRLibCoreError error) {
        IOperationsService.FunctionalError functionalError = (IOperationsService.FunctionalError) error;
        onFailure(functionalError.getHttpStatus(), functionalError.getMessage(), null, null);
    }

    /**
     * Maps a startEnroll failure to a dialog, as the code screen does. Wrong or last-chance
     * secrets get their messages, a locked account disconnects after dismissal, functional errors
     * reach onFailure, and anything else gets the generic text.
     */
    private void showEnrollmentError(ANRLibCoreError error) {
        String message = fragmentActivity.getString(R.string.error_validate_enrollment_smi);
        String messageTitle = fragmentActivity.getString(R.string.popup_error_title);

        switch (error.getType()) {
            case AUTHENTICATION:
                IAuthenticationService.AuthenticationError authenticationError = (IAuthenticationService.AuthenticationError) error;
                switch (authenticationError.getReason()) {
                    case WRONG_INFORMATION:
                        message = fragmentActivity.getString(R.string.otp_error_bad_secret);
                        DialogHelper.showError(fragmentActivity.getSupportFragmentManager(), messageTitle, message, null);
                        break;

                    case WRONG_INFORMATION_LASTCHANCE:
                        message = fragmentActivity.getString(R.string.otp_bad_secret_last_try);
                        DialogHelper.showError(fragmentActivity.getSupportFragmentManager(), messageTitle, message, null);
                        break;

                    case ACCOUNT_LOCKED:
                        Spanned spannedMessage;
                        if (ApplicationUtils.isAbei(fragmentActivity)) {
                            spannedMessage = Html.fromHtml(fragmentActivity.getString(R.string.error_validate_enrollment_locked_access_ABEI));
                        } else {
                            spannedMessage = Html.fromHtml(fragmentActivity.getString(R.string.login_lock_enrollment)
                                    .replaceAll("\\{numeroTelephone\\}", fragmentActivity.getString(R.string.tel_assistance_cdata)));
                        }
                        // The dismiss callback disconnects the user. It is built from
                        // getFragment().getFragmentManager(), so it depends on a tagged fragment
                        // being present.
                        DialogHelper.showError(fragmentActivity.getSupportFragmentManager(), messageTitle, spannedMessage, new AnrLibErrorCallback(fragmentActivity, getFragment().getFragmentManager()) {
                            @Override
                            public void onDismiss() {
                                ApplicationUtils.disconnect(fragmentActivity);
                            }
                        });
                        break;

                    default:
                        DialogHelper.showError(fragmentActivity.getSupportFragmentManager(), messageTitle, message, null);
                        break;
                }
                break;

            case FUNCTIONAL:
                handleFunctionalError(error);
                break;

            default:
                DialogHelper.showError(getFragmentActivity().getSupportFragmentManager(), messageTitle, message, null);
                break;
        }
    }

    /**
     * The first match wins in this order: OATH_B, OATH_S, ENROLL, NONE. For example, [NONE,
     * OATH_S] gives MCode. An empty list, or one with none of these four, gives Forbidden.
     */
    public static OtpOperationMode getModeFromAllowedAuthentication(List<OperationSecurityType> allowedAuthentications) {
        if (allowedAuthentications.contains(OperationSecurityType.OATH_B)) {
            return OtpOperationMode.StrongBiometry;
        } else if (allowedAuthentications.contains(OperationSecurityType.OATH_S)) {
            return OtpOperationMode.MCode;
        } else if (allowedAuthentications.contains(OperationSecurityType.ENROLL)) {
            return OtpOperationMode.ENROLLMENT;
        } else if (allowedAuthentications.contains(OperationSecurityType.NONE)) {
            return OtpOperationMode.None;
        } else {
            return OtpOperationMode.Forbidden;
        }
    }

    /**
    * Return the {@link AuthenticationManager} instance.
    *
    * @return the {@link AuthenticationManager} instance
    */
    public AuthenticationManager getAuthenticationManager() {
        // Returns the instance given to the constructor or to setAuthenticationManager. start()
        // uses the singleton instead.
        return authenticationManager;
    }

    /**
     * Return the {@link Fragment}.
     *
     * @return the {@link Fragment}
     */
    public Fragment getFragment() {
        // Returns null when no operation screen is shown. It can also return null while a commit
        // that adds one is still pending.
        final FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        return fragmentManager.findFragmentByTag(FRAGMENT_TAG);
    }

    public FragmentActivity getFragmentActivity() {
        // Null when the plain Activity constructor was used and setFragmentActivity was never
        // called.
        return fragmentActivity;
    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        // Changes the activity used for fragments, dialogs and strings from now on. It does not
        // rebuild enrollmentManager.
        this.fragmentActivity = fragmentActivity;
    }

    /**
     * Every path sends to this URL.
     */
    public abstract String getOperationUrl();
    /**
     * POST unless a subclass overrides it. Each request reads it when it is built.
     */
    public QueryBuilder.HttpMethod getHttpMethod() {return QueryBuilder.HttpMethod.POST;}
    /**
     * Read only by validateByEnrollment.
     */
    public abstract String getProxyUrl();
    /**
     * Title passed to titlesModifier each time showFragment runs.
     */
    public String getTitle() {return fragmentActivity.getString(R.string.anr_title_gerer_ma_securite);}
    /**
     * Parsed as HTML and shown as the information text on the code screens.
     */
    public CharSequence getBody() {return Html.fromHtml(fragmentActivity.getString(R.string.anr_step4_consigne_DEFAULT));}
    /**
     * Subtitle passed to titlesModifier next to getTitle().
     */
    public String getSubtitle() {return fragmentActivity.getString(R.string.anr_validate_operation_title);}
    // Default titles handling: sets the action bar title and subtitle
    private static void setActionBarTitle(Activity activity, String title, String subtitle) {
        // Uses the event bus from ApplicationUtils, not this operation's authenticationManager
        // field.
        ApplicationUtils.setActionBarTitle(activity, ApplicationUtils.getEventBusFromAuthenticationManager(), title, subtitle);}
    /**
     * start() does not read this field, because it uses the singleton. The fragment callbacks and
     * constructors do read it.
     */
    public void setAuthenticationManager(AuthenticationManager authenticationManager) {this.authenticationManager = authenticationManager;}
    /**
     * Applies from the next showFragment call on. null turns title updates off.
     */
    public void setTitlesModifier(TitlesModifier titlesModifier) {this.titlesModifier = titlesModifier;}
}
