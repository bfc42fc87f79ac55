/*
 * Delegates account queries to a freshly created AccountService on each call. It returns that
 * service's jdeferred promise, which resolves to an array of accounts or to one account with its
 * balance, or rejects with a consent API error reason.
 */
package com.evvetia.commons.android.anrlib.dsp2

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.evvetia.commons.android.anrlib.dsp2.model.Account
import com.evvetia.commons.android.anrlib.dsp2.service.IConsentService
import com.evvetia.commons.android.anrlib.dsp2.service.impl.AccountService

class AccountManager(private val context: Context, private val fragmentManager: FragmentManager) {

  private val instance: AccountManager = this

  fun getAccounts(transferInfo: Boolean = false, prId: String) : org.jdeferred.Deferred<Array<Account>, IConsentService.ConsentApiError.Reason, Void> {
    return AccountService().getAccounts(transferInfo, prId)
  }

  fun getBalance(account: Account) : org.jdeferred.Deferred<Account, IConsentService.ConsentApiError.Reason, Void>  {
    return AccountService().getBalance(account)
  }


}
