/*
 * Turns a transaction's date string into display text: the operation type chooses how the string
 * is parsed, and both handled types format the parsed date with style 8.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.mappers;

import com.evvetia.axolotl.android.common.utils.DateFormatter;
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.enums.OperationType;
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models.SavingTransactionModel;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SavingDetailFormatter {
    @Nullable
    public static final String formatDisplayValue(@NotNull SavingTransactionModel savingTransactionModel, @NotNull OperationType operationType) {
        // Branches on the constant's declaration position, so reordering OperationType's constants
        // swaps the parse style each type gets.
        int ordinal = operationType.ordinal();
        String result = null;
        if (ordinal != 0) {
            if (ordinal == 1) {
                String date = savingTransactionModel.getDate();
                if (date != null) {
                    result = DateFormatter.INSTANCE.formatDateByStyle(DateFormatter.INSTANCE.parseDateByStyle(date, 5), 8);
                }
            } else {
                // Any ordinal above 1 throws, so a constant added to OperationType makes every
                // call with it fail.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            String date = savingTransactionModel.getDate();
            // A null date skips parsing and the method returns null.
            if (date != null) {
                result = DateFormatter.INSTANCE.formatDateByStyle(DateFormatter.INSTANCE.parseDateByStyle(date, 1), 8);
            }
        }
        return result;
    }
}
