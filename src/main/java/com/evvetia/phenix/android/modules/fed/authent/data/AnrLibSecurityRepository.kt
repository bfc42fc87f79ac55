/*
 * Adapts SecureStorage onto an EnrollmentSource by passing every argument as a map keyed by
 * "IAuthenticationTechnical.*" strings. The synchronous setters and getters run through
 * executeSafely. It logs any Throwable and returns null, so a caller cannot tell a missing value
 * from a failure. The Flow methods each wrap a source flow in a cold flow: an upstream exception
 * is caught and re-emitted as ApiCallResult.Error, each Error is passed to describe and then
 * mapped to null or a ContractSpaceResult, and each Success body is forwarded. Moshi is used only
 * to parse the error body returned by checkUser.
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.anrlib.domain.CheckUser
import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.ApiResult
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.authent.domain.CheckUserResponseError
import com.evvetia.phenix.android.modules.fed.authent.domain.ContractSpaceResult
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SecureStorage
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * monitor and securityAction are internal rather than private, so other code in the same module
 * can reach them directly.
 */
class AnrLibSecurityRepository(
    private val moshi: Moshi,
    internal val monitor: TechnicalLogger,
    internal val securityAction: EnrollmentSource
) : SecureStorage {

    override fun setHasAccess(hasAccess: Boolean) {
        monitor.logD("setHasAccess($hasAccess)")
        // The value returned by saveToken is discarded, and a throw from it is only logged, so the
        // caller gets no signal that the save failed.
        executeSafely("setHasAccess") {
            securityAction.saveToken(
                mapOf(
                    "IAuthenticationTechnical.hasAccess" to hasAccess
                )
            )
        }
    }

    override fun setSeed(accessCode: String) {
        monitor.logD("setSeed($accessCode)")
        // The access code goes under the login key, and any failure is logged and swallowed as in
        // setHasAccess.
        executeSafely("setSeed") {
            securityAction.clearToken(
                mapOf(
                    "IAuthenticationTechnical.login" to accessCode
                )
            )
        }
    }

    override fun readPin(accessCode: String): String? {
        monitor.logD("getSeed($accessCode)")
        // Returns whatever getPhoneNumber yields for the login key, or null when that call throws.
        return executeSafely("setSeed") {
            securityAction.getPhoneNumber(
                mapOf("IAuthenticationTechnical.login" to accessCode)
            )
        }
    }

    override fun getAlias(accessCode: String): String? {
        monitor.logD("getBiometricHash($accessCode)")
        // Returns null both when getEnrollmentToken has no value and when it throws.
        return executeSafely("getBiometricHash") {
            securityAction.getEnrollmentToken(
                mapOf("IAuthenticationTechnical.login" to accessCode)
            )
        }
    }

    override fun startEnrollmentProcess(callback: () -> Unit, failureCallback: () -> Unit) {
        monitor.logD("startEnrollmentProcess()")
        // This call is not wrapped by executeSafely, so a throw from scheduleRetry reaches the
        // caller. The two callbacks travel inside the map, with isDuringAuthentication fixed to
        // true.
        securityAction.scheduleRetry(
            mapOf(
                "IAuthenticationTechnical.callback" to callback,
                "IAuthenticationTechnical.failureCallback" to failureCallback,
                "IAuthenticationTechnical.isDuringAuthentication" to true
            )
        )
    }

    /**
     * Cold flow: each collection calls contractChangeSpace again. It emits the body on success and
     * null on any error.
     */
    override fun fetchSecret(contractNumber: String): Flow<Boolean?> = flow {
        monitor.logD("contractChangeSpace($contractNumber)")
        securityAction.contractChangeSpace(
            mapOf(
                "IAuthenticationTechnical.contractNumber" to contractNumber
            )
        ).catch {
            okhttp3.Headers.headersOf()
            emit(ApiCallResult.Error(ApiResult.ApiErrorDetail(it.message, it)))
        }.collect {
            // The Boolean cast sits downstream of catch, so a Success body of another type throws
            // ClassCastException out of this flow.
            when (it) {
                is ApiCallResult.Success<*> -> emit(it.body as Boolean?)
                is ApiCallResult.Error -> {
                    it.describe("contractChangeSpace")
                    emit(null)
                }
            }
        }
    }

    /**
     * Forwards the Success body untyped and emits null for every error, so collectors must check
     * the type themselves.
     */
    override fun observeEnrolmentStatus(): Flow<Any?> = flow {
        securityAction.accesAbonnement(emptyMap()).catch {
            okhttp3.Headers.headersOf()
            emit(ApiCallResult.Error(ApiResult.ApiErrorDetail(it.message, it)))
        }.collect {
            when (it) {
                is ApiCallResult.Success<*> -> emit(it.body)
                is ApiCallResult.Error -> {
                    it.describe("contractChangeSpace")
                    emit(null)
                }
            }
        }
    }

    /**
     * Same catch-and-map pattern as observeEnrolmentStatus; a null emission means the revoke
     * failed or raised an exception.
     */
    override fun revokeEnrollment(): Flow<Any?> = flow {
        securityAction.revokeEnrollment(emptyMap()).catch {
            okhttp3.Headers.headersOf()
            emit(ApiCallResult.Error(ApiResult.ApiErrorDetail(it.message, it)))
        }.collect {
            when (it) {
                is ApiCallResult.Success<*> -> emit(it.body)
                is ApiCallResult.Error -> {
                    it.describe("contractChangeSpace")
                    emit(null)
                }
            }
        }
    }

    override fun observeSecret(accessCode: String): Flow<ContractSpaceResult> = flow {
        monitor.logD("checkUser()")
        monitor.logD("Look for RSA keys in another installed app and update it locally, will do nothing if keys already exists")
        // Runs once per collection, before checkUser is subscribed, and outside the catch
        // below, so a throw here ends the flow.
        securityAction.resetEnrollment(mapOf("IAuthenticationTechnical.login" to accessCode))
        securityAction.checkUser(emptyMap()).catch {
            okhttp3.Headers.headersOf()
            emit(ApiCallResult.Error(ApiResult.ApiErrorDetail(it.message, it)))
        }.collect {
            when (it) {
                is ApiCallResult.Success<*> -> {
                    // The body must be a CheckUser or null, or the cast throws out of the flow.
                    emit(ContractSpaceResult.Success(it.body as CheckUser?))
                }
                is ApiCallResult.Error -> {
                    it.describe("checkUser")
                    // The error message is treated as a JSON body. A null message skips parsing
                    // and ends in Loading.
                    val errorMessageBody = it.error.message
                    val errorFailure: CheckUserResponseError? = if (errorMessageBody != null) {
                        try {
                            // Any parse failure, whether malformed JSON, a shape mismatch or
                            // another exception, gives null and is logged at debug level only.
                            moshi.adapter(CheckUserResponseError::class.java)
                                .fromJson(errorMessageBody)
                        } catch (e: JsonDataException) {
                            monitor.logD("checkUser cannot parse error message as CheckUserResponseError, consider ApiCallResult as CheckUserModel.Error")
                            null
                        } catch (se: JsonEncodingException) {
                            monitor.logD("checkUser fromJson calls throws JsonEncodingException, consider ApiCallResult as CheckUserModel.Error")
                            null
                        } catch (io: IOException) {
                            monitor.logD("checkUser fromJson calls throws IOException, consider ApiCallResult as CheckUserModel.Error")
                            null
                        } catch (e: Exception) {
                            monitor.logD("checkUser throws unknown Exception, consider ApiCallResult as CheckUserModel.Error")
                            null
                        }
                    } else {
                        null
                    }
                    emit(
                        when {
                            // Worked case: a parsed error whose exception code is 109 emits
                            // Failure. A code of 500, a missing exception, an unparseable body or
                            // a null message all emit Loading instead.
                            errorFailure?.exception?.code == 109 -> ContractSpaceResult.Failure
                            else -> ContractSpaceResult.Loading
                        }
                    )
                }
            }
        }
    }

    /**
     * Emits the raw biometry status body on success and null on any error.
     */
    override fun getBiometryStatus(): Flow<Any?> = flow {
        securityAction.getBiometryStatus(emptyMap()).catch {
            okhttp3.Headers.headersOf()
            emit(ApiCallResult.Error(ApiResult.ApiErrorDetail(it.message, it)))
        }.collect {
            when (it) {
                is ApiCallResult.Success<*> -> emit(it.body)
                is ApiCallResult.Error -> {
                    it.describe("getBiometryStatus")
                    emit(null)
                }
            }
        }
    }

    /**
     * Catches Throwable, which includes Errors, not just Exceptions. A null result also occurs
     * when block itself returns null, so callers cannot tell the two cases apart.
     */
    fun <T> executeSafely(operation: String, block: () -> T): T? {
        return try {
            block()
        } catch (e: Throwable) {
            monitor.logE("An error occured while trying to $operation")
            // The stack trace is rendered into a string so that logE receives the whole trace as a
            // single message.
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            // Flushes the PrintWriter so that everything written to it has reached the
            // StringWriter before it is read.
            pw.flush()
            monitor.logE(sw.toString())
            null
        }
    }
}
