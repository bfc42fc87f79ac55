/*
 * Declares a feature-flag lookup service whose operations return JDeferred deferreds that report
 * no progress. They resolve with either a Boolean or a List of Feature objects, and they reject
 * with FeatureFlippingError.
 */
package com.evvetia.anrlib.core.services.featureFlipping;

import android.content.Context;

import com.evvetia.anrlib.core.model.Feature;
import com.evvetia.anrlib.core.model.response.Response;
import com.evvetia.anrlib.core.services.ANRLibCoreError;

import java.util.List;

import org.jdeferred.Deferred;

public interface IFeatureFlippingService {
    /**
     * Error type for these operations. It always names itself Feature_flipping and reports the
     * DEVICE type, and it carries a Reason of UNKNOWN or NO_INTERNET.
     */
    class FeatureFlippingError extends ANRLibCoreError {

        public static final String FEATURE_FLIPPING = "Feature_flipping";

        private Reason reason;

        public FeatureFlippingError(final Reason reason) {
            this.reason = reason;
        }

        public FeatureFlippingError(final Reason reason, final Response response) {
            this.reason = reason;
            // The response field is inherited from ANRLibCoreError, and the one-argument
            // constructor does not assign it.
            this.response = response;
        }

        @Override public String getName() {
            return FEATURE_FLIPPING;
        }

        public Reason getReason() {
            return reason;
        }

        @Override public Type getType() {
            return Type.DEVICE;
        }

        public enum Reason {
            UNKNOWN,
            NO_INTERNET,
        }
    }

    Deferred<Boolean, FeatureFlippingError, Void> getFeature(String feature);

    /**
     * Takes a base URL, several identifier strings and an Android Context instead of a single
     * feature name.
     */
    Deferred<Boolean, FeatureFlippingError, Void> getFeatureApigeeConf(String baseUrl,
                                                                       String codeEtab,
                                                                       String canal,
                                                                       String codeApp,
                                                                       String deviceId,
                                                                       String idEnv,
                                                                       Context context);

    /**
     * Resolves with a list of Feature objects for the given API key rather than a single Boolean.
     */
    Deferred<List<Feature>, FeatureFlippingError, Void> getFeatures(String apiKey);
}
