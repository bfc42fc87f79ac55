/*
 * Exposes a boolean flow about accounts and loads a beneficiary overview by beneficiary id. It
 * also saves a list of account identifier strings for that id and returns a flow of an untyped
 * list.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.domain;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface CreditAccountRepository {

	@NotNull
	Flow<Boolean> observeAccounts();

	@NotNull
	Flow<BeneficiaryOverviewModel> loadAccounts(@NotNull String beneficiaryId);

	@NotNull
	Flow<List<?>> saveAccounts(@NotNull String beneficiaryId, @NotNull ArrayList<String> accounts);
}
