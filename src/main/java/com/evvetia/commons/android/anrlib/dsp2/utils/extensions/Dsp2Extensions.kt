/*
 * Helpers for DSP2 requests and account lists. One adds a versioned Accept header to a query
 * builder based on the stored STET version. The others give the position of the selected account,
 * or of the account with a given id, in an ArrayList of Account.
 */
package com.evvetia.commons.android.anrlib.dsp2.utils.extensions

import com.evvetia.commons.android.anrlib.dsp2.Dsp2Storage
import com.evvetia.commons.android.anrlib.dsp2.model.Account
import com.evvetia.mobile.component.http.http.TypedQueryBuilder
import java.util.NoSuchElementException

const val HEADER_ACCEPT_NAME = "Accept"
const val HEADER_ACCEPT_V2_VALUE = "application/json;version=2.0"

fun <T> TypedQueryBuilder<T>.addAcceptHeader(): TypedQueryBuilder<T> {
    // The header is added only for VERSION_1_4_2; for any other version the builder is returned
    // unchanged.
    if (Dsp2Storage.stetVersion == Dsp2Storage.StetVersion.VERSION_1_4_2) {
        this.header(HEADER_ACCEPT_NAME, HEADER_ACCEPT_V2_VALUE)
    }
    return this
}

fun ArrayList<Account>.hasSelectedAccount(): Boolean {
    return this.any { it.isSelected }
}

/**
 * Returns the position of the first selected account and throws NoSuchElementException when none
 * is selected or the list is empty, so call hasSelectedAccount first when that can happen.
 */
fun ArrayList<Account>.indexOfSelectedAccount(): Int {
    this.forEach {
        if (it.isSelected) {
            return this.indexOf(it)
        }
    }
    throw NoSuchElementException("Collection contains no element matching the predicate.")
}

/**
 * Matches accountId exactly; an empty list or an unknown id throws NoSuchElementException.
 */
fun ArrayList<Account>.indexOfDebtorAccount(accountId: String): Int {
    this.forEach {
        if (it.accountId == accountId) {
            return this.indexOf(it)
        }
    }
    throw NoSuchElementException("Collection contains no element matching the predicate.")
}
