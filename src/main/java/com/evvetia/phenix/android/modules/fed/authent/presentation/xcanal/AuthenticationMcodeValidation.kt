/*
 * Approves the pending xcanal authentication notification with an mcode and emits the result to
 * the calling flow. Unlike the biometric path, it does no alias lookup.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal

import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.AuthenticationNotificationDataModel
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Validate with mcode after xcanal notification has been received
 *
 * @param userLogin
 * @param mcode
 */
internal suspend fun FlowCollector<AuthenticationModel?>.validateAuthenticationMcode(
    viewModel: AuthenticationXCanalViewModel,
    userLogin: String,
    mcode: String
) {
    // The view model's notification must be an AuthenticationNotificationDataModel here, or the
    // cast throws.
    val response =
        viewModel.xCanalRepository.validateMcode(
            userLogin,
            mcode,
            viewModel.xCanalNotification as AuthenticationNotificationDataModel
        )
    // Emits just the first repository result, cast to the nullable model.
    emit(response.first() as AuthenticationModel?)
}
