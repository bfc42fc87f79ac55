package com.evvetia.phenix.android.core.api.module;

import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Test double of the session store: every label lookup answers the current session token.
 */
public class SessionLabels extends FeatureRepository {
    private final String token;

    public SessionLabels(String token) {
        this.token = token;
    }

    @Override public Flow loadFeatures(Map params) { return FlowKt.emptyFlow(); }
    @Override public Flow loadFeatureStates(Map params) { return FlowKt.emptyFlow(); }
    @Override public Flow observeFeatures(Map params) { return FlowKt.emptyFlow(); }
    @Override public Flow observeStates(Map params) { return FlowKt.emptyFlow(); }
    @Override public Flow observeChanges(Map params) { return FlowKt.emptyFlow(); }
    @Override public Flow observeUpdates(Map params) { return FlowKt.emptyFlow(); }
    @Override public String findLabel(Map<String, ?> params) { return token; }
    @Override public String getLabel(Map<String, ?> params) { return token; }
    @Override public void refresh(Map<String, ?> params) { }
}
