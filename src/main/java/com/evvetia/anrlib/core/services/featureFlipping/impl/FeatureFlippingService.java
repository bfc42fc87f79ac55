/*
 * Wraps three remote feature-flag queries built by ApigeeQueries in jdeferred promises. Each
 * public method creates a DeferredObject, registers success and failure handlers on the request
 * builder, executes the request and returns the deferred at once, before any response arrives.
 * Success handlers parse the response string through FeatureFlippingUtils, either into one Feature
 * reduced to an enabled boolean or into a list. Failure handlers log and reject with a
 * FeatureFlippingError. Only the configuration query also listens for a no-internet event,
 * rejecting with NO_INTERNET rather than UNKNOWN. The public static on* methods expose the private
 * handlers so other code can settle a deferred from events directly.
 */
package com.evvetia.anrlib.core.services.featureFlipping.impl;

import android.content.Context;

import com.evvetia.anrlib.core.model.Feature;
import com.evvetia.anrlib.core.requests.apigee.ApigeeQueries;
import com.evvetia.anrlib.core.services.featureFlipping.IFeatureFlippingService;
import com.evvetia.anrlib.core.utils.featureflipping.FeatureFlippingUtils;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.NoInternetEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

import java.util.List;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

import timber.log.Timber;

public class FeatureFlippingService implements IFeatureFlippingService {

    /**
     * Lazily created shared instance; the class holds no other state, so every handler works only
     * on the deferred passed to it.
     */
    private static FeatureFlippingService instance;

    private FeatureFlippingService() {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static FeatureFlippingService getInstance() {
        if (instance == null) {
            instance = new FeatureFlippingService();
        }
        return instance;
    }

    @Override
    public Deferred<Boolean, FeatureFlippingError, Void> getFeature(final String featureName) {
        // Returned unresolved; the caller attaches done or fail callbacks, which fire when the
        // request's success or failure handler settles it.
        final Deferred<Boolean, FeatureFlippingError, Void> deferred = new DeferredObject<>();
        ApigeeQueries.getFeature(featureName)
                .onSuccess(successEvent -> getFeatureSuccess(deferred, successEvent))
                .onFailure(failureEvent -> getFeatureFailure(deferred, failureEvent))
                .build()
                .execute();

        return deferred;
    }

    @Override
    public Deferred<Boolean, FeatureFlippingError, Void> getFeatureApigeeConf(final String codetmApp, final String feature, final String nv_base, final String env,
                                                                              final String nom, final String prenom, final Context context) {
        final Deferred<Boolean, FeatureFlippingError, Void> deferred = new DeferredObject<>();
        // Unlike getFeature, a missing connection gets its own callback, so callers can tell
        // NO_INTERNET apart from other failures.
        ApigeeQueries.getFeatureApigeeConf(codetmApp, feature, nv_base, env, nom, prenom, context)
                .onSuccess(successEvent -> apigeeConfSuccess(deferred, successEvent))
                .onFailure(failureEvent -> apigeeConfFailure(deferred, failureEvent))
                .onNoInternet(noInternetEvent -> apigeeConfNoInternet(deferred, noInternetEvent))
                .build()
                .execute();

        return deferred;
    }

    @Override
    public Deferred<List<Feature>, FeatureFlippingError, Void> getFeatures(String installationId) {
        final Deferred<List<Feature>, FeatureFlippingError, Void> deferred = new DeferredObject<>();
        // Resolves with whatever list FeatureFlippingUtils parses from the response body,
        // unfiltered.
        ApigeeQueries.getFeatures(installationId)
                .onSuccess(successEvent -> getFeaturesSuccess(deferred, successEvent))
                .onFailure(failureEvent -> getFeaturesFailure(deferred, failureEvent))
                .build()
                .execute();

        return deferred;
    }

    private static void getFeatureSuccess(final Deferred<Boolean, FeatureFlippingError, Void> pGetFeatureDeferred,
                                          final SuccessEvent pSuccessEvent) {
        Feature lFeature = FeatureFlippingUtils.getFeature(pSuccessEvent.getStringResponse());
        // Only the ENABLED state yields true; any other state resolves false rather than
        // rejecting, including a null one, since equals on the enum constant returns false for
        // null.
        if (Feature.FeatureState.ENABLED.equals(lFeature.getFeatureState())) {
            pGetFeatureDeferred.resolve(Boolean.TRUE);
        } else {
            pGetFeatureDeferred.resolve(Boolean.FALSE);
        }
    }

    private static void getFeatureFailure(final Deferred<Boolean, FeatureFlippingError, Void> pGetFeatureDeferred,
                                          final FailureEvent pFailureEvent) {
        Timber.Forest.e("Unable to retrieve android id feature");
        // The failure event's content is ignored, so every failure of this query maps to the
        // UNKNOWN reason.
        pGetFeatureDeferred.reject(new FeatureFlippingError(FeatureFlippingError.Reason.UNKNOWN));
    }

    /**
     * Resolves with true when the feature is enabled, false otherwise.
     *
     * @param pGetFeatureDeferred deferred to resolve
     * @param pSuccessEvent       response of the request
     */
    private static void apigeeConfSuccess(final Deferred<Boolean, FeatureFlippingError, Void> pGetFeatureDeferred,
                                          final SuccessEvent pSuccessEvent) {
        final Feature lFeature = FeatureFlippingUtils.getFeature(pSuccessEvent.getStringResponse());
        // Same mapping as getFeatureSuccess, written as one expression: ENABLED gives true,
        // anything else gives false.
        pGetFeatureDeferred.resolve(Feature.FeatureState.ENABLED.equals(lFeature.getFeatureState()));
    }

    private static void apigeeConfFailure(final Deferred<Boolean, FeatureFlippingError, Void> pGetFeatureDeferred,
                                          final FailureEvent pFailureEvent) {
        Timber.Forest.e("Unable to retrieve Apigee configuration : UNKNOWN reason");
        pGetFeatureDeferred.reject(new FeatureFlippingError(FeatureFlippingError.Reason.UNKNOWN));
    }

    private static void apigeeConfNoInternet(final Deferred<Boolean, FeatureFlippingError, Void> pGetFeatureDeferred,
                                             final NoInternetEvent pNoInternetEvent) {
        Timber.Forest.e("Unable to retrieve Apigee configuration : No internet reason");
        // NO_INTERNET can only arise from getFeatureApigeeConf, the one query here that registers
        // onNoInternet.
        pGetFeatureDeferred.reject(new FeatureFlippingError(FeatureFlippingError.Reason.NO_INTERNET));
    }

    private static void getFeaturesSuccess(final Deferred<List<Feature>, FeatureFlippingError, Void> pGetFeaturesDeferred,
                                           final SuccessEvent pSuccessEvent) {
        pGetFeaturesDeferred.resolve(FeatureFlippingUtils.getFeatures(pSuccessEvent.getStringResponse()));
    }

    private static void getFeaturesFailure(final Deferred<List<Feature>, FeatureFlippingError, Void> pGetFeaturesDeferred,
                                           final FailureEvent pFailureEvent) {
        Timber.Forest.e("Unable to retrieve features");
        pGetFeaturesDeferred.reject(new FeatureFlippingError(FeatureFlippingError.Reason.UNKNOWN));
    }

    /**
     * These wrappers take a raw Deferred, so its type parameters are unchecked: pass a Deferred of
     * Boolean to the single-feature and configuration handlers, and a Deferred of List<Feature> to
     * the list handlers.
     */
    public static void onGetFeatureSuccess(Deferred deferred, SuccessEvent event) {
        getFeatureSuccess(deferred, event);
    }

    public static void onGetFeatureFailure(Deferred deferred, FailureEvent event) {
        getFeatureFailure(deferred, event);
    }

    public static void onApigeeConfFailure(Deferred deferred, FailureEvent event) {
        apigeeConfFailure(deferred, event);
    }

    public static void onApigeeConfNoInternet(Deferred deferred, NoInternetEvent event) {
        apigeeConfNoInternet(deferred, event);
    }

    public static void onGetFeaturesSuccess(Deferred deferred, SuccessEvent event) {
        getFeaturesSuccess(deferred, event);
    }

    public static void onGetFeaturesFailure(Deferred deferred, FailureEvent event) {
        getFeaturesFailure(deferred, event);
    }
}
