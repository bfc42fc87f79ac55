package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.presentation

import com.evvetia.phenix.android.core.api.enums.CallStatus

/**
 * Marks the call as failed, then tells the coordinator the load failed.
 */
internal fun CeilingCardOverviewViewModel.handleCeilingOverviewError() {
    callStatus.value = CallStatus.ERROR
    coordinator.onLoadError()
}
