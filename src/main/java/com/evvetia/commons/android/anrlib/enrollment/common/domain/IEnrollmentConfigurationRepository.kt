/*
 * Lets callers ask whether an enrollment feature is enabled without knowing where the flag is
 * stored.
 */
package com.evvetia.commons.android.anrlib.enrollment.common.domain

import com.evvetia.commons.android.anrlib.enrollment.common.domain.enums.EnrollmentFeature

interface IEnrollmentConfigurationRepository {
    fun isEnabled(feature: EnrollmentFeature): Boolean
}
