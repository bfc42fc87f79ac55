package com.evvetia.axolotl.android.chat.iadvize

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.MapConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

class IadvizeResourceHolder(
    monitor: TechnicalLogger,
    statusHolder: IadvizeChatState,
    @JvmField val resourceRepository: ResourceProvider
) : MapConsumer
