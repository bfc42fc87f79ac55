/*
 * Implements SessionRepository by building one helper object per operation and handing it this
 * repository, so the helper can reach the logger, both action sources and the clients API.
 * Password and m-code logins return the helper's own flow, and biometry login returns a
 * collector's status flow. Session, logout and enrollment checks wrap the helper's invoke in a
 * cold flow builder. Token revocation and access-token reads are direct synchronous calls on the
 * feature repository. toAuthenticationFailure is the shared error mapping the helpers can call.
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.anrlib.domain.getDefaultLabel
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationError
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationErrorReason
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class AuthenticationRepository(
    val monitor: TechnicalLogger,
    val authentAction: FeatureRepository,
    val securityAction: EnrollmentSource,
    val clientsAPIPublicV2Api: ClientsAPIPublicV2Api
) : SessionRepository {

    /**
     * Maps an optional API error to a failure model. The reason is INVALID only when the error
     * message equals the code of some AuthenticationError, otherwise 0, so a null receiver or an
     * unknown message both give reason 0.
     */
    fun ApiCallResult.Error?.toAuthenticationFailure(calledFrom: String)
            : AuthenticationModel {
        var code: AuthenticationError? = null
        if (this != null) {
            val errorMessage = this.error.message
            code = AuthenticationError.values().firstOrNull { it.code == errorMessage }
        }
        val result = AuthenticationModel(
            AuthenticationModel.ACTION_FAILURE,
            if (code != null) AuthenticationErrorReason.INVALID else 0
        )
        // Logging runs after the model is built, so it never affects the returned reason; without
        // an error object, only a generic line naming calledFrom is logged.
        this?.describe(calledFrom)
            ?: run { monitor.logE("An error occured while $calledFrom") }
        return result
    }

    override fun revokeToken() {
        // Revocation is done by refreshing the feature repository with an empty parameter map.
        authentAction.refresh(emptyMap())
        monitor.logD("revokeToken()")
    }

    override fun connectPassword(
        accessCode: String,
        password: String
    ): Flow<AuthenticationModel> =
        ConnectPasswordFlow(
            repository = this,
            login = accessCode,
            password = password
        ).invoke()

    override fun connectMCode(
        accessCode: String,
        mcode: String
    ): Flow<AuthenticationModel> =
        ConnectMCodeFlow(
            repository = this,
            login = accessCode,
            mcode = mcode
        ).invoke()

    /**
     * Wrapping invoke in flow { } defers all work until collection, and each new collector runs
     * the helper again; logout and userHasValidEnrollment follow the same pattern.
     */
    override fun observeSession(accessCode: String): Flow<Boolean> =
        SendPublicKeyFlow(
            repository = this,
            login = accessCode
        ).let { flow { it.invoke(this) } }

    override fun logout(): Flow<String?> =
        GetUserExternalIdFlow(repository = this)
            .let { flow { it.invoke(this) } }

    /**
     * Unlike the other operations, the collector is constructed as soon as this method is called,
     * and its status property is returned.
     */
    override fun connectBiometry(
        accessCode: String,
        biometryHash: String?
    ): Flow<AuthenticationModel> =
        ConnectBiometryCollector(
            repository = this,
            login = accessCode,
            biometryHash = biometryHash
        ).status

    override fun userHasValidEnrollment(accessCode: String): Flow<Boolean?> =
        UserHasValidEnrollmentFlow(
            repository = this,
            accessCode = accessCode
        ).let { flow { it.invoke(this) } }

    /**
     * Returns whatever getDefaultLabel yields, null included; the debug log does not include the
     * token.
     */
    override fun getAccessToken(): String? {
        val accessToken = authentAction.getDefaultLabel()
        monitor.logD("getAccessToken()")
        return accessToken
    }

}
