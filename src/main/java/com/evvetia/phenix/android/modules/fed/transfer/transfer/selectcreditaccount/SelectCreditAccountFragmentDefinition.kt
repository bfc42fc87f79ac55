/*
 * Koin definition that builds a new SelectCreditAccountFragment each time the container runs it,
 * with no dependencies.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount

import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.SelectCreditAccountFragment
import org.koin.core.definition.Definition

val selectCreditAccountFragmentDefinition: Definition<SelectCreditAccountFragment> =
    { SelectCreditAccountFragment() }
