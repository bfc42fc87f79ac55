/*
 * Retrofit contract for the v1 exchange API: it creates exchanges from EneSettings, adds, patches,
 * deletes and validates documents by exchange id, starts and reads controls, and reads exchange
 * and offer states, signatures and document information. Methods with numbered suffixes share a
 * verb but differ in path and body type, so callers must pick by path, not by name. Paths that
 * begin with a slash resolve from the host root; the others resolve against the base URL path.
 * Every method returns an unexecuted Call.
 */
package com.evvetia.phenix.android.core.api.data.document.api

import com.evvetia.phenix.android.core.api.data.document.model.Document
import com.evvetia.phenix.android.core.api.data.document.model.DocumentControl
import com.evvetia.phenix.android.core.api.data.document.model.DocumentInfo
import com.evvetia.phenix.android.core.api.data.document.model.DocumentsState
import com.evvetia.phenix.android.core.api.data.document.model.Ene
import com.evvetia.phenix.android.core.api.data.document.model.EneSettings
import com.evvetia.phenix.android.core.api.data.document.model.Liveness
import com.evvetia.phenix.android.core.api.data.document.model.Offer
import com.evvetia.phenix.android.core.api.data.document.model.OfferDocumentBean
import com.evvetia.phenix.android.core.api.data.document.model.Reindex
import com.evvetia.phenix.android.core.api.data.document.model.ResultatSignature
import com.evvetia.phenix.android.core.api.data.document.model.TacheControlData
import com.evvetia.phenix.android.core.api.data.document.model.Uploaded
import com.evvetia.phenix.android.core.api.data.document.model.Validation
import com.evvetia.phenix.android.core.api.data.document.model.ValidationControles
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface EneControllerApi {

    /**
     * Posts an optional Ene for the given id under groupControl and returns a Liveness result.
     */
    @POST("/documentapi/api/v1/exchanges/groupControl/{id}")
    fun createGroupControlUsingPOST(
            @Path("id") id: String,
            @Body ene: Ene? = null
    ): Call<Liveness>

    /**
     * Documents are addressed by their integer rank within the exchange; contractTypeId is a
     * required query parameter, while a null personId is left out of the URL.
     */
    @DELETE("documentapi/api/v1/exchanges/{id}/documents/{documentrank}")
    fun deleteUsingDELETE(
            @Path("id") id: String,
            @Path("documentrank") documentrank: Int,
            @Query("contractTypeId") contractTypeId: String,
            @Query("personId") personId: String? = null
    ): Call<Unit>

    @GET("documentapi/api/v1/exchanges/documents-information/{documentIndexId}")
    fun getDocumentInformationByDocumentIdIndexUsingGET(
            @Path("documentIndexId") documentIndexId: String
    ): Call<DocumentInfo>

    /**
     * This method and getExchangeStateUsingGET return the state as a raw String rather than as a
     * model.
     */
    @GET("documentapi/api/v1/exchanges/{id}/offer/state")
    fun getExchangeOfferStateUsingGET(
            @Path("id") id: String
    ): Call<String>

    @GET("documentapi/api/v1/exchanges/{id}/states")
    fun getExchangeStateUsingGET(
            @Path("id") id: String
    ): Call<String>

    @GET("documentapi/api/v1/exchanges/{id}/offer/documents")
    fun getOfferDocumentsUsingGET(
            @Path("id") id: String
    ): Call<List<OfferDocumentBean>>

    /**
     * isCustomer is sent only when it is non-null, so the default request carries no such flag.
     */
    @GET("documentapi/api/v1/exchanges/{id}/documents/signature")
    fun getSignatureUsingGET(
            @Path("id") id: String,
            @Query("isCustomer") isCustomer: Boolean? = null
    ): Call<ResultatSignature>

    @GET("documentapi/api/v1/exchanges/{id}/controls/{controlid}")
    fun getUsingGET(
            @Path("id") id: String,
            @Path("controlid") controlid: String
    ): Call<TacheControlData>

    /**
     * PATCH and the two document POSTs below all take a Document body and return a String.
     */
    @PATCH("documentapi/api/v1/exchanges/{id}/documents")
    fun patchUsingPATCH(
            @Path("id") id: String,
            @Body document: Document
    ): Call<String>

    /**
     * Starts a control on exchange id from a DocumentControl and returns an Uploaded model,
     * whereas getUsingGET reads a control back by controlid as TacheControlData.
     */
    @POST("/documentapi/api/v1/exchanges/{id}/controls")
    fun postUsingPOST(
            @Path("id") id: String,
            @Body documentControl: DocumentControl
    ): Call<Uploaded>

    @POST("/documentapi/api/v1/exchanges/{id}/documents/validation")
    fun postUsingPOST1(
            @Path("id") id: String,
            @Body validation: Validation
    ): Call<Unit>

    @POST("/documentapi/api/v1/exchanges/{id}/documents")
    fun postUsingPOST2(
            @Path("id") id: String,
            @Body document: Document
    ): Call<String>

    /**
     * Reindexing returns TacheControlData, the same type that getUsingGET returns for a control.
     */
    @POST("/documentapi/api/v1/exchanges/{id}/reindex")
    fun postUsingPOST3(
            @Path("id") id: String,
            @Body reindex: Reindex
    ): Call<TacheControlData>

    /**
     * The only method here without a path id; it posts EneSettings to the bare exchanges path and
     * returns an Ene.
     */
    @POST("/documentapi/api/v1/exchanges")
    fun postUsingPOST4(
            @Body settings: EneSettings
    ): Call<Ene>

    /**
     * Sends the same EneSettings type as postUsingPOST4, but to a validation path, and returns no
     * body.
     */
    @POST("/documentapi/api/v1/exchanges/validation")
    fun postValidationUsingPOST(
            @Body eneSettings: EneSettings
    ): Call<Unit>

    @POST("/documentapi/api/v1/exchanges/{id}/documents/crypted")
    fun postWithCryptedExchangeIdUsingPOST(
            @Path("id") id: String,
            @Body document: Document
    ): Call<String>

    /**
     * Validates controls with a ValidationControles body, whereas putUsingPUT below targets a
     * single control by document rank and sends no body.
     */
    @PUT("documentapi/api/v1/exchanges/{id}/controls")
    fun putControlValidationUsingPUT(
            @Path("id") id: String,
            @Body dto: ValidationControles
    ): Call<Unit>

    @PUT("documentapi/api/v1/exchanges/{id}/controls/{documentrank}")
    fun putUsingPUT(
            @Path("id") id: String,
            @Path("documentrank") documentrank: Int
    ): Call<Unit>

    /**
     * Updates the exchange's document states from a DocumentsState body.
     */
    @PUT("documentapi/api/v1/exchanges/{id}/documents/states")
    fun putUsingPUT1(
            @Path("id") id: String,
            @Body documentsState: DocumentsState
    ): Call<Unit>

    /**
     * Sends an Offer for the exchange and returns a String; the offer state is read separately
     * through getExchangeOfferStateUsingGET.
     */
    @PUT("documentapi/api/v1/exchanges/{id}/offers")
    fun putUsingPUT2(
            @Path("id") id: String,
            @Body offer: Offer
    ): Call<String>

}
