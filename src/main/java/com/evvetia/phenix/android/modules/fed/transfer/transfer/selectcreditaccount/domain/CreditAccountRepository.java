package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.domain;

import java.util.ArrayList;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

public interface CreditAccountRepository {

	@NotNull
	x observeAccounts();

	@NotNull
	x loadAccounts(@NotNull String beneficiaryId);

	/**
	 * Accounts are saved under the same beneficiaryId that loadAccounts takes.
	 */
	@NotNull
	x saveAccounts(@NotNull String beneficiaryId, @NotNull ArrayList accounts);
}
