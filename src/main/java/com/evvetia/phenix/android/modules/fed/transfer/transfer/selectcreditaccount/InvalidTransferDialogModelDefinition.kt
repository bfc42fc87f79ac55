/*
 * Koin definition that builds an InvalidTransferDialogModel, the dialog's model, from a
 * ResourceProvider resolved in the running scope.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.dialog.InvalidTransferDialogModel
import org.koin.core.definition.Definition

/**
 * The shared full-screen dialog definition resolves this type, so both share this lambda.
 */
val invalidTransferDialogModelDefinition: Definition<InvalidTransferDialogModel> =
    {
        InvalidTransferDialogModel(get<ResourceProvider>())
    }
