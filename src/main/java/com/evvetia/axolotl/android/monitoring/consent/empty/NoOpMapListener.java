/*
 * Consent map listener stub that reacts to no map.
 */
package com.evvetia.axolotl.android.monitoring.consent.empty;

import com.evvetia.axolotl.android.common.technicalcatalog.MapListener;

import java.util.Map;

/**
 * Empty implementation that ignores its input.
 */
public final class NoOpMapListener implements MapListener {

    /**
     * The input is never read, so null input is harmless.
     */
    @Override
    public void invoke(Map<String, ?> input){

    };
}
