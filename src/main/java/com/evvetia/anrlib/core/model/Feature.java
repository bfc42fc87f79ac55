package com.evvetia.anrlib.core.model;

/**
 * A feature of the application and its state, as the feature flipping service gives it.
 */
public class Feature {

    /**
     * The features that can be switched.
     */
    public enum FeatureType {
        DOMI_CASHBACK,
        ENROL_MANDATORY,
        FEATURE_DSP2_GLOBAL,
        UNKNOWN
    }

    /**
     * State of a feature.
     */
    public enum FeatureState {
        ENABLED,
        DISABLED,
        NOW,
        SOON,
        ERROR,
        UNKNOWN
    }

    private FeatureType featureType;
    private FeatureState featureState;

    public FeatureType getFeatureType() {
        return featureType;
    }

    public void setFeatureType(FeatureType featureType) {
        this.featureType = featureType;
    }

    public FeatureState getFeatureState() {
        return featureState;
    }

    public void setFeatureState(FeatureState featureState) {
        this.featureState = featureState;
    }
}
