/*
 * Declares the Koin definitions for choosing a debit account. The fragment and view model are
 * factories, so each injection builds a fresh instance. Both repositories are singles, so every
 * consumer shares one instance.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount

import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.data.TransferCapabilityRepositoryImpl
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStateSource
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.data.SelectDebitAccountRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.DebitAccountRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.presentation.SelectDebitAccountFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.presentation.SelectDebitAccountViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal object SelectDebitAccountModule {

	val modules: List<Module> = listOf(module(false) {
		factory {
			SelectDebitAccountFragment()
		}
		factory {
			// Koin resolves each of the six get() calls by the matching constructor parameter
			// type.
			SelectDebitAccountViewModel(get(), get(), get(), get(), get(), get())
		}
		// Bound under the interface type, so consumers must request DebitAccountRepository, not
		// the implementation class.
		single<DebitAccountRepository> {
			SelectDebitAccountRepository(get(), get())
		}
		single<TransferStateSource> {
			TransferCapabilityRepositoryImpl(get(), get())
		}
	})
}
