/*
 * Fetches the totals of upcoming transactions for one account up to a given time from
 * DistriAccountApi and maps them into a TotalUpcomingTransactionsModel. The API call is turned
 * into a flow and only its first emission is read. Exceptions are returned as Result.Failure
 * rather than thrown.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.common.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.distriaccount.api.DistriAccountApi
import com.evvetia.phenix.android.modules.fed.accountsoverview.common.domain.TransactionsRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.TotalUpcomingTransactionsModel
import kotlinx.coroutines.flow.first
import org.threeten.bp.OffsetDateTime

internal class UpcomingRepository(
    private val distriAccountApi: DistriAccountApi
) : TransactionsRepository {

    override suspend fun getTotalUpcomingTransactions(
        accountId: String,
        time: OffsetDateTime
    ): Result<TotalUpcomingTransactionsModel> {
        return try {
            // The literal "me" is passed unchanged as the second argument. first() suspends until
            // the flow emits once and throws if the flow completes empty, which the catch turns
            // into a Failure.
            val response = distriAccountApi.getTotalUpcomingTransactionsUsingGET(accountId, "me", time)
                .toFlow()
                .first()
            // Any result other than Success fails this cast with a ClassCastException that is
            // caught below, while a Success with a null body gives a Failure with a fixed message.
            val body = (response as ApiCallResult.Success).body ?: return Result.Failure("Api returned null body")

            Result.Success(
                TotalUpcomingTransactionsModel(
                    all = body.all,
                    carte = body.carte,
                    credit = body.credit,
                    prelevement = body.prelevement,
                    provision = body.provision,
                    tarification = body.tarification,
                    virement = body.virement
                )
            )
        } catch (e: Exception) {
            Result.Failure(e.message, e)
        }
    }
}
