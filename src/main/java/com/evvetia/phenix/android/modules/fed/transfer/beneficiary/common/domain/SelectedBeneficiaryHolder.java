/*
 * Defines a read/write slot for one beneficiary with full account information; both accessors
 * accept or return null, so callers must handle the empty case.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain;

import org.jetbrains.annotations.Nullable;

public interface SelectedBeneficiaryHolder {

    public abstract void setSelectedBeneficiary(
            @Nullable BeneficiaryNonObfuscatedAccountInformationModel beneficiary);

    @Nullable
    BeneficiaryNonObfuscatedAccountInformationModel getSelectedBeneficiary();
}
