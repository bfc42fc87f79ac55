package com.evvetia.phenix.android.modules.fed.authent.data.xcanal

import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.anrlib.domain.HomeSource
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.ApiResult
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.commons.android.anrlib.push.CrossCanalValidationNotificationData
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationError
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationErrorReason
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationState
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.XCanalAuthenticationApi
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.AuthenticationNotificationDataModel
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.ValidationNotificationDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.Headers

/**
 * Implements XCanalAuthenticationApi by sending each cross-canal call through xCanalAction. Parameters
 * go in a map keyed by "IValidationCrossCanalTechnicalModule." plus the parameter name, and every
 * result is turned into a single emitted value.
 */
internal class XCanalRepository(
    val monitor: TechnicalLogger,
    val authentAction: FeatureRepository,
    internal val xCanalAction: HomeSource
) : XCanalAuthenticationApi {

    /**
     * Deletes a cross-canal operation
     * @param operationId : api parameter operationId
     * @param accessCode : api parameter accessCode
     */
    override fun cancelOperation(operationId: String?, accessCode: String?): Flow<Boolean?> = flow {
        // Missing arguments emit null without calling the source, while a failed call emits false.
        // Callers cannot tell a missing argument from an unexpected result type, which also gives
        // null.
        if (operationId == null || accessCode == null) {
            emit(null)
            return@flow
        }

        // first() keeps only the first emission and cancels the source after it.
        val results = xCanalAction.observeHome(
            mapOf(
                "IValidationCrossCanalTechnicalModule.operationId" to operationId,
                "IValidationCrossCanalTechnicalModule.accessCode" to accessCode
            )
        ).catch {
            // The catch turns an upstream exception into an ApiCallResult.Error, so first() gets a
            // value instead of rethrowing. A source that completes without emitting still makes
            // first() throw NoSuchElementException.
            Headers.headersOf()
            emit(
                ApiCallResult.Error(
                    error = ApiResult.ApiErrorDetail(
                        it.message,
                        it
                    )
                )
            )
        }.first()

        emit(
            when (results) {
                is ApiCallResult.Success<*> -> {
                    true
                }
                is ApiCallResult.Error -> {
                    false
                }
                else -> null
            }
        )
    }

    /**
     * Biometry enrollment for smartphone user
     * @param accessCode : api parameter accessCode
     * @param biometryHash : api parameter biometryHash
     * @param authenticationData : api parameter data
     */
    override fun validateBiometry(
        accessCode: String,
        biometryHash: String?,
        authenticationData: AuthenticationNotificationDataModel
    ): Flow<AuthenticationModel> =
        ConnectXCanalBiometryFlow(this, accessCode, biometryHash, authenticationData).connect()

    /**
     * mCode enrollment for smartphone user
     * @param accessCode : api parameter accessCode
     * @param mcode : mCode code
     * @param authenticationData : api parameter data
     */
    override fun validateMcode(
        accessCode: String,
        mcode: String,
        authenticationData: AuthenticationNotificationDataModel
    ): Flow<AuthenticationModel> =
        ConnectXCanalMCodeFlow(this, accessCode, mcode, authenticationData).connect()

    /**
     * confirm customer operation by Biometry
     * @param accessCode : api parameter accessCode
     * @param sensitiveOperation : api parameter data
     */
    override fun validateOperationBiometry(
        accessCode: String,
        sensitiveOperation: ValidationNotificationDataModel
    ): Flow<AuthenticationModel> =
        SensitiveOperationXCanalBiometryFlow(accessCode, sensitiveOperation, this).connect()

    /**
     * confirm customer operation by mCode
     * @param accessCode : api parameter accessCode
     * @param mcode : mCode code
     * @param sensitiveOperation : api parameter data
     */
    override fun validateOperationMcode(
        accessCode: String,
        mcode: String,
        sensitiveOperation: ValidationNotificationDataModel
    ): Flow<AuthenticationModel> = flow {
        val results = xCanalAction.observeFooter(
            mapOf(
                "IValidationCrossCanalTechnicalModule.accessCode" to accessCode,
                "IValidationCrossCanalTechnicalModule.mCode" to mcode,
                "IValidationCrossCanalTechnicalModule.data" to sensitiveOperation.toNotificationData()
            )
        ).catch {
            Headers.headersOf()
            emit(
                ApiCallResult.Error(
                    error = ApiResult.ApiErrorDetail(
                        it.message,
                        it
                    )
                )
            )
        }.first()
        emit((results as ApiCallResult<*>).toAuthentResult())
    }

    /**
     * Fetches the data of the operation to validate
     * @param pathId : api parameter pathId
     * @param is3DS : api parameter is3DS
     */
    override fun sensitiveOperationXCanalOperationData(pathId: String?, is3DS: Boolean) = flow {
        // A missing pathId emits null without a call, the same value as a failed fetch.
        if (pathId == null) {
            emit(null)
            return@flow
        }

        val results = xCanalAction.observeMenu(
            mapOf(
                "IValidationCrossCanalTechnicalModule.pathId" to pathId,
                "IValidationCrossCanalTechnicalModule.is3DS" to is3DS
            )
        ).catch {
            Headers.headersOf()
            emit(
                ApiCallResult.Error(
                    error = ApiResult.ApiErrorDetail(
                        it.message,
                        it
                    )
                )
            )
        }.first()

        emit(
            when (results) {
                is ApiCallResult.Success<*> -> {
                    // A success with no body also yields null, so null covers every outcome where
                    // no data is available.
                    (results.body as CrossCanalValidationNotificationData?)?.toDomainModel()
                }
                is ApiCallResult.Error -> {
                    // The error is only logged here, and callers receive null rather than the
                    // error.
                    results.describe("sensitiveOperationXCanalOperationData")
                    null
                }
                else -> null
            }
        )
    }

    /**
     * Shared by the enrollment and confirmation calls so they report results the same way.
     */
    companion object {

        // Error codes are matched against the error message; no match leaves the error code empty
        internal fun ApiCallResult<*>.toAuthentResult() =
            when (this) {
                is ApiCallResult.Success -> {
                    // Confirmations also report ENROLL_SUCCESS, since all four operations share
                    // this mapping.
                    AuthenticationModel(AuthenticationState.SUCCESS, 0)
                }

                is ApiCallResult.Error -> {
                    // Needs an exact match between a code and the message text; a null or reworded
                    // message leaves errorCode null.
                    val errorCode = AuthenticationError.values()
                        .firstOrNull { it.code == this.error.message }
                    // Every operation mapped here, mCode ones included, logs under this one tag.
                    this.describe("sensitiveOperationXCanalBiometry")
                    AuthenticationModel(
                        AuthenticationState.FAILURE,
                        if (errorCode != null) AuthenticationErrorReason.INVALID else 0
                    )
                }

                else -> {
                    // Any other result falls back to the first declared error code, so reordering
                    // the AuthenticationErrorCode constants changes what is reported here.
                    AuthenticationModel(
                        AuthenticationState.FAILURE,
                        AuthenticationErrorReason.INVALID
                    )
                }
            }
    }
}
