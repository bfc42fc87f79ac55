/*
 * Consent map receiver whose invoke discards the map it is given.
 */
package com.evvetia.axolotl.android.monitoring.consent.empty;

import com.evvetia.axolotl.android.common.technicalcatalog.MapReceiver;

import java.util.Map;

/**
 * Empty implementation that ignores its input.
 */
public final class NoOpMapConsumer implements MapReceiver {

    /**
     * Null or empty maps are accepted, since the body never reads them.
     */
    @Override
    public void invoke(Map<String, ?> input){

    };
}
