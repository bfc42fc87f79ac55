package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data;

import com.evvetia.phenix.android.core.api.data.distriaccount.model.UpcomingTransaction;
import com.evvetia.phenix.android.core.api.data.operation.model.FutureOperation;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.UpcomingTransactionItem;

import org.jetbrains.annotations.NotNull;

/**
 * [OperationMapper]
 *
 * This class is responsible for mapping an [FutureOperation] object to a [UpcomingTransactionItem] object.
 */
public final class OperationMapper {


    /**
     * Converts an [FutureOperation] object to an [UpcomingTransactionItem] object.
     *
     * @param operation The [FutureOperation] object to be converted.
     * @return The converted [UpcomingTransactionItem] object.
     */
    @NotNull
    public static final UpcomingTransactionItem toUpcomingTransaction(@NotNull FutureOperation operation) {
        // The arguments are positional; each comment names the parameter its value fills.
        return new UpcomingTransactionItem(
            operation.getId(), // id
            operation.getLabel(), // label
            null,
            operation.getAmount(), // amount
            null,
            getFamilyFromType(operation.getType()), // family
            null,
            null,
            null
        );
    }

    /**
     * Converts an operation type to the corresponding family.
     *
     * @param type The operation type to be converted.
     * @return The corresponding operation family.
     */
    private static UpcomingTransaction.Family getFamilyFromType(final Integer type) {
        // The null check has to come first, because comparing the Integer with 1 unboxes it and
        // would throw on null. Null and any type other than 1 or 2 both give CREDI.
        if (type == null) {
            return UpcomingTransaction.Family.CREDI;
        } else if (type == 1) {
            return UpcomingTransaction.Family.PROVI;
        } else if (type == 2) {
            return UpcomingTransaction.Family.PRLV;
        } else {
            return UpcomingTransaction.Family.CREDI;
        }
    }
}
