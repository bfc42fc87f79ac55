package com.evvetia.axolotl.android.chat.iadvize

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.MapConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

class IadvizeResourceHolder(
    monitor: TechnicalLogger,
    statusHolder: IadvizeChatState,
    @JvmField val resourceRepository: ResourceProvider
) : MapConsumer {

    /**
     * No iAdvize SDK is part of the app, so the chat parameters are not used.
     */
    override fun invoke(input: Map<String, *>) {
    }
}
