package com.evvetia.phenix.android.core.api.data.externaltransaction.api

import com.evvetia.phenix.android.core.api.data.externaltransaction.model.ExternalTransaction
import org.threeten.bp.OffsetDateTime
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths start with a slash, so Retrofit resolves them from the host root and drops any path in the
 * base URL. Null query arguments are left out of the request.
 */
interface ExternalTransactionApi {

    /**
     * Retrieve transactions from an external account
     *
     * @param accountId  (required)
     * @param dateFrom  (optional)
     * @param dateTo  (optional)
     * @param page  (optional)
     * @param size  (optional)
     * @return [Call]<[kotlin.collections.List<ExternalTransaction>]>
     */
    @GET("/externaltransactionapi/accounts/{accountId}/transactions")
    fun getTransactionsUsingGET(@Path("accountId") accountId: kotlin.String, @Query("dateFrom") dateFrom: OffsetDateTime? = null, @Query("dateTo") dateTo: OffsetDateTime? = null, @Query("page") page: kotlin.String? = null, @Query("size") size: kotlin.String? = null): Call<kotlin.collections.List<ExternalTransaction>>

}
