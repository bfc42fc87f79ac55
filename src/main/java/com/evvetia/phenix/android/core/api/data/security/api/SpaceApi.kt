package com.evvetia.phenix.android.core.api.data.security.api

import com.evvetia.phenix.android.core.api.data.security.model.ChangeSpaceResponse
import com.evvetia.servau.securityapi.shared.rest.service.espace.io.ChangeSpaceJsonRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The request type is imported from a package outside this model package, and the call sets no
 * Authorization header of its own.
 */
interface SpaceApi {

     /**
      * This service is used to change the &#39;space&#39; of a user
      * @param request 
      * @return [Call]<[ChangeSpaceResponse]>
      */
    @POST("/securityapi/changeSpace")
    fun changeSpace(
        @Body request: ChangeSpaceJsonRequest
    ): Call<ChangeSpaceResponse>

}
