/*
 * Runs a protected operation behind OTP validation and first enrolls the device when it is not yet
 * enrolled for the current access code. Callers launch it through a start method that packs the
 * operation's URL, HTTP method, payload, headers and mode into intent extras. onStart then either
 * starts validation directly or starts an EnrollmentManager whose callback moves on to validation
 * once enrollment is finalised. validateOperation builds an anonymous OTPOperation whose getters
 * read those extras back. Each of its outcome hooks sets a VALIDATION result code and finishes;
 * enrollment cancel and error set ENROLLMENT codes.
 */
package com.evvetia.commons.android.anrlib.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evvetia.anrlib.core.model.response.Response;
import com.evvetia.commons.android.anrlib.AnrLibError;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.AccessibleBackButtonBehaviour;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.AnrLibContext;
import com.evvetia.commons.android.anrlib.callback.EnrollmentCallback;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.extensions.UiExtensionsKt;
import com.evvetia.commons.android.anrlib.fragments.EnrollmentPreControlsFragment;
import com.evvetia.commons.android.anrlib.fragments.EnrollmentSecurityCodeFragment;
import com.evvetia.commons.android.anrlib.models.SensibleOperation;
import com.evvetia.commons.android.anrlib.otp.OTPBiometrieFragment;
import com.evvetia.commons.android.anrlib.otp.OTPOperation;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.security.utils.otp.OtpOperationMode;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 *
 * <p>Work flow géré par cette activité : Enroll if not enrolled then run an OTP validation
 * protected operation.</p>
 *
 */
public class EnrollmentAndValidationActivity extends AppCompatActivity implements AccessibleBackButtonBehaviour {
    /**
     * Passed by every start method; callers match it in onActivityResult to recognise this
     * activity's result.
     */
    public final static int ACTIVITY_REQUEST_CODE = 2202;

    /** Arguments de l'activité */
    public static final String OPERATION_URL_ARG = "operationUrl";
    public static final String PROXY_URL_ARG = "proxyUrl";
    public static final String OPERATION_ID_ARG = "operationId";
    /**
     * PAYLOAD_ARG holds the request body as JSON text; text starting with '[' is parsed as an
     * array in prepareRequest.
     */
    public static final String PAYLOAD_ARG = "payload";
    public static final String BODY_ARG = "body";
    public static final String HTTPMETHOD_ARG = "httpMethod";
    public static final String HEADERS_ARG = "headers";
    public static final String SERVICE_ARG = "service";
    /**
     * MODE_ARG holds an OtpOperationMode value, or an empty string when none was given, which
     * validateOperation reads as MCode.
     */
    public static final String MODE_ARG = "mode";
    /**
     * RESPONSE_TYPE_ARG holds a Response.Type constant name; a missing or unknown name falls back
     * to the OTPOperation default.
     */
    public static final String RESPONSE_TYPE_ARG = "responseType";

    /** Valeurs de retour de l'activité */
    public final static int VALIDATION_CANCELED = -1;
    public final static int VALIDATION_FAILED = -2;
    /**
     * Successes use positive codes (ENROLLMENT_OK 1, VALIDATION_OK 2) and the other outcomes
     * negative ones. VALIDATION_CANCELED is -1, the same value as Activity.RESULT_OK, so callers
     * must compare results with these constants rather than RESULT_OK.
     */
    public final static int VALIDATION_OK = 2;
    public static final int ENROLLMENT_CANCELED = -3;
    public final static int ENROLLMENT_FAILED = -4;
    public final static int ENROLLMENT_OK = 1;

    /**
     * Read from the AuthenticationManager singleton when the instance is built, so the access code
     * used for the enrollment checks stays fixed for this activity.
     */
    public final AnrLibContext anrLibContext;
    public final String accessCode;

    /**
     * Assigned only when onStart finds the device not enrolled; otherwise it stays null.
     */
    private EnrollmentManager enrollmentManager;
    private EnrollmentCallback enrollmentCallback;
    /**
     * Plain field, not written to the saved state, so an activity instance that is recreated runs
     * the flow again.
     */
    private boolean flowStarted;
    private final AuthenticationManager authenticationManager;

    /**
     * Runs before onCreate, so the singleton must already hold an AnrLibContext; getCodeAcces is
     * called on it directly.
     */
    public EnrollmentAndValidationActivity() {
        super();
        anrLibContext = AuthenticationManager.getInstance().getAnrLibContext();
        accessCode = anrLibContext.getCodeAcces();
        authenticationManager = AuthenticationManager.getInstance();
    }

    /**
     * Older launcher: parameters and headers must be non-null because toString is called on them,
     * and a null mode is stored as an empty string. It sets no operation id, proxy URL or response
     * type, so those getters return null and the response type falls back to the default.
     */
    @Deprecated
    public static void start(Activity activity, String operationUrl, String method, JSONObject parameters, JSONObject headers, String service, OtpOperationMode mode) {
        Intent intent = new Intent(activity.getApplicationContext(), EnrollmentAndValidationActivity.class);
        intent.putExtra(OPERATION_URL_ARG, operationUrl);
        intent.putExtra(PAYLOAD_ARG, parameters.toString());
        intent.putExtra(HTTPMETHOD_ARG, method);
        intent.putExtra(SERVICE_ARG, service);
        intent.putExtra(HEADERS_ARG, headers.toString());
        if (mode != null) {
            intent.putExtra(MODE_ARG, mode.getValue());
        } else {
            intent.putExtra(MODE_ARG, "");
        }

        activity.startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
    }

    /**
     * Turns the mode extra into a mode: a missing or blank value gives MCode, for example "" leads
     * to startMCode. Any other text goes through OtpOperationMode.get, and if that returns null,
     * validateOperation(mode) takes its no-argument start path.
     */
    private void validateOperation() {
        String strVerificationAlgo = getIntent().getStringExtra(MODE_ARG);
        OtpOperationMode verificationMode = OtpOperationMode.MCode;
        if (StringUtils.isNotBlank(strVerificationAlgo)) {
            verificationMode = OtpOperationMode.get(strVerificationAlgo);
        }
        validateOperation(verificationMode);
    }

    /**
     * Set by the enrollment screens: back may be disabled, or leave the flow.
     */
    private BackButtonBehaviour backButtonBehaviour = BackButtonBehaviour.NORMAL;

    @Override
    public void setBehaviour(BackButtonBehaviour behaviour) {
        // A null behaviour resets to NORMAL, so onBackPressed only ever compares against a real
        // value.
        backButtonBehaviour = behaviour == null ? BackButtonBehaviour.NORMAL : behaviour;
    }

    @Override
    public void onBackPressed() {
        // DISABLED ignores the press entirely, so the current screen stays and no result is set.
        if (backButtonBehaviour == BackButtonBehaviour.DISABLED) {
            return;
        }
        // GO_TO_AUTHENTICATED leaves the whole flow at once and reports ENROLLMENT_CANCELED
        // without popping any fragment.
        if (backButtonBehaviour == BackButtonBehaviour.GO_TO_AUTHENTICATED) {
            setResult(ENROLLMENT_CANCELED);
            finish();
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        super.onBackPressed();
        // When nothing is left on the back stack, the first fragment decides the result. An OTP
        // biometry or security code screen means validation was cancelled, and the enrollment
        // pre-controls screen means enrollment was cancelled. Other fragments set no result here.
        if (fm.getBackStackEntryCount() == 0) {
            if (fragments.size()>0) {
                if (fragments.get(0) instanceof OTPBiometrieFragment || fragments.get(0) instanceof EnrollmentSecurityCodeFragment) {
                    setResult(VALIDATION_CANCELED);
                    finish();
                } else if (fragments.get(0) instanceof EnrollmentPreControlsFragment) {
                    setResult(ENROLLMENT_CANCELED);
                    finish();
                }
            }
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enrollment_validation);
        UiExtensionsKt.initActionBar(this, getString(R.string.anr_validate_operation_title));
        // Portrait is forced unless the is_landscape_allowed resource is true, so each build
        // configuration decides whether rotation is allowed.
        if (getResources().getBoolean(R.bool.is_landscape_allowed)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flow is started once per activity instance, so returning to the activity does not
        // repeat the enrollment check.
        if (flowStarted) {
            return;
        }
        flowStarted = true;
        // The callback is built before the enrollment check, but it is passed on only to the
        // EnrollmentManager created in the not-enrolled branch.
        enrollmentCallback = new EnrollmentCallback(this, getSupportFragmentManager()){

            //Traitement post-enrôlement
            @Override
            public void onFinalisationEnrollment() {
                // Finalisation is checked again against the access code. Only an enrolled device
                // goes on to validation; otherwise the activity finishes without setting a result,
                // so the caller gets the platform default RESULT_CANCELED (0).
                if (EnrollmentManager.isDeviceEnrolledForCodeAcces(EnrollmentAndValidationActivity.this.getApplicationContext(), EnrollmentAndValidationActivity.this.accessCode)) {
                    EnrollmentAndValidationActivity.this.validateOperation();
                } else {
                    EnrollmentAndValidationActivity.this.finish();
                }
            }

            @Override
            public void onCancel() {
                EnrollmentAndValidationActivity.this.setResult(ENROLLMENT_CANCELED);
                EnrollmentAndValidationActivity.this.finish();
            }

            @Override
            public void onError(AnrLibError error) {
                EnrollmentAndValidationActivity.this.setResult(ENROLLMENT_FAILED);
                EnrollmentAndValidationActivity.this.finish();
            }
        };
        if (EnrollmentManager.isDeviceEnrolledForCodeAcces(getApplicationContext(), accessCode)) {

            // Déjà enrolé. On passe à la validation de l'opération
            validateOperation();

        } else {

            // Pas encore enrollé. Lancer l'enrôlement.
            EnrollmentManager.Service serviceEnroll = new EnrollmentManager.Service(EnrollmentManager.Service.Type.DEFAULT);

            // Enrollment screens are drawn into the same content frame that the OTP operation uses
            // later, and results come back through enrollmentCallback.
            enrollmentManager = new EnrollmentManager(
                    this,
                    authenticationManager.getAnrLibContext(),
                    getSupportFragmentManager(),
                    R.id.enrollmentvalidation_content_frame,
                    serviceEnroll,
                    authenticationManager.getEventBus(),
                    authenticationManager.getProfilePresentationConfiguration(),
                    enrollmentCallback
            );

            enrollmentManager.start(true);
        }
    }

    /**
     * Each getter of the OTPOperation reads the launch intent when it is called. Each outcome hook
     * calls the superclass first, then sets this activity's result and finishes it.
     */
    private void validateOperation(OtpOperationMode verificationMode) {

        OTPOperation otpOperation = new OTPOperation(authenticationManager, this, R.id.enrollmentvalidation_content_frame, Object.class) {
            @Override
            public JSONObject getHeaders() {
                try {
                    String headers = EnrollmentAndValidationActivity.this.getIntent().getStringExtra(HEADERS_ARG);
                    // Missing headers give an empty object; malformed JSON is logged and also
                    // gives an empty object, so the request is sent without custom headers.
                    return headers == null ? new JSONObject() : new JSONObject(headers);
                } catch (JSONException e) {
                    Timber.e(e);
                    return new JSONObject();
                }
            }

            @Override
            public String getOperationId() {
                return EnrollmentAndValidationActivity.this.getIntent().getStringExtra(OPERATION_ID_ARG);
            }

            @Override
            public QueryBuilder.HttpMethod getHttpMethod() {
                String method = EnrollmentAndValidationActivity.this.getIntent().getStringExtra(HTTPMETHOD_ARG);
                // valueOf throws NullPointerException when the extra is missing and
                // IllegalArgumentException when the text is not an exact HttpMethod constant name.
                return QueryBuilder.HttpMethod.valueOf(method);
            }

            @Override
            public String getProxyUrl() {
                return EnrollmentAndValidationActivity.this.getIntent().getStringExtra(PROXY_URL_ARG);
            }

            @Override
            public String getOperationUrl() {
                return EnrollmentAndValidationActivity.this.getIntent().getStringExtra(OPERATION_URL_ARG);
            }

            @Override
            public Response.Type getResponseType() {
                Response.Type responseType = null;
                String typeStr = EnrollmentAndValidationActivity.this.getIntent().getStringExtra(RESPONSE_TYPE_ARG);
                if (typeStr != null) {
                    try {
                        responseType = Response.Type.valueOf(typeStr);
                    } catch (IllegalArgumentException e) {
                        Timber.e(e);
                    }
                }
                // An unknown name has already been logged and, like a missing one, leaves
                // responseType null, so the superclass default is used.
                if (responseType == null) {
                    responseType = super.getResponseType();
                }
                return responseType;
            }

            @Override
            public Object prepareRequest() {
                try {
                    String json = EnrollmentAndValidationActivity.this.getIntent().getStringExtra(PAYLOAD_ARG);
                    // For example, "[1,2]" becomes a two-element JSONArray and "{}" a JSONObject.
                    // A missing payload or a parse error is logged and gives an empty JSONObject.
                    if (json != null && json.startsWith("[")) {
                        return new JSONArray(json);
                    }
                    return json == null ? new JSONObject() : new JSONObject(json);
                } catch (JSONException e) {
                    Timber.e(e);
                    return new JSONObject();
                }
            }

            @Override
            public void onResponse(Object r) {
                super.onResponse(r);
                Intent intent = new Intent();
                // The response reaches the caller as text under the "result" extra; a null
                // response stores a null string, so readers must allow for null.
                intent.putExtra("result", r == null ? null : r.toString());
                EnrollmentAndValidationActivity.this.setResult(VALIDATION_OK, intent);
                EnrollmentAndValidationActivity.this.finish();
            }

            @Override
            public void onFailure(int status, CharSequence body, Throwable pThrowable, YesNoCallback pMcallback) {
                super.onFailure(status, body, pThrowable, pMcallback);
                Timber.Forest.e("Erreur lors de la validation de l'opération");
                Response response = new Response();
                response.setStatus(status);
                // The status and body are packed into one Response so the caller gets both through
                // getCompleteResponse in the "result" extra; body must be non-null because
                // toString is called on it.
                response.setBody(body.toString());

                Intent intent = new Intent();
                intent.putExtra("result", response.getCompleteResponse());
                EnrollmentAndValidationActivity.this.setResult(VALIDATION_FAILED, intent);
                EnrollmentAndValidationActivity.this.finish();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                Timber.Forest.i("Annulation de la validation de l'opération");
                EnrollmentAndValidationActivity.this.setResult(VALIDATION_CANCELED);
                EnrollmentAndValidationActivity.this.finish();
            }
        };

        // StrongBiometry offers biometry with MCode as the alternative, ENROLLMENT starts OTP
        // enrollment and MCode goes straight to code entry. Enum values without a case start
        // nothing here, and a null mode uses the default start.
        if (verificationMode != null) {
            switch (verificationMode) {
                case StrongBiometry: {
                    otpOperation.setAvailableModes(OtpOperationMode.StrongBiometry, OtpOperationMode.MCode).start();
                    break;
                }
                case ENROLLMENT: {
                    otpOperation.startEnroll();
                    break;
                }
                case MCode: {
                    otpOperation.startMCode();
                    break;
                }
            }
        } else {
            otpOperation.start();
        }
    }

    /**
     * Main launcher: each SensibleOperation field is copied into its extra, with payload and
     * headers left out when null. getResponseType and getHttpMethod must be non-null because name
     * and toString are called on them. The result comes back to the activity's onActivityResult
     * with ACTIVITY_REQUEST_CODE.
     */
    public static void start(Activity activity, SensibleOperation operation) {
        Intent intent = new Intent(activity, EnrollmentAndValidationActivity.class);
        intent.putExtra(OPERATION_URL_ARG, operation.getUrl());
        intent.putExtra(PROXY_URL_ARG, operation.getProxyUrl());
        intent.putExtra(OPERATION_ID_ARG, operation.getOperationId());
        intent.putExtra(RESPONSE_TYPE_ARG, operation.getResponseType().name());
        if (operation.getPayload() != null) {
            intent.putExtra(PAYLOAD_ARG, operation.getPayload().toString());
        }
        intent.putExtra(HTTPMETHOD_ARG, operation.getHttpMethod().toString());
        if (operation.getHeaders() != null) {
            intent.putExtra(HEADERS_ARG, operation.getHeaders().toString());
        }
        if (operation.getOtpOperationMode() != null) {
            intent.putExtra(MODE_ARG, operation.getOtpOperationMode().getValue());
        } else {
            intent.putExtra(MODE_ARG, "");
        }
        intent.putExtra(BODY_ARG, operation.getBody());
        activity.startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
    }

    /**
     * The result goes to the fragment's onActivityResult.
     */
    public static void start(Fragment fragment, SensibleOperation operation) {
        // The fragment must be attached when this is called, since getContext returns null
        // otherwise and the Intent cannot be built.
        Intent intent = new Intent(fragment.getContext(), EnrollmentAndValidationActivity.class);
        intent.putExtra(OPERATION_URL_ARG, operation.getUrl());
        intent.putExtra(PROXY_URL_ARG, operation.getProxyUrl());
        intent.putExtra(OPERATION_ID_ARG, operation.getOperationId());
        intent.putExtra(RESPONSE_TYPE_ARG, operation.getResponseType().name());
        if (operation.getPayload() != null) {
            intent.putExtra(PAYLOAD_ARG, operation.getPayload().toString());
        }
        intent.putExtra(HTTPMETHOD_ARG, operation.getHttpMethod().toString());
        if (operation.getHeaders() != null) {
            intent.putExtra(HEADERS_ARG, operation.getHeaders().toString());
        }
        if (operation.getOtpOperationMode() != null) {
            intent.putExtra(MODE_ARG, operation.getOtpOperationMode().getValue());
        } else {
            intent.putExtra(MODE_ARG, "");
        }
        intent.putExtra(BODY_ARG, operation.getBody());
        fragment.startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
    }
}
