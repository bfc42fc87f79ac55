package com.evvetia.anrlib.core.services.fingerprint;

import com.evvetia.anrlib.core.model.Fingerprint;
import com.evvetia.anrlib.core.model.response.Response;
import com.evvetia.anrlib.core.services.ANRLibCoreError;

import org.jdeferred.Deferred;

public interface IFingerprintService {
    /**
     * Error from the fingerprint service. The response is set only by the two-argument
     * constructor.
     */
    class FingerprintError extends ANRLibCoreError {
        public static final String FINGERPRINT = "FINGERPRINT";

        public FingerprintError(final Reason pReason) {
            this.reason = pReason;
        }

        public FingerprintError(final Reason pReason, final Response pResponse) {
            this.reason = pReason;
            this.response = pResponse;
        }

        /**
         * Assigned by both constructors and never changed afterwards; there is no setter.
         */
        private Reason reason;

        @Override
        public Type getType() {
            return ANRLibCoreError.Type.FINGERPRINT;
        }

        @Override
        public String getName() {
            return FINGERPRINT;
        }

        public Reason getReason() {
            return reason;
        }

        public enum Reason {
            UNKNOWN,
            BIOMETRY_FORBIDDEN,
            BIOMETRY_ALREADY_DISABLED
        }
    }

    /**
     * Retrieves the biometry status.
     *
     * @return the biometry status
     */
    Deferred<Fingerprint, FingerprintError, Void> getBiometryStatus();

    /**
     * Retrieves the biometry status.
     *
     * @param loginId loginId where biometrie has been activated
     * @return the biometry status
     */
    Deferred<Fingerprint, FingerprintError, Void> getBiometryStatus(final String loginId);

    /**
     * This method disable the biometry for the current user.
     */
    Deferred<Void, FingerprintError, Void> disableBiometry();
}
