/*
 * Koin definition that builds a new InvalidTransferDialogFragment each time the container runs it,
 * with no dependencies or parameters.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount

import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.dialog.InvalidTransferDialogFragment
import org.koin.core.definition.Definition

val creditAccountDialogFragmentDefinition: Definition<InvalidTransferDialogFragment> =
    { InvalidTransferDialogFragment() }
