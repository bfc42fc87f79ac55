package com.evvetia.axolotl.android.monitoring.report.empty;

import com.evvetia.axolotl.android.common.technicalcatalog.UserSink;

/**
 * Empty implementation that ignores its input.
 */
public final class NoOpEventListener implements UserSink {

    /**
     * Ignores the argument entirely, so null input is also fine.
     */
    @Override
    public void invoke(UserSink.UserInput any){

    };
}
