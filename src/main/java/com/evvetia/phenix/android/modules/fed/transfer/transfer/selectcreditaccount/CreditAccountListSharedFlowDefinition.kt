package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount

import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.creditAccountList.CreditTabsSharedModel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.definition.Definition

// Replays the last emitted value to new collectors.
val creditAccountListSharedFlowDefinition: Definition<CreditTabsSharedModel> =
    { CreditTabsSharedModel(MutableSharedFlow(replay = 1)) }
