/*
 * The enrollment features whose switches are read through isEnabled.
 */
package com.evvetia.commons.android.anrlib.enrollment.common.domain.enums

enum class EnrollmentFeature {
    BANKCARD_CONFIRMATION_CUSTOM_TEXT,
    CUSTOMIZE_PROFILE_IMAGE,
    SIMPLIFIED_ENROLLMENT
}
