/*
 * Koin definition that builds a new CreditAccountListFragment each time the container runs it,
 * with no dependencies or parameters.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount

import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.creditAccountList.CreditAccountListFragment
import org.koin.core.definition.Definition

val creditAccountListFragmentDefinition: Definition<CreditAccountListFragment> =
    { CreditAccountListFragment() }
