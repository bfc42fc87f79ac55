package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.presentation

import com.evvetia.phenix.android.core.api.enums.CallStatus

/**
 * Marks the call as failed, then sends the user to the SMI page through the coordinator.
 */
internal fun CeilingCardOverviewViewModel.handleCeilingOverviewError() {
    callStatus.value = CallStatus.ERROR
    coordinator.navigateToSmi()
}
