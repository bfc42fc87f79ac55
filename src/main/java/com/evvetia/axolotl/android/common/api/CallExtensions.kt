/*
 * Adapts Retrofit calls to coroutines while holding results back until the app is in the
 * foreground. enqueueWithLifecycle enqueues the call, maps the outcome to an ApiCallResult, and
 * either calls back at once or adds a lambda to the lifecycle observer's foreground callbacks.
 * toFlow suspends on that callback, quickCallApi reduces its result to Success or null, and
 * toResponseFlow bypasses all of this.
 */
package com.evvetia.axolotl.android.common.api

import com.evvetia.axolotl.android.common.implementations.ApplicationLifecycleObserver
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.technicalcatalog.CallbackRegistry
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers
import org.koin.java.KoinJavaComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Cold flow that enqueues the call on each collection and emits exactly one ApiCallResult,
 * possibly only after the app returns to the foreground; collect it at most once per Call, since
 * Retrofit rejects a second execution.
 */
fun <T> Call<T>.toFlow(): Flow<ApiCallResult<T>> = flow {
    emit(
        suspendCancellableCoroutine<ApiCallResult<T>> { continuation ->
            this@toFlow.enqueueWithLifecycle(
                onFailure = { failure -> continuation.resume(failure) },
                onSuccess = { success -> continuation.resume(success) }
            )
            // Cancelling the collector cancels the HTTP call; a callback firing afterwards resumes
            // an already cancelled continuation, which is ignored.
            continuation.invokeOnCancellation { this@toFlow.cancel() }
        }
    )
}

/**
 * Emits the raw Response, so non-2xx codes arrive as a normal Response, no foreground deferral
 * applies, and network failures are thrown to the collector.
 */
fun <T> Call<T>.toResponseFlow(): Flow<Response<T>> = flow { emit(this@toResponseFlow.awaitResponse()) }

/**
 * Suspends until the single result arrives and returns the Success, or null after the error is
 * logged.
 */
suspend fun <T> Call<T>.quickCallApi(monitor: TechnicalLogger, errorToLog: String): ApiCallResult.Success<T>? =
    toFlow().first().getSuccessOrLog(monitor, errorToLog)

fun <T> Call<T>.enqueueWithLifecycle(
    onFailure: (failure: ApiCallResult.Error) -> Unit,
    onSuccess: (success: ApiCallResult.Success<T>) -> Unit
) {
    // Looked up from the global Koin instance on every call, so Koin must be started with an
    // ApplicationLifecycleObserver before any request is enqueued.
    val applicationLifecycle = KoinJavaComponent.getKoin().get<ApplicationLifecycleObserver>()

    enqueue(
        object : Callback<T> {

            override fun onFailure(call: Call<T>, throwable: Throwable) {
                Headers.Builder().build()
                val failure =
                    ApiCallResult.Error(
                        ApiResult.ApiErrorDetail("Internal error occurred. Maybe there is no internet connection.", throwable)
                    )
                // Transport failures with no HTTP response are delivered now only in the
                // foreground; otherwise the same Error fires once the app comes back.
                if (applicationLifecycle.isApplicationForeground()) {
                    onFailure(failure)
                } else {
                    QuickMonitorLogging.logD("Application is in background, deffer the failure $throwable to be called")
                    applicationLifecycle.foregroundObservers.callbacks += CallbackRegistry.Lambda {
                        QuickMonitorLogging.logD("Application is back foreground, the failure $throwable could be triggered")
                        onFailure(failure)
                    }
                }
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                // isSuccessful means a 2xx status, yet the body may still be null, for example on
                // a 204.
                if (response.isSuccessful) {
                    val success = ApiCallResult.Success(
                        headers = response.headers(),
                        body = response.body(),
                        code = response.code()
                    )
                    if (applicationLifecycle.isApplicationForeground()) {
                        onSuccess(success)
                    } else {
                        QuickMonitorLogging.logD("Application is in background, deffer the success trigger ${response.body()}")
                        applicationLifecycle.foregroundObservers.callbacks += CallbackRegistry.Lambda {
                            QuickMonitorLogging.logD("Application is back foreground, the success trigger ${response.body()} could continue")
                            onSuccess(success)
                        }
                    }
                } else {
                    // The error body is read into the error code right away, because a response body
                    // can be consumed only once.
                    val failure = ApiCallResult.Error(
                        ApiResult.HttpError(
                            response.errorBody()?.string(),
                            response.message(),
                            response.code()
                        )
                    )
                    if (applicationLifecycle.isApplicationForeground()) {
                        onFailure(failure)
                        // The error body is closed only after onFailure returns, so a deferred
                        // failure keeps it open until the foreground lambda runs.
                        response.errorBody()?.close()
                    } else {
                        QuickMonitorLogging.logD("Application is in background, deffer the failure ${response.errorBody()} to be called")
                        applicationLifecycle.foregroundObservers.callbacks += CallbackRegistry.Lambda {
                            QuickMonitorLogging.logD("Application is back foreground, the failure ${response.errorBody()} could be triggered")
                            onFailure(failure)
                            response.errorBody()?.close()
                        }
                    }
                }
            }
        }
    )
}
