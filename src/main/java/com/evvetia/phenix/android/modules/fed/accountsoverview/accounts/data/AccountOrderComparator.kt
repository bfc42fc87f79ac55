/*
 * Sorts external accounts alphabetically by label through compareValues, which treats a null label
 * as smaller than any other.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.data

import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.ExternalAccountModel

class AccountOrderComparator : Comparator<ExternalAccountModel> {
    override fun compare(first: ExternalAccountModel, second: ExternalAccountModel) = compareValues(
        first.label,
        second.label
    )
}
