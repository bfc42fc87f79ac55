/*
 * Holds one publicly writable selected beneficiary overview, which starts as null and may be null
 * at any time.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted;

import org.jetbrains.annotations.Nullable;

public final class TrustedBeneficiaryState {
	@Nullable
	public com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel selectedBeneficiary;
}
