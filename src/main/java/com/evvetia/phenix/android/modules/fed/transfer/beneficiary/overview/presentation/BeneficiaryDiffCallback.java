package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation;

import androidx.recyclerview.widget.DiffUtil;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.CallbackIntentContract.BeneficiaryItem;
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.CallbackIntentContract.BeneficiaryItem.Header2;

public final class BeneficiaryDiffCallback extends DiffUtil.ItemCallback<Object> {

    // Only two header items are treated as the same
    @Override
    public final boolean areContentsTheSame(Object obj,
            Object obj2) {
        // Both arguments must be BeneficiaryItem, or the cast throws ClassCastException.
        BeneficiaryItem beneficiaryItem = (BeneficiaryItem) obj;
        BeneficiaryItem beneficiaryItem2 = (BeneficiaryItem) obj2;
        return (beneficiaryItem instanceof Header2)
                && (beneficiaryItem2 instanceof Header2);
    }


    /**
     * Same test as a: true only when both items are Header2. Every other pair counts as different,
     * even identical items.
     */
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        BeneficiaryItem item1 = (BeneficiaryItem) obj;
        BeneficiaryItem item2 = (BeneficiaryItem) obj2;
        return (item1 instanceof Header2)
                && (item2 instanceof Header2);
    }
}
