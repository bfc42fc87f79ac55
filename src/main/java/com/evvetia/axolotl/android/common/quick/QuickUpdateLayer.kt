package com.evvetia.axolotl.android.common.quick

import com.evvetia.axolotl.android.common.technicalcatalog.AvailabilityHandler
import com.evvetia.axolotl.android.common.technicalcatalog.UpdateHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Wrap of the update component to access on it without having to write too much code and pray for
 * under/over injections.
 *
 */
object QuickUpdateLayer : KoinComponent {
    /**
     * Both properties resolve from Koin on every read. Keep a local reference when one instance
     * must be reused.
     */
    val initialization: AvailabilityHandler
        get() = get<AvailabilityHandler>()

    val applicationUpdateState: UpdateHandler
        get() = get<UpdateHandler>()
}
