/*
 * Declares the Retrofit contract for the stock backend. Each method maps one HTTP verb and path
 * under /bourseapi to a typed response, covering market indices, individual stock values, accounts
 * and portfolios, health checks, order placement and suitability questionnaires. A method only
 * builds a Call, and nothing is sent until the caller runs execute or enqueue on it; each Call can
 * run once. Responses are decoded by the converter the Retrofit instance was built with, so the
 * model types must match the server's JSON shapes.
 */
package com.evvetia.phenix.android.core.api.data.stock.api

import com.evvetia.phenix.android.core.api.data.stock.model.AccountsResponse
import com.evvetia.phenix.android.core.api.data.stock.model.AllStockMarketsIndexResponse
import com.evvetia.phenix.android.core.api.data.stock.model.Health
import com.evvetia.phenix.android.core.api.data.stock.model.ListeQuestionnaireServiceResponse
import com.evvetia.phenix.android.core.api.data.stock.model.MandateManagementServiceResponse
import com.evvetia.phenix.android.core.api.data.stock.model.MarketSheetResponse
import com.evvetia.phenix.android.core.api.data.stock.model.OrderServiceRequest
import com.evvetia.phenix.android.core.api.data.stock.model.OrderServiceResponse
import com.evvetia.phenix.android.core.api.data.stock.model.PortfoliosResponse
import com.evvetia.phenix.android.core.api.data.stock.model.PortfoliosStockValuePositionResponse
import com.evvetia.phenix.android.core.api.data.stock.model.QuestionnaireServiceResponse
import com.evvetia.phenix.android.core.api.data.stock.model.StockMarketsIndexGraphResponse
import com.evvetia.phenix.android.core.api.data.stock.model.StockMarketsIndexHitListResponse
import com.evvetia.phenix.android.core.api.data.stock.model.StockMarketsIndexResponse
import com.evvetia.phenix.android.core.api.data.stock.model.StockValuesGraphResponse
import com.evvetia.phenix.android.core.api.data.stock.model.StockValuesResponse
import com.evvetia.phenix.android.core.api.data.stock.model.ValiderQuestionnaireServiceRequest
import com.evvetia.phenix.android.core.api.data.stock.model.ValiderQuestionnaireServiceResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL itself carries.
 */
interface StockApi {

    @GET("/bourseapi/stockmarketsindex")
    fun wsGetAllStockIndex(): Call<AllStockMarketsIndexResponse>

    /**
     * Path values are URL-encoded, so a referentialCode such as A/B reaches the server as A%2FB
     * instead of adding an extra path segment.
     */
    @GET("/bourseapi/stockmarketsindex/{referentialCode}")
    fun wsGetStockIndex(@Path("referentialCode") referentialCode: String): Call<StockMarketsIndexResponse>

    /**
     * A null height or width leaves that query parameter out entirely; passing 300 and 600 yields
     * .../graph?height=300&width=600.
     */
    @GET("/bourseapi/stockmarketsindex/{referentialCode}/graph")
    fun wsGetGraph(
        @Path("referentialCode") referentialCode: String,
        @Query("height") height: Int? = null,
        @Query("width") width: Int? = null
    ): Call<StockMarketsIndexGraphResponse>

    @GET("/bourseapi/stockmarketsindex/{referentialCode}/palmares")
    fun wsGetStockIndexHitList(@Path("referentialCode") referentialCode: String): Call<StockMarketsIndexHitListResponse>

    @GET("/bourseapi/stockvalues/{referentialCode}")
    fun wsGetStockValue(@Path("referentialCode") referentialCode: String): Call<StockValuesResponse>

    /**
     * Takes the same query shape as wsGetGraph but sits under stockvalues, so it returns a value
     * chart rather than an index chart.
     */
    @GET("/bourseapi/stockvalues/{referentialCode}/graph")
    fun wsGetGraph_0(
        @Path("referentialCode") referentialCode: String,
        @Query("height") height: Int? = null,
        @Query("width") width: Int? = null
    ): Call<StockValuesGraphResponse>

    @GET("/bourseapi/stockvalues/{referentialCode}/marketSheet")
    fun wsGetMarketSheet(@Path("referentialCode") referentialCode: String): Call<MarketSheetResponse>

    @GET("/bourseapi/ws/mandatemanagement")
    fun wsGetMandateManagement(): Call<MandateManagementServiceResponse>

    @GET("/bourseapi/accounts")
    fun wsGetAccounts(): Call<AccountsResponse>

    @GET("/bourseapi/portfolios/{accountId}")
    fun wsGetPortolio(@Path("accountId") accountId: String): Call<PortfoliosResponse>

    /**
     * Each path parameter is encoded within its own segment, so a label containing a space arrives
     * as %20 without splitting the path.
     */
    @GET("/bourseapi/portfolios/{accountId}/position/{stockValueLabel}")
    fun wsGetPortfolioStockValuePosition(
        @Path("accountId") accountId: String,
        @Path("stockValueLabel") stockValueLabel: String
    ): Call<PortfoliosStockValuePositionResponse>

    /**
     * Shares its path with wsGetHtml, and the two are told apart only by POST versus GET; this one
     * decodes the reply as a Health.
     */
    @POST("/bourseapi/health")
    fun wsGetEchoJson(@Body body: Health? = null): Call<Health>

    @GET("/bourseapi/health")
    fun wsGetHtml(): Call<String>

    /**
     * Differs from wsGetHtml only by the logged suffix and also reads the reply body as plain
     * text.
     */
    @GET("/bourseapi/health/logged")
    fun wsGetLoggedText(): Call<String>

    @POST("/bourseapi/order")
    fun passerOrdre(@Body body: OrderServiceRequest? = null): Call<OrderServiceResponse>

    /**
     * The response body is read as a single number rather than as a JSON object.
     */
    @GET("/bourseapi/order/datevalidite")
    fun recupererDateValiditeOrdre(): Call<Long>

    /**
     * The person and the contract are both needed to address one contract questionnaire.
     */
    @GET("/bourseapi/questionnaires/{personId}/contrat/{contractId}")
    fun recupererQuestionnaireContrat(
        @Path("personId") personId: String,
        @Path("contractId") contractId: String
    ): Call<QuestionnaireServiceResponse>

    @GET("/bourseapi/questionnaires/personne/{personId}")
    fun recupererQuestionnairePersonne(@Path("personId") personId: String): Call<QuestionnaireServiceResponse>

    @GET("/bourseapi/questionnaires")
    fun recupererQuestionnaires(): Call<ListeQuestionnaireServiceResponse>

    /**
     * Takes the same request type as validerQuestionnairePersonne, so only the contrat or personne
     * path segment selects which kind of questionnaire the server validates.
     */
    @POST("/bourseapi/questionnaires/contrat")
    fun validerQuestionnaireContrat(
        @Body body: ValiderQuestionnaireServiceRequest? = null
    ): Call<ValiderQuestionnaireServiceResponse>

    @POST("/bourseapi/questionnaires/personne")
    fun validerQuestionnairePersonne(
        @Body body: ValiderQuestionnaireServiceRequest? = null
    ): Call<ValiderQuestionnaireServiceResponse>
}
