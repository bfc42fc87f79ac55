/*
 * Holds one nullable selected beneficiary in memory: the setter overwrites the field and the
 * getter returns it as is, with no copying or validation.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.data;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryNonObfuscatedAccountInformationModel;
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.SelectedBeneficiaryHolder;

import org.jetbrains.annotations.Nullable;

public final class SelectedBeneficiaryStore implements SelectedBeneficiaryHolder {

    /**
     * Public, so code can also read or write it directly, bypassing the interface; null means
     * nothing has been stored yet or it was reset with null.
     */
    @Nullable
    public BeneficiaryNonObfuscatedAccountInformationModel selectedBeneficiary;

    @Override
    public final void setSelectedBeneficiary(@Nullable BeneficiaryNonObfuscatedAccountInformationModel beneficiary) {
        this.selectedBeneficiary = beneficiary;
    }

    @Override
    @Nullable
    public final BeneficiaryNonObfuscatedAccountInformationModel getSelectedBeneficiary() {
        return this.selectedBeneficiary;
    }
}
