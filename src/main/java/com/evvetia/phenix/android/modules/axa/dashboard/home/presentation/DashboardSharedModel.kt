package com.evvetia.phenix.android.modules.axa.dashboard.home.presentation

import org.koin.core.component.KoinComponent

class DashboardSharedModel : KoinComponent {
    /**
     * Flag that indicate we must display the accounts
     */
    var needToShowAccounts = false
        get() {
            // This is a read-once flag: it returns the stored value and resets it to false, so the
            // next read gives false.
            return field.also { field = false }
        }

    /**
     * Flag that indicate we came from authentication feature
     */
    var cameFromAuthentication = false
        get() {
            // It has the same read-once reset as needToShowAccounts.
            return field.also { field = false }
        }

    companion object {
        const val SCOPE_ID = "DASHBOARD_SHARED_MODEL_SCOPE_ID"
    }
}
