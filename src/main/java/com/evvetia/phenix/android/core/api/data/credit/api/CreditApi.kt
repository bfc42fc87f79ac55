/*
 * Declares the Retrofit endpoints of the credit service: loan lists and details, IBAN and period
 * updates, loan validation, bank references, the dashboard and document downloads. Each method
 * only builds a Call, and nothing is sent until the caller runs execute or enqueue on it; each
 * Call can run once. Every path starts with a slash, so Retrofit resolves it against the host of
 * the base URL and ignores any path the base URL carries.
 */
package com.evvetia.phenix.android.core.api.data.credit.api

import com.evvetia.phenix.android.core.api.data.credit.model.BankReference
import com.evvetia.phenix.android.core.api.data.credit.model.DashBoard
import com.evvetia.phenix.android.core.api.data.credit.model.Edition
import com.evvetia.phenix.android.core.api.data.credit.model.Funding
import com.evvetia.phenix.android.core.api.data.credit.model.IbanPatchApi
import com.evvetia.phenix.android.core.api.data.credit.model.Loan
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CreditApi {

    @GET("/creditpartapi/api/v1/management-loans/{contractId}")
    fun getManagementLoanDetails(@Path("contractId") contractId: String): Call<Loan>

    @GET("/creditpartapi/api/v1/management-loans")
    fun getManagementLoans(@Query("loanTypes") loanTypes: List<String>): Call<List<Loan>>

    @GET("/creditpartapi/api/v1/processing-loans/{contractId}")
    fun getProcessingLoanDetails(@Path("contractId") contractId: String): Call<Funding>

    @GET("/creditpartapi/api/v1/processing-loans")
    fun getProcessingLoans(@Query("loanTypes") loanTypes: List<String>): Call<List<Funding>>

    @PATCH("/creditpartapi/api/v1/loans/{contractId}/iban")
    fun patchIban(@Path("contractId") contractId: String, @Body ibanPatchApi: IbanPatchApi): Call<String>

    @PATCH("/creditpartapi/api/v1/loans/{contractId}/period")
    fun patchPeriod(@Path("contractId") contractId: String, @Body ibanPatchApi: IbanPatchApi): Call<String>

    @POST("/creditpartapi/api/v1/loans/{contractId}/validate")
    fun validateLoan(@Path("contractId") contractId: String): Call<Unit>

    @GET("/creditpartapi/api/v1/bank-reference")
    fun getBankReference(): Call<List<BankReference>>

    @GET("/creditpartapi/api/v1/dashboard")
    fun getDashBoard(@Query("isDashboardClient") isDashboardClient: Boolean? = null): Call<DashBoard>

    @GET("/creditpartapi/api/v1/loan-offer")
    fun getLoanOfferDocument(@Query("projectId") projectId: String): Call<Edition>

    @GET("/creditpartapi/api/v1/amortization-schedule")
    fun getAmortizationSchedule(@Query("contractId") contractId: String): Call<Edition>

    @GET("/creditpartapi/api/v1/commercial-offer")
    fun getCommercialOffer(@Query("contractId") contractId: String): Call<Edition>

    @GET("/creditpartapi/api/v1/standardised-information-sheet")
    fun getStandardisedInformationSheet(@Query("contractId") contractId: String): Call<Edition>

    @GET("/creditpartapi/api/v1/revolving-loans")
    fun getRevolvingLoans(): Call<List<Loan>>

}
