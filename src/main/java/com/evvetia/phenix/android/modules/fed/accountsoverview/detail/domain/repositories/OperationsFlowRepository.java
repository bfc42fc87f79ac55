package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

public interface OperationsFlowRepository {
    @NotNull public x observeAccount(@NotNull String accountId);
}
