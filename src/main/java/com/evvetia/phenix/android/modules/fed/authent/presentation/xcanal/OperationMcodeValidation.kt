/*
 * Approves a pending xcanal operation notification with an mcode and emits the result to the
 * calling flow.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal

import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.ValidationNotificationDataModel
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Validate with mcode after xcanal notification has been received
 *
 * @param userLogin
 * @param mcode
 */
internal suspend fun FlowCollector<AuthenticationModel?>.validateOperationMcode(
    viewModel: AuthenticationXCanalViewModel,
    userLogin: String,
    mcode: String
) {
    // Sends the login, the mcode and the view model's ValidationNotificationDataModel to the
    // repository; a notification of another type makes the cast throw.
    val response =
        viewModel.xCanalRepository.validateOperationMcode(
            userLogin,
            mcode,
            viewModel.xCanalNotification as ValidationNotificationDataModel
        )
    // Only the first result is emitted; first() throws if the flow completes without a value.
    emit(response.first() as AuthenticationModel?)
}
