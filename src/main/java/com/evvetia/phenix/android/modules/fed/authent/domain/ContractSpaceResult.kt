/*
 * Three states: Loading, Failure with no details, or Success carrying a CheckUser that may itself
 * be null.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain

import com.evvetia.axolotl.android.anrlib.domain.CheckUser

sealed class ContractSpaceResult {
    /**
     * Success
     */
    data class Success(val contractSpace: CheckUser?) : ContractSpaceResult()

    /**
     * Failure
     */
    object Failure : ContractSpaceResult()

    object Loading : ContractSpaceResult()
}
