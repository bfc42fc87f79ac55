/*
 * Declares asynchronous account lookups. Each call returns a Deferred that resolves with the
 * accounts or an updated account, or rejects with a consent-service error Reason.
 */
package com.evvetia.commons.android.anrlib.dsp2.service

import com.evvetia.commons.android.anrlib.dsp2.model.Account

import org.jdeferred.Deferred

interface IAccountService {
    /**
     * Get accounts.
     */
    fun getAccounts(transferInfo: Boolean, prId: String): Deferred<Array<Account>, IConsentService.ConsentApiError.Reason, Void>

    /**
     * Get account balance.
     */
    fun getBalance(account: Account): Deferred<Account, IConsentService.ConsentApiError.Reason, Void>
}
