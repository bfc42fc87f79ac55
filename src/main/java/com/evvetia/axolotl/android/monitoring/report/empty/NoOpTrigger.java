/*
 * Catalog callback stub whose invoke has no effect.
 */
package com.evvetia.axolotl.android.monitoring.report.empty;

import com.evvetia.axolotl.android.common.technicalcatalog.CatalogCallback;

/**
 * Empty implementation that does nothing.
 */
public final class NoOpTrigger implements CatalogCallback {

    /**
     * Calling it repeatedly changes no state.
     */
    @Override
    public void invoke(){
    };
}
