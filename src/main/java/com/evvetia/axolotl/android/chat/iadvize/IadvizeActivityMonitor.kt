package com.evvetia.axolotl.android.chat.iadvize

import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.technicalcatalog.CatalogListener
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

/**
 * Implements CatalogListener; monitor, activityHolder and statusHolder are constructor parameters
 * only, not properties.
 */
class IadvizeActivityMonitor(
    monitor: TechnicalLogger,
    activityHolder: ActivityHolder,
    statusHolder: IadvizeChatState
) : CatalogListener {

    /**
     * No iAdvize SDK is part of the app, so there is no chat screen to open.
     */
    override fun invoke() {
    }
}
