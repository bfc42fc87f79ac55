package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.OffsetDateTime;

public interface DateRangeOperationsRepository {

    @NotNull
    public x observeOperationsBetween(@NotNull String accountId, @NotNull OffsetDateTime startDate, @NotNull OffsetDateTime endDate);
}
