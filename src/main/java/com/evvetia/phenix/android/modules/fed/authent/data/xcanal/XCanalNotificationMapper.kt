package com.evvetia.phenix.android.modules.fed.authent.data.xcanal

import com.evvetia.commons.android.anrlib.push.CrossCanalAuthenticationNotificationData
import com.evvetia.commons.android.anrlib.push.CrossCanalValidationNotificationData
import com.evvetia.commons.android.anrlib.push.NotificationData
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.AuthenticationNotificationDataModel
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.CanalParams

fun NotificationData.toDomain(): CanalParams {
  return when (val data = this) {
    is CrossCanalAuthenticationNotificationData -> AuthenticationNotificationDataModel(
      data.clientId,
      data.sessionId,
      data.tstamp,
      data.userAgent,
      data.os,
      data.urlprovider,
      data.fingerPrintFlag
    ).apply {
      // These four are the same values the fallback branch passes to the CanalParams constructor,
      // set here after construction.
      identifier = data.efs
      secret = data.si
      otp = data.accessCode
      deviceId = data.messagePurpose
    }
    is CrossCanalValidationNotificationData -> data.toDomainModel()
    else -> {
      CanalParams(
        data.efs,
        data.si,
        data.accessCode,
        data.messagePurpose
      )
    }
  }
}

/**
 * Entry point of the notification mapping for the coordinator and the cross-channel screen.
 */
object XCanalNotificationMapper {

  fun toDomain(data: NotificationData): CanalParams = data.toDomain()

  fun map(data: NotificationData): CanalParams = data.toDomain()
}
