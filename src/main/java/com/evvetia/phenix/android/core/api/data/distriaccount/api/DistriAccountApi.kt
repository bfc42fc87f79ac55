/*
 * Declares the account service's HTTP endpoints as a Retrofit interface, with the relative URL
 * templates kept as top-level constants so annotations can reference them at compile time. Most
 * resources come in up to three variants: one addressed only by accountId, one under the caller's
 * own customers/me scope, and one under an explicit persons/{personId} scope. Each method returns
 * an unexecuted Call that the caller must execute or enqueue. Retrofit fills each {name}
 * placeholder from the parameter whose @Path carries the same name, so a template and its method's
 * annotations must be edited together.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount.api

import com.evvetia.phenix.android.core.api.data.distriaccount.model.Account
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Balance
import com.evvetia.phenix.android.core.api.data.distriaccount.model.InitSearchContextRequest
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Metadata
import com.evvetia.phenix.android.core.api.data.distriaccount.model.ModifiyLabelRequest
import com.evvetia.phenix.android.core.api.data.distriaccount.model.SearchContextStatus
import com.evvetia.phenix.android.core.api.data.distriaccount.model.SearchTransactionContext
import com.evvetia.phenix.android.core.api.data.distriaccount.model.SearchTransactionResponse
import com.evvetia.phenix.android.core.api.data.distriaccount.model.TotalUpcomingTransactions
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Transaction
import com.evvetia.phenix.android.core.api.data.distriaccount.model.TransactionsTypes
import com.evvetia.phenix.android.core.api.data.distriaccount.model.UpcomingTransaction
import org.threeten.bp.OffsetDateTime
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each template starts with a slash, so Retrofit resolves it against the host root of the base URL
 * and drops any path segment the base URL carries.
 */
const val GET_ACCOUNTS = "/distri-account-api/api/v1/accounts"
const val GET_TRANSACTIONS_TYPES = "/distri-account-api/api/v1/transactions-types"
const val GET_ACCOUNT = "/distri-account-api/api/v1/accounts/{accountId}"
const val GET_TRANSACTIONS = "/distri-account-api/api/v1/accounts/{accountId}/transactions"
const val GET_UPCOMING_TRANSACTIONS = "/distri-account-api/api/v1/accounts/{accountId}/upcoming-transactions"
const val GET_TRANSACTION_FAMILIES_METADATA = "/distri-account-api/api/v1/accounts/{accountId}/transactions-metadatas"

/**
 * The search-context endpoints are not scoped to an account; the transaction search reaches
 * accounts through its accountIds query instead.
 */
const val GET_BALANCES = "/distri-account-api/api/v1/accounts/{accountId}/balances"
/**
 * This template is used by both the GET that reads a context and the PUT that replaces it, so
 * renaming it affects both.
 */
const val GET_DETAILS_SEARCH_CONTEXT = "/distri-account-api/api/v1/transactions-context/{contextId}"
const val INIT_SEARCH_CONTEXT = "/distri-account-api/api/v1/transactions-context"
const val GET_TRANSACTIONS_WITH_CONTEXT = "/distri-account-api/api/v1/transactions"
/**
 * Although grouped with the unscoped endpoints, this path sits under persons/{personId}, so its
 * method needs both a personId and an accountId.
 */
const val GET_TOTAL_UPCOMING_TRANSACTIONS =
    "/distri-account-api/api/v1/persons/{personId}/accounts/{accountId}/total-upcoming-transactions"

/**
 * The customers/me family takes no person id; the server decides whose accounts these are.
 */
const val GET_CUSTOMER_ACCOUNTS = "/distri-account-api/api/v1/customers/me/accounts"
const val GET_CUSTOMER_ACCOUNT = "/distri-account-api/api/v1/customers/me/accounts/{accountId}"
const val GET_CUSTOMER_TRANSACTIONS = "/distri-account-api/api/v1/customers/me/accounts/{accountId}/transactions"
const val GET_CUSTOMER_UPCOMING_TRANSACTIONS =
    "/distri-account-api/api/v1/customers/me/accounts/{accountId}/upcoming-transactions"
const val GET_CUSTOMER_TRANSACTION_FAMILIES_METADATA =
    "/distri-account-api/api/v1/customers/me/accounts/{accountId}/transactions-metadatas"
const val GET_CUSTOMER_BALANCES = "/distri-account-api/api/v1/customers/me/accounts/{accountId}/balances"

const val GET_PERSON_ACCOUNTS = "/distri-account-api/api/v1/persons/{personId}/accounts"
const val GET_PERSON_ACCOUNT = "/distri-account-api/api/v1/persons/{personId}/accounts/{accountId}"
const val GET_PERSON_BALANCES = "/distri-account-api/api/v1/persons/{personId}/accounts/{accountId}/balances"
const val GET_PERSON_TRANSACTIONS = "/distri-account-api/api/v1/persons/{personId}/accounts/{accountId}/transactions"
const val GET_PERSON_UPCOMING_TRANSACTIONS =
    "/distri-account-api/api/v1/persons/{personId}/accounts/{accountId}/upcoming-transactions"
const val GET_PERSON_TRANSACTION_FAMILIES_METADATA =
    "/distri-account-api/api/v1/persons/{personId}/accounts/{accountId}/transactions-metadatas"
/**
 * This is the only template with a {transactionId} placeholder, and the only one used with PATCH.
 */
const val PATCH_PERSON_TRANSACTION_METADATA =
    "/distri-account-api/api/v1/persons/{personId}/accounts/{accountId}/transactions-metadatas/{transactionId}"

/**
 * The suppressions silence static-analysis warnings about the number of functions and the size of
 * the type.
 */
@Suppress("TooManyFunctions", "LargeClass")
interface DistriAccountApi {

    @GET(GET_TRANSACTIONS_TYPES)
    fun getTransactionsTypesUsingGET(): Call<List<TransactionsTypes>>

    /**
     * Retrofit sends each list element as a repeated parameter, so types of A and B becomes
     * types=A&types=B. A null optional list omits the parameter entirely, while an empty list adds
     * nothing.
     */
    @GET(GET_ACCOUNTS)
    fun getAccountsUsingGET(
        @Query("types") types: List<String>,
        @Query("expands") expands: List<String>? = null,
        @Query("roles") roles: List<String>? = null,
        @Query("savingsHorizons") savingsHorizons: List<String>? = null
    ): Call<List<Account>>

    @GET(GET_CUSTOMER_ACCOUNTS)
    fun getCustomerAccountsUsingGET(
        @Query("types") types: List<String>,
        @Query("expands") expands: List<String>? = null,
        @Query("roles") roles: List<String>? = null,
        @Query("savingsHorizons") savingsHorizons: List<String>? = null
    ): Call<List<Account>>

    /**
     * Same query contract as the two account-list calls above, with the person id added to the
     * path.
     */
    @GET(GET_PERSON_ACCOUNTS)
    fun getPersonAccountsUsingGET(
        @Path("personId") personId: String,
        @Query("types") types: List<String>,
        @Query("expands") expands: List<String>? = null,
        @Query("roles") roles: List<String>? = null,
        @Query("savingsHorizons") savingsHorizons: List<String>? = null
    ): Call<List<Account>>

    @GET(GET_BALANCES)
    fun getBalancesUsingGET(
        @Path("accountId") accountId: String
    ): Call<List<Balance>>

    @GET(GET_CUSTOMER_BALANCES)
    fun getCustomerBalancesUsingGET(
        @Path("accountId") accountId: String
    ): Call<List<Balance>>

    @GET(GET_PERSON_BALANCES)
    fun getPersonBalancesUsingGET(
        @Path("accountId") accountId: String,
        @Path("personId") personId: String
    ): Call<List<Balance>>

    @GET(GET_ACCOUNT)
    fun getAccountUsingGET(
        @Path("accountId") accountId: String
    ): Call<Account>

    /**
     * The trailing 1 separates this person-scoped lookup from the unscoped getAccountUsingGET,
     * which has the same return type.
     */
    @GET(GET_PERSON_ACCOUNT)
    fun getAccountUsingGET1(
        @Path("accountId") accountId: String,
        @Path("personId") personId: String
    ): Call<Account>

    @GET(GET_CUSTOMER_ACCOUNT)
    fun getCustomerAccountUsingGET(
        @Path("accountId") accountId: String
    ): Call<Account>

    /**
     * Reuses the customer account GET template with PUT and sends the label request as the
     * serialized body. The Unit type means any response body is discarded and only success or
     * failure matters.
     */
    @PUT(GET_CUSTOMER_ACCOUNT)
    fun putAccountUsingPUT(
        @Path("accountId") accountId: String,
        @Body putAccountRequest: ModifiyLabelRequest
    ): Call<Unit>

    /**
     * Person-scoped counterpart of the label update above, sharing its template with
     * getAccountUsingGET1.
     */
    @PUT(GET_PERSON_ACCOUNT)
    fun putAccountUsingPUT1(
        @Path("accountId") accountId: String,
        @Path("personId") personId: String,
        @Body putAccountRequest: ModifiyLabelRequest
    ): Call<Unit>

    /**
     * dateTo is required and turned into query text by Retrofit's string conversion. Without a
     * registered converter for OffsetDateTime, that conversion falls back to toString, the
     * ISO-8601 form. The optional families and type filters are left out of the URL when null.
     */
    @GET(GET_UPCOMING_TRANSACTIONS)
    fun getUpcomingTransactionsUsingGET(
        @Path("accountId") accountId: String,
        @Query("dateTo") dateTo: OffsetDateTime,
        @Query("families") families: List<String>? = null,
        @Query("type") type: String? = null
    ): Call<List<UpcomingTransaction>>

    @GET(GET_CUSTOMER_UPCOMING_TRANSACTIONS)
    fun getCustomerUpcomingTransactionsUsingGET(
        @Path("accountId") accountId: String,
        @Query("dateTo") dateTo: OffsetDateTime,
        @Query("families") families: List<String>? = null,
        @Query("type") type: String? = null
    ): Call<List<UpcomingTransaction>>

    @GET(GET_PERSON_UPCOMING_TRANSACTIONS)
    fun getPersonUpcomingTransactionsUsingGET(
        @Path("accountId") accountId: String,
        @Path("personId") personId: String,
        @Query("dateTo") dateTo: OffsetDateTime,
        @Query("families") families: List<String>? = null,
        @Query("type") type: String? = null
    ): Call<List<UpcomingTransaction>>

    /**
     * Takes the same filters as the upcoming-transaction lists but returns a single aggregate
     * object instead of a list.
     */
    @GET(GET_TOTAL_UPCOMING_TRANSACTIONS)
    fun getTotalUpcomingTransactionsUsingGET(
        @Path("accountId") accountId: String,
        @Path("personId") personId: String,
        @Query("dateTo") dateTo: OffsetDateTime,
        @Query("families") families: List<String>? = null,
        @Query("type") type: String? = null
    ): Call<TotalUpcomingTransactions>

    /**
     * All filters are optional, and a call with only accountId sends no query string at all. page
     * and size are typed as String and passed through unchanged, so any numeric validation is left
     * to the server.
     */
    @GET(GET_TRANSACTIONS)
    fun getTransactionsUsingGET(
        @Path("accountId") accountId: String,
        @Query("afterTransactionReference") afterTransactionReference: String? = null,
        @Query("dateFrom") dateFrom: OffsetDateTime? = null,
        @Query("dateTo") dateTo: OffsetDateTime? = null,
        @Query("page") page: String? = null,
        @Query("size") size: String? = null
    ): Call<List<Transaction>>

    @GET(GET_CUSTOMER_TRANSACTIONS)
    fun getCustomerTransactionsUsingGET(
        @Path("accountId") accountId: String,
        @Query("afterTransactionReference") afterTransactionReference: String? = null,
        @Query("dateFrom") dateFrom: OffsetDateTime? = null,
        @Query("dateTo") dateTo: OffsetDateTime? = null,
        @Query("page") page: String? = null,
        @Query("size") size: String? = null
    ): Call<List<Transaction>>

    @GET(GET_PERSON_TRANSACTIONS)
    fun getPersonTransactionsUsingGET(
        @Path("accountId") accountId: String,
        @Path("personId") personId: String,
        @Query("afterTransactionReference") afterTransactionReference: String? = null,
        @Query("dateFrom") dateFrom: OffsetDateTime? = null,
        @Query("dateTo") dateTo: OffsetDateTime? = null,
        @Query("page") page: String? = null,
        @Query("size") size: String? = null
    ): Call<List<Transaction>>

    /**
     * Reads the status of an existing search context by its id.
     */
    @GET(GET_DETAILS_SEARCH_CONTEXT)
    fun getDetailSearchContextUsingGET(@Path("contextId") contextId: String): Call<SearchContextStatus>

    /**
     * This is the only search-context call that takes no contextId. The other three receive one in
     * the path or query, so this call comes first in a search.
     */
    @POST(INIT_SEARCH_CONTEXT)
    fun initSearchContextUsingPOST(
        @Body request: InitSearchContextRequest
    ): Call<SearchTransactionContext>

    /**
     * Sends the same request type as the initial POST, replacing the context's criteria under the
     * given id.
     */
    @PUT(GET_DETAILS_SEARCH_CONTEXT)
    fun updateSearchContextUsingPUT(
        @Path("contextId") contextId: String,
        @Body request: InitSearchContextRequest
    ): Call<Unit>

    /**
     * Unlike the other transaction lists, this search is driven by a context id and spans several
     * accounts. accountIds, contextId, startDate and types are mandatory, while amount, endDate,
     * query and range are dropped from the URL when null.
     */
    @GET(GET_TRANSACTIONS_WITH_CONTEXT)
    fun getTransactionsUsingGET1(
        @Query("accountIds") accountIds: List<String>,
        @Query("contextId") contextId: String,
        @Query("startDate") startDate: OffsetDateTime,
        @Query("types") types: List<String>,
        @Query("amount") amount: String? = null,
        @Query("endDate") endDate: OffsetDateTime? = null,
        @Query("query") query: String? = null,
        @Query("range") range: String? = null
    ): Call<SearchTransactionResponse>

    /**
     * Each id in transactionIds becomes its own repeated query parameter, and the response lists
     * Metadata for the requested transactions.
     */
    @GET(GET_TRANSACTION_FAMILIES_METADATA)
    fun getTransactionsMetadatasUsingGET(
        @Path("accountId") accountId: String,
        @Query("transactionIds") transactionIds: List<String>
    ): Call<List<Metadata>>

    @GET(GET_CUSTOMER_TRANSACTION_FAMILIES_METADATA)
    fun getCustomerTransactionsMetadatasUsingGET(
        @Path("accountId") accountId: String,
        @Query("transactionIds") transactionIds: List<String>
    ): Call<List<Metadata>>

    @GET(GET_PERSON_TRANSACTION_FAMILIES_METADATA)
    fun getPersonTransactionsMetadatasUsingGET(
        @Path("accountId") accountId: String,
        @Path("personId") personId: String,
        @Query("transactionIds") transactionIds: List<String>
    ): Call<List<Metadata>>

    /**
     * Sends a single Metadata object as the PATCH body for one transaction, which needs all three
     * path ids. No unscoped or customer variant of this write is declared.
     */
    @PATCH(PATCH_PERSON_TRANSACTION_METADATA)
    fun patchPersonTransactionsMetadatasUsingPATCH(
        @Path("accountId") accountId: String,
        @Path("personId") personId: String,
        @Path("transactionId") transactionId: String,
        @Body metadata: Metadata
    ): Call<Unit>
}
