package com.evvetia.phenix.android.modules.fed.navigation.data

import com.evvetia.axolotl.android.anrlib.domain.ProfileSource
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.mobile.component.security.model.SSOData
import com.evvetia.phenix.android.modules.fed.navigation.domain.NavigationRepository
import com.evvetia.phenix.android.modules.fed.navigation.domain.SsoDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Implementation of [NavigationRepository] related to Cipher API.
 *
 * @property cipherAction the [ProfileSource] used to validate the token
 * @property monitor an helper for console logging
 */
internal class CipherRepository(
    private val cipherAction: ProfileSource,
    private val monitor: TechnicalLogger
) : NavigationRepository {

    /**
     * Validates the token of the client and emits the related SSO data,
     * or null when the validation failed.
     *
     * @param clientId the application client ID
     * @param token the token to validate
     *
     * @return the SSO data of the user
     */
    override fun validateToken(clientId: String, token: String?): Flow<SsoDataModel?> = flow {
        // Only the first value emitted by observeProfile is used, and collection stops after it.
        // The token is passed even when it is null.
        val profile = cipherAction.observeProfile(
            mapOf(
                "ICipherTechnicalModule.clientID" to clientId,
                "ICipherTechnicalModule.token" to token
            )
        ).first()
        when (profile) {
            is ApiCallResult.Error -> {
                monitor.logE("validateToken() failed")
                // Failure is emitted as a null value, so the flow still completes normally for
                // collectors.
                emit(null)
            }
            is ApiCallResult.Success<*> -> {
                monitor.logD("validateToken() succeed")
                // A Success whose body is null makes !! throw, so the flow fails instead of
                // emitting null.
                emit(
                    (profile.body as SSOData?)?.let {
                        SsoDataModel(
                            accessCode = it.accesscode,
                            accessToken = it.access_token,
                            efs = it.efs
                        )
                    }!!
                )
            }
        }
    }
}
