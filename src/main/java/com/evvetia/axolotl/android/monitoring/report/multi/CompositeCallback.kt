package com.evvetia.axolotl.android.monitoring.report.multi

import com.evvetia.axolotl.android.common.technicalcatalog.UserSink

/**
 * Forwards the user, or null to erase it, to every sink in the list.
 */
class CompositeCallback(private val handlers: List<UserSink>)
    : UserSink {
    override fun invoke(input: UserSink.UserInput?) {
        handlers.forEach {
            it.invoke(input)
        }
    }
}
