/*
 * Adapts a query failure event to TotpQueryBuilder.handleFailure, passing along the query and
 * context captured at construction.
 */
package com.evvetia.axolotl.android.anrlib.data

import android.content.Context
import com.evvetia.mobile.component.http.http.QueryBuilder
import com.evvetia.mobile.component.http.http.events.Callback
import com.evvetia.mobile.component.http.http.events.FailureEvent
import com.evvetia.mobile.component.http.http.events.QueryEvent
import com.evvetia.mobile.component.security.http.TotpQueryBuilder

/**
 * Callback handing a failed query over to the TOTP query builder.
 */
class TotpFailureCallback<Q : QueryEvent>(
    private val query: QueryBuilder.QueryImpl,
    private val context: Context
) : Callback<Q> {

    override fun onEvent(queryEvent: Q) {
        // The cast assumes this callback is registered only for failure events.
        TotpQueryBuilder.handleFailure(query, context, queryEvent as FailureEvent)
    }
}
