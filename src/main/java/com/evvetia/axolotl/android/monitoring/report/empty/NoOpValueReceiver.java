package com.evvetia.axolotl.android.monitoring.report.empty;

import com.evvetia.axolotl.android.common.technicalcatalog.LogSink;

/**
 * Empty implementation that ignores its input.
 */
public final class NoOpValueReceiver implements LogSink {

    /**
     * Discards any value, including null, without touching shared state.
     */
    @Override
    public void invoke(LogSink.LogInput value){

    };
}
