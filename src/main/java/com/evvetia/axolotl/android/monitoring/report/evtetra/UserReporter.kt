/*
 * Overwrites the shared user profile's id, email and name with the given user data.
 */
package com.evvetia.axolotl.android.monitoring.report.evtetra

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.technicalcatalog.UserSink

/**
 * Copies the given user data into Evtetra's user profile.
 */
class UserReporter(private val monitor: TechnicalLogger) : UserSink {

  override fun invoke(data: UserSink.UserInput?) {
    monitor.logD("Monitoring.Report Evtetra : Reporting User $data")
    // A null input makes all three values null, which clears the profile instead of keeping the
    // previous user.
    val (id, email, name) = listOf(data?.userId, data?.userMail, data?.userName)
    val userProfile = com.evtetra.android.CallbackIntentContract.userProfile
    userProfile.userId = id
    userProfile.userEmail = email
    userProfile.userName = name
  }
}
