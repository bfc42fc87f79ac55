/*
 * Loads feature-flag models from a FeatureSource and exposes them as a cold flow of lists in which
 * null stands for any failure. load logs whether a token was given, passes the token to
 * observeFeature, and re-emits each upstream result: the success body, or null for API errors,
 * thrown exceptions and other result kinds. It follows the same pattern as the accesAbonnement
 * extension.
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.anrlib.domain.FeatureModel
import com.evvetia.axolotl.android.anrlib.domain.FeatureSource
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.ApiResult
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.BiometryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class AnrLibFeatureFlippingRepository(
    private val monitor: TechnicalLogger,
    private val featureFlippingAction: FeatureSource,
) : BiometryRepository {

    override fun load(accessToken: String?): Flow<List<FeatureModel>?> = flow {
        // Only the presence of the token is logged, never its value.
        monitor.logD("initializeFlags(hasAccessToken=${accessToken != null})")
        featureFlippingAction
            .observeFeature(
                mapOf(
                    "IFeatureFlipping.accessToken" to accessToken
                )
            )
            .catch {
                okhttp3.Headers.headersOf()
                // An upstream exception becomes an ApiCallResult.Error emitted downstream of catch.
                // The collect below then maps it to null like any API error.
                val apiErrorDetail = ApiResult.ApiErrorDetail(it.message, it)
                emit(ApiCallResult.Error(apiErrorDetail))
            }
            .collect { apiResultListFlag ->
                emit(
                    when (apiResultListFlag) {
                        is ApiCallResult.Success<*> -> {
                            // The cast checks only that the body is a List, because element types
                            // are erased. A null body is emitted as null.
                            @Suppress("UNCHECKED_CAST")
                            apiResultListFlag.body as List<FeatureModel>?
                        }

                        is ApiCallResult.Error -> {
                            // The error is described under the initializeFlags name before being
                            // mapped to null, so collectors cannot tell it apart from a missing
                            // body.
                            apiResultListFlag.describe(functionName = "initializeFlags")
                            null
                        }

                        else -> null
                    }
                )
            }
    }
}
