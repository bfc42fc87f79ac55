/*
 * Wraps a share intent in a system chooser whose title is a string resource resolved through an
 * injected provider.
 */
package com.evvetia.axolotl.android.outgoing.utils

import android.content.Intent
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object IntentUtils : KoinComponent {

    /**
     * Koin resolves this lazily on first use, so Koin must be started before createChooser runs.
     */
    private val resourcesRepository: ResourceProvider by inject()

    fun createChooser(shareIntent: Intent, sendTo: Int) : Intent {
        shareIntent.apply {
            return Intent.createChooser(
                this,
                resourcesRepository.fetchString(sendTo)
            )
        }
    }

}
