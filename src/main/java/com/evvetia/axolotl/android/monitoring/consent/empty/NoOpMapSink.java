/*
 * Map sink that drops every map passed to it.
 */
package com.evvetia.axolotl.android.monitoring.consent.empty;

import com.evvetia.axolotl.android.common.technicalcatalog.MapSink;

import java.util.Map;

/**
 * Empty implementation that ignores its input.
 */
public final class NoOpMapSink implements MapSink {

    /**
     * Nothing is stored or forwarded, whatever the map holds.
     */
    @Override
    public void invoke(Map<String, ?> input){

    };
}
