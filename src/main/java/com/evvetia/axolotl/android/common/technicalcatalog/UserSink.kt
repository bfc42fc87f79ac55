package com.evvetia.axolotl.android.common.technicalcatalog

import com.evvetia.axolotl.android.common.interfaces.InputAction

/**
 * User Sink interface.
 */
interface UserSink : InputAction<UserSink.Input> {

    /**
     * Only userId is required; name and mail may be null.
     */
    data class Input(
        val userId: String,
        val userName: String?,
        val userMail: String?
    )
}
