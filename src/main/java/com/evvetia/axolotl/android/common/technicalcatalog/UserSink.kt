/*
 * Defines a user sink whose input actions carry a required user id plus an optional name and mail.
 */
package com.evvetia.axolotl.android.common.technicalcatalog

import com.evvetia.axolotl.android.common.interfaces.Action.InputAction

/**
 * User Sink interface.
 */
interface UserSink : InputAction<UserSink.UserInput> {

    data class UserInput(
        val userId: String,
        val userName: String?,
        val userMail: String?
    )
}
