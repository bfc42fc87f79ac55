/*
 * Contract for the enrollment flow. Every method returns a jdeferred Deferred with a Void progress
 * type, so callers attach done and fail callbacks instead of waiting. All methods but one reject
 * with AuthenticationError. Void results carry nothing on success.
 */
package com.evvetia.anrlib.core.services.enrollment;

import android.content.Context;
import com.evvetia.anrlib.core.model.Device;
import com.evvetia.anrlib.core.model.EnrollmentMode;
import com.evvetia.anrlib.core.model.EnrollmentState;
import com.evvetia.anrlib.core.model.EnrollmentStatus;
import com.evvetia.anrlib.core.requests.enrollment.FullWebEnrollmentRequest;
import com.evvetia.anrlib.core.services.ANRLibCoreError;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService.AuthenticationError;
import java.util.List;
import org.jdeferred.Deferred;

/**
 * Enrollment of this device: allowed modes, status, seed requests and validation.
 */
public interface IEnrollmentService {

    Deferred<EnrollmentStatus, AuthenticationError, Void> getEnrollments();

    Deferred<EnrollmentStatus, AuthenticationError, Void> getEnrollment();

    Deferred<EnrollmentState, AuthenticationError, Void> getEnrollmentState();

    /**
     * The only method that takes an Android context and an access code, and the only one that
     * fails with ANRLibCoreError, so its fail callback takes a different type.
     */
    Deferred<String, ANRLibCoreError, Void> isEnrollmentValid(Context appContext, String accessCode);

    /**
     * forceRefresh is a boxed Boolean, so null can be passed. What null means is left to the
     * implementation.
     */
    Deferred<List<EnrollmentMode>, AuthenticationError, Void> getAllowedEnrollments(Boolean forceRefresh);

    Deferred<Void, AuthenticationError, Void> requestEnrollmentWithAsymmetricKey(String publicKey);

    Deferred<String, AuthenticationError, Void> requestBankCardEnrollment();

    /**
     * Overloads the no-argument requestFullWebEnrollment, and both versions resolve to a String.
     */
    Deferred<String, AuthenticationError, Void> requestFullWebEnrollment(FullWebEnrollmentRequest fullWebEnrollmentRequest);

    Deferred<String, AuthenticationError, Void> requestSeed();

    Deferred<Void, AuthenticationError, Void> revokeEnrollment(Device device);

    Deferred<Void, AuthenticationError, Void> validateByEnrollment(String deviceIndex, String seedDevice);

    Deferred<Void, AuthenticationError, Void> validateByMCode(String mCode, String deviceIndex, boolean isOTP, String pinCode);

    Deferred<Void, AuthenticationError, Void> validateByPassword(String password, String deviceIndex);

    Deferred<Void, AuthenticationError, Void> validateByBiometry(String biometricSignature, String seedDevice);

    Deferred<Void, AuthenticationError, Void> validatePublicKey(String password);

    Deferred<Void, AuthenticationError, Void> requestEnrollment();

    Deferred<String, AuthenticationError, Void> requestFullWebEnrollment();

    Deferred<Void, AuthenticationError, Void> validateByEnrollmentOnly(String deviceIndex);
}
