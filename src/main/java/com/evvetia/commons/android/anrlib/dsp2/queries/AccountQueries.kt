/*
 * Builds, without sending, the typed GET requests for the accounts and balances of the
 * payment-initiation API. Each call reads the security context at that moment, so the OAuth token
 * used is the one current when the builder is made, and the base URL comes from the HTTP context's
 * s2pApiUrl.
 */
package com.evvetia.commons.android.anrlib.dsp2.queries

import com.evvetia.anrlib.core.AnrLib
import com.evvetia.commons.android.anrlib.dsp2.model.Account
import com.evvetia.commons.android.anrlib.dsp2.model.Balance
import com.evvetia.mobile.component.http.AndroidHttpLib
import com.evvetia.mobile.component.http.http.QueryBuilder
import com.evvetia.mobile.component.http.http.TypedQueryBuilder

/**
 * Requests of the accounts that a payment initiated by a provider may debit.
 */
object AccountQueries {

    /**
     * transferInfo is sent as the string "true" or "false".
     */
    fun getAccounts(transferInfo: Boolean, prId: String): TypedQueryBuilder<Array<Account>> {
        val ctx = AnrLib.getSecurityContext()
        return ctx.queryBuilder()
            .url(AndroidHttpLib.getHttpContext().s2pApiUrl, "accounts")
            .oAuthToken(ctx.currentOauthToken)
            .method(QueryBuilder.HttpMethod.GET)
            .param("transferInfo", transferInfo.toString())
            .param("PRid", prId)
            .responseType(Array<Account>::class.java)
    }

    /**
     * The account id goes into the path, so "abc" gives accounts/abc/balances.
     */
    fun getBalance(accountId: String): TypedQueryBuilder<Array<Balance>> {
        val ctx = AnrLib.getSecurityContext()
        return ctx.queryBuilder()
            .url(AndroidHttpLib.getHttpContext().s2pApiUrl, "accounts/$accountId/balances")
            .oAuthToken(ctx.currentOauthToken)
            .method(QueryBuilder.HttpMethod.GET)
            .responseType(Array<Balance>::class.java)
    }
}
