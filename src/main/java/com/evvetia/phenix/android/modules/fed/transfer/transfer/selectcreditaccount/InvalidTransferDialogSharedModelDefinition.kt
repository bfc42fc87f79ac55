package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount

import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.dialog.InvalidTransferDialogModel
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import org.koin.core.definition.Definition

// Exposes the scoped dialog model as the shared full-screen dialog model.
val invalidTransferDialogSharedModelDefinition: Definition<DsFullScreenDialogSharedModel> =
    {
        get<InvalidTransferDialogModel>()
    }
