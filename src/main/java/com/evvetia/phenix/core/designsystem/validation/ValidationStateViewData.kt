/*
 * Sealed set of validation states read by the validationState binding adapters. Neutral and
 * Success default to no message, while Error must be given one. The icon attributes default to
 * cross and check icons, and a null icon hides the image.
 */
package com.evvetia.phenix.core.designsystem.validation

import androidx.annotation.AttrRes
import com.evvetia.phenix.core.designsystem.R

sealed class ValidationStateViewData {
    abstract val message: String?

    data class Neutral(override val message: String? = null) : ValidationStateViewData()
    data class Error(
        @AttrRes val icon: Int? = R.attr.uiIconCrossRound,
        override val message: String?
    ) : ValidationStateViewData()
    data class Success(
        @AttrRes val icon: Int? = R.attr.uiIconCheckRound,
        override val message: String? = null
    ) : ValidationStateViewData()
}
