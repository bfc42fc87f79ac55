package com.evvetia.phenix.android.core.api.data.cashback.api

import com.evvetia.phenix.android.core.api.data.cashback.model.ProviderDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * getAvailableRewards always sends both query parameters, and acceptCachedValues goes out as
 * "true" or "false". getOrCreateProviderProUuid may create the provider, so repeating that GET is
 * not free of side effects.
 */
interface ProvidersApi {
    /**
     * Accède aux rewards selon différents filtres
     * @return [Call]<[ProviderDto]>
     */
    @GET("/cashback/api/v1/persons/{idPerson}/providers/{name}/rewards")
    fun getAvailableRewards(@Path(
      	value = "idPerson"
      ) idPerson: String, @Path(
      	value = "name"
      ) name: String, @Query(
      	value = "rewardStatus"
      ) rewardStatus: String, @Query(
      	value = "acceptCachedValues"
      ) acceptCachedValues: Boolean): Call<ProviderDto>

    /**
     * fournit la description du fournisseur de reward demandé, ou le cree au besoin
     * @return [Call]<[ProviderDto]>
     */
    @GET("/cashback/api/v1/persons/{idPerson}/providers/{name}")
    fun getOrCreateProviderProUuid(@Path(
      	value = "idPerson"
      ) idPerson: String, @Path(
      	value = "name"
      ) name: String): Call<ProviderDto>
}
