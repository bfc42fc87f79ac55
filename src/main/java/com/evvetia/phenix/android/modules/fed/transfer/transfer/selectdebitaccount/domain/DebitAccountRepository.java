/*
 * Provides one flow that emits lists of debit account models.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface DebitAccountRepository {

	@NotNull
	Flow<List<AccountModel>> observeDebitAccounts();
}
