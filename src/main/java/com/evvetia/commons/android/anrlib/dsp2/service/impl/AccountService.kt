/*
 * Implements account lookups by running AccountQueries requests and settling a DeferredObject from
 * their success and failure callbacks. The deferred is returned to the caller. getAccounts passes
 * the typed result straight through. getBalance instead writes a balance summary onto the given
 * Account and resolves with that same instance. Every HTTP failure, whatever its status, rejects
 * with UNKNOWN.
 */
package com.evvetia.commons.android.anrlib.dsp2.service.impl

import com.evvetia.commons.android.anrlib.dsp2.model.Account
import com.evvetia.commons.android.anrlib.dsp2.model.Balance
import com.evvetia.commons.android.anrlib.dsp2.queries.AccountQueries
import com.evvetia.commons.android.anrlib.dsp2.service.IAccountService
import com.evvetia.commons.android.anrlib.dsp2.service.IConsentService

import org.jdeferred.Deferred
import org.jdeferred.impl.DeferredObject

class AccountService : IAccountService {
    /**
     * Get accounts.
     */
    override fun getAccounts(transferInfo: Boolean, prId: String): Deferred<Array<Account>, IConsentService.ConsentApiError.Reason, Void> {
        val deferred = DeferredObject<Array<Account>, IConsentService.ConsentApiError.Reason, Void>()

        // Callbacks are attached on the builder, then build() and execute() start the request. The
        // deferred is settled only from within these callbacks.
        AccountQueries.getAccounts(transferInfo, prId)
            .onSuccessTyped { event ->
                deferred.resolve(event.typedResponse)
            }
            .onFailure { event ->
                when (event.httpStatus) {
                    // A 500 and every other status both map to UNKNOWN, so callers cannot tell
                    // failures apart.
                    500 -> deferred.reject(IConsentService.ConsentApiError.Reason.UNKNOWN)
                    else -> deferred.reject(IConsentService.ConsentApiError.Reason.UNKNOWN)
                }
            }
            .build()
            .execute()

        return deferred
    }

    /**
     * Get account balances.
     */
    override fun getBalance(account: Account): Deferred<Account, IConsentService.ConsentApiError.Reason, Void> {
        val deferred = DeferredObject<Account, IConsentService.ConsentApiError.Reason, Void>()

        // Only accountId is sent. The passed Account object itself is mutated and later resolved.
        AccountQueries.getBalance(account.accountId)
            .onSuccessTyped { event ->
                if ((event.typedResponse as Array<Balance>).any { it.balanceType == BALANCE_TYPE_XPCD }) {
                    val balance = (event.typedResponse as Array<Balance>).filter { it.balanceType == BALANCE_TYPE_XPCD }[0]
                    account.accountBalance = Account.AccountBalance(true, balance.balanceAmount.amount)
                } else {
                    account.accountBalance = Account.AccountBalance(false)
                }

                // Resolves with the same Account instance passed in, now carrying its balance.
                deferred.resolve(account)
            }
            .onFailure { event ->
                when (event.httpStatus) {
                    // As in getAccounts, both branches reject with UNKNOWN.
                    500 -> deferred.reject(IConsentService.ConsentApiError.Reason.UNKNOWN)
                    else -> deferred.reject(IConsentService.ConsentApiError.Reason.UNKNOWN)
                }
            }
            .build()
            .execute()

        return deferred
    }
}
