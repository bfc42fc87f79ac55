package com.evvetia.phenix.android.modules.fed.authent.presentation

import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel
import kotlinx.coroutines.flow.first

internal suspend fun cleanEnrollments(
    enrollments: List<UserModel?>,
    viewModel: AuthenticationEnrolledFragmentViewModel
) {
    // Null entries and entries without an access code are skipped.
    for (currentEnrollment in enrollments) {
        val username = currentEnrollment?.accessCode ?: continue

        // Checking the enrollment removes the user when it is no longer valid
        viewModel.checkUserEnrollment(username, false).first()
    }
}
