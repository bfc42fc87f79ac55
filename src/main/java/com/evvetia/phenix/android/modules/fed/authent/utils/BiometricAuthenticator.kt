/*
 * Holds the activity holder, router and logger used by the biometric callbacks, plus the prompt
 * and its prompt info, which stay null until assigned.
 */
package com.evvetia.phenix.android.modules.fed.authent.utils

import androidx.biometric.BiometricPrompt
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

class BiometricAuthenticator(
    val activityHolder: ActivityHolder,
    val router: FragmentRouter,
    val monitor: TechnicalLogger
) {
    internal var biometricPrompt: BiometricPrompt? = null
    internal var promptInfo: BiometricPrompt.PromptInfo? = null
}
