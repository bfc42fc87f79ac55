package com.evvetia.axolotl.android.ui_common.component.dialog

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * State shared between a [ShareDialog] and whoever asks it to close: a started dialog leaves its
 * dismiss in [dismissReference], otherwise the request waits in [dismissRequested] until it
 * resumes.
 */
open class ShareDialogViewModel(val monitor: TechnicalLogger) {

    val dismissRequested = AtomicBoolean(false)

    var dismissReference: (() -> Unit)? = null

    fun dismiss() {
        monitor.logD("dismiss requested")
        dismissReference?.invoke() ?: dismissRequested.set(true)
    }

    fun hide() = dismiss()
}
