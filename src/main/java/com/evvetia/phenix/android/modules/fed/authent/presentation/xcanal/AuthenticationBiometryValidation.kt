/*
 * Approves the pending xcanal authentication notification by biometry and emits the result to the
 * calling flow. It reads the notification stored on the view model, so that must be set before
 * this runs.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal

import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.AuthenticationNotificationDataModel
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Validate with biometry after xcanal notification has been received
 *
 * @param userLogin
 */
internal suspend fun FlowCollector<AuthenticationModel?>.validateAuthenticationBiometry(
    viewModel: AuthenticationXCanalViewModel,
    userLogin: String
) {
    // The login is mapped to an alias by the security repository, and both are sent.
    val userLoginEncrypted = viewModel.securityRepository.getAlias(userLogin)
    val response =
        viewModel.xCanalRepository.validateBiometry(
            userLogin,
            userLoginEncrypted,
            viewModel.xCanalNotification as AuthenticationNotificationDataModel
        )
    // Only the first value is taken; first() then stops collecting, and throws if the flow ends
    // empty.
    emit(response.first() as AuthenticationModel?)
}
