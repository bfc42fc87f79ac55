package com.evvetia.axolotl.android.chat.iadvize

import com.evvetia.axolotl.android.common.technicalcatalog.BooleanAction
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

/**
 * Implements BooleanAction; monitor and statusHolder are constructor parameters only, not
 * properties.
 */
class IadvizeStatusMonitor(
    monitor: TechnicalLogger,
    statusHolder: IadvizeChatState
) : BooleanAction {

    /**
     * No iAdvize SDK is part of the app, so no chat session is ever available.
     */
    override fun invoke(): Boolean = false
}
