/*
 * Cancels the operation named in the current validation notification, sending its operationId and
 * otp, and suspends until the returned flow completes, ignoring its values.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal

import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.ValidationNotificationDataModel
import kotlinx.coroutines.flow.collect

internal suspend fun AuthenticationXCanalViewModel.doCancelOperation() {
    val notification = xCanalNotification as ValidationNotificationDataModel
    xCanalRepository
        .cancelOperation(notification.operationId, notification.otp)
        .collect()
}
