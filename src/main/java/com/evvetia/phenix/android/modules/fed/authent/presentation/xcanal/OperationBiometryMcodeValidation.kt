/*
 * Approves a pending xcanal operation notification by biometry and emits the result. Only the
 * login and the notification are sent, with no alias.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal

import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.ValidationNotificationDataModel
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Validate with biometry after xcanal notification has been received
 *
 * @param userLogin
 */
internal suspend fun FlowCollector<AuthenticationModel?>.validateOperationBiometry(
    viewModel: AuthenticationXCanalViewModel,
    userLogin: String
) {
    // Operation flows store a ValidationNotificationDataModel, not the authentication type, so the
    // cast needs that type.
    val response =
        viewModel.xCanalRepository.validateOperationBiometry(
            userLogin,
            viewModel.xCanalNotification as ValidationNotificationDataModel
        )
    emit(response.first() as AuthenticationModel?)
}
