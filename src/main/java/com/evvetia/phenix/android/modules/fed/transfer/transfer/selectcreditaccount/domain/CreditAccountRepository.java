package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.domain;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface CreditAccountRepository {

	@NotNull
	Flow observeAccounts();

	@NotNull
	Flow loadAccounts(@NotNull String beneficiaryId);

	/**
	 * Accounts are saved under the same beneficiaryId that loadAccounts takes.
	 */
	@NotNull
	Flow saveAccounts(@NotNull String beneficiaryId, @NotNull ArrayList accounts);
}
