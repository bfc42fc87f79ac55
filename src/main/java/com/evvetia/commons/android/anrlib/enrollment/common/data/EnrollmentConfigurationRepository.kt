/*
 * Reads each enrollment feature switch from a boolean resource through the given Context, so
 * whether a feature is on is set by the app's resource configuration.
 */
package com.evvetia.commons.android.anrlib.enrollment.common.data

import android.content.Context
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.enrollment.common.domain.IEnrollmentConfigurationRepository
import com.evvetia.commons.android.anrlib.enrollment.common.domain.enums.EnrollmentFeature

class EnrollmentConfigurationRepository(val context: Context) : IEnrollmentConfigurationRepository {

    /**
     * The when covers every EnrollmentFeature, so a new enum value will not compile until it is
     * mapped to a bool resource; a missing resource makes getBoolean throw at runtime.
     */
    override fun isEnabled(feature: EnrollmentFeature) = context.resources.getBoolean(
        when (feature) {
            EnrollmentFeature.BANKCARD_CONFIRMATION_CUSTOM_TEXT ->
                R.bool.anrlib_feature_enrollment_bankcard_confirmation_custom_text

            EnrollmentFeature.CUSTOMIZE_PROFILE_IMAGE ->
                R.bool.anrlib_feature_enrollment_customize_profile_image

            EnrollmentFeature.SIMPLIFIED_ENROLLMENT ->
                R.bool.anrlib_feature_enrollment_simplified
        }
    )
}
