package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories;

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.enums.DetailTab;

import java.util.HashSet;

import org.jetbrains.annotations.Nullable;

/**
 * The set may be null; AccountDetailFilterRepository answers false in that case.
 */
public interface DetailTabFilter {

    // Checks whether the set includes the account detail tab
    public boolean isAccountDetailIncluded(@Nullable HashSet<DetailTab> previousConfirmedSet) ;

}
