package com.evvetia.phenix.android.core.api.module.error

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Class used to parse error Json response from the back-end
 * and returns an [APIError] or [TechnicalErrorBody] instance
 */
class ApiErrorHandler(moshi: Moshi) : KoinComponent {

    /**
     * Resolved from Koin lazily on first use, not at construction.
     */
    private val monitor: TechnicalLogger by inject()

    private val adapter: JsonAdapter<APIError> = moshi.adapter(APIError::class.java)
    private val technicalErrorBodyAdapter: JsonAdapter<TechnicalErrorBody> = moshi.adapter(TechnicalErrorBody::class.java)

    /**
     * Parse Json error
     *
     * @param json error to parse
     * @return [APIError]
     */
    fun parseError(json: String): APIError? {
        // Any failure, such as malformed JSON or a missing required field, is logged with the raw
        // body and turned into null. A JSON null body also yields null.
        return try {
            adapter.fromJson(json)
        } catch (exception: Exception) {
            monitor.logE("Error while trying to parse error $json", exception)
            null
        }
    }

    /**
     * Parse Json error
     *
     * @param json error to parse
     * @return [TechnicalErrorBody]
     */
    fun parseTechnicalErrorBody(json: String): TechnicalErrorBody? {
        return try {
            technicalErrorBodyAdapter.fromJson(json)
        } catch (exception: Exception) {
            monitor.logE("Error while trying to parse technical error body $json", exception)
            null
        }
    }
}
