package com.evvetia.commons.android.anrlib.utils;

import com.evvetia.anrlib.core.model.Feature;

import java.util.List;

/**
 * Reads the features that the server flips for this application.
 */
public final class FeatureFlippingHelper {

    private FeatureFlippingHelper() {
        // pas d'instance
    }

    /**
     * State of the mandatory enrollment: ERROR when the features could not be read, DISABLED when
     * the server does not list it.
     */
    public static Feature.FeatureState enrollmentMandatory(List<Feature> features) {
        if (features == null) {
            return Feature.FeatureState.ERROR;
        }
        for (Feature feature : features) {
            if (feature != null && Feature.FeatureType.ENROL_MANDATORY.equals(feature.getFeatureType())) {
                return feature.getFeatureState();
            }
        }
        return Feature.FeatureState.DISABLED;
    }
}
