/*
 * Builds the user's profile from two remote calls made one after the other: the last
 * authentication record, then the client info for "me". Each call is turned into a flow, and its
 * first emission is cast to a success to read the body. The access date and the mapped civility
 * are combined into one model wrapped in a success Result.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.data.repository

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
import com.evvetia.phenix.android.core.api.data.person.model.Client
import com.evvetia.phenix.android.core.api.data.servau.api.ServauApi
import com.evvetia.phenix.android.core.api.data.servau.model.AccessHistoryItemResponse
import com.evvetia.phenix.android.modules.fed.menu.myprofile.data.mappers.CivilityMapper
import com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.model.UserProfileModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

class MyProfileRepositoryImpl(
    private val servauApi: ServauApi,
    private val clientsAPIPublicV2Api: ClientsAPIPublicV2Api
) : com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.MyProfileRepository {

    override suspend fun getUserProfile(): Result<UserProfileModel> {
        return try {
            // first() suspends until the flow's first value arrives. A result that is not Success
            // makes the cast on the next line throw ClassCastException, which the catch below
            // returns as a Failure.
            val lastAuthenticationResult = servauApi.lastAuthentication().toFlow().first()
            val lastAuthenticationResponse =
                (lastAuthenticationResult as ApiCallResult.Success<AccessHistoryItemResponse>).body
            // A null body or a null accessDate both give 0L.
            val accessDate = lastAuthenticationResponse?.accessDate ?: 0L

            // Runs only after the first call has finished, so any exception above skips this call
            // entirely.
            val clientResult = clientsAPIPublicV2Api.getInfosClientUsingGET("me").toFlow().first()
            val clientResponse = (clientResult as ApiCallResult.Success<Client>).body
            // infoCivility is null when the body or its infoCivilite is null, because the mapper
            // runs only on a non-null value.
            Result.Success(
                UserProfileModel(
                    infoCivility = clientResponse?.infoCivilite?.let { civilityResponse ->
                        CivilityMapper.map(civilityResponse)
                    },
                    accessDate = accessDate
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Catches every other Exception, so callers only ever get a Result; coroutine
            // cancellation is rethrown.
            Result.Failure(e.message, e)
        }
    }
}
