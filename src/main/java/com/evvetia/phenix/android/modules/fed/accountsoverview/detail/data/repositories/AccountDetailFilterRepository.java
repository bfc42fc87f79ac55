package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories;

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.enums.DetailTab;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.DetailTabFilter;

import java.util.HashSet;

import org.jetbrains.annotations.Nullable;

/**
 * [AccountDetailFilterRepository]
 *
 * This repository class checks the provided [HashSet] of [DetailTab] for the account detail tab.
 *
 * @see [DetailTabFilter]
 */
public final class AccountDetailFilterRepository implements DetailTabFilter {

    /**
     * Checks if the [HashSet] of [DetailTab]s contains the [DetailTab.ACCOUNT_DETAIL] tab.
     *
     * @param previousConfirmedSet The [HashSet] of [DetailTab]s to check.
     * @return Whether the [HashSet] of [DetailTab]s contains the [DetailTab.ACCOUNT_DETAIL] tab.
     */
    @Override
    public final boolean isAccountDetailIncluded(@Nullable final HashSet<DetailTab> previousConfirmedSet) {
        // A null set counts as not including the tab, so callers get false rather than an
        // exception.
        return previousConfirmedSet != null
                && previousConfirmedSet.containsAll(kotlin.collections.CollectionsKt.listOf(new DetailTab[]{DetailTab.ACCOUNT_DETAIL}));
    }
}
