/*
 * Intercepts OkHttp calls and replaces each response with mock JSON chosen by matching the request
 * against the Retrofit interface apiClass. The base URL from the configuration is stripped so the
 * rest of the path can be compared with the annotation paths. RetrofitTypeUtils then resolves the
 * declared body type, and MockGenerator supplies either a saved resource or random data serialized
 * by Gson. The real request still goes through the chain, and only its status, message, body and
 * content type are overwritten.
 */
package com.evvetia.phenix.android.core.api.module.mock

import android.content.Context
import com.evvetia.phenix.android.core.functionalcatalog.ConfigurationProvider
import com.google.gson.GsonBuilder
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Mock client that is able parse definition and return respective mock file data
 */
class MockedInterceptor(
    private val apiClass: Class<*>,
    private val context: Context,
    private val coreConfigurationRepository: ConfigurationProvider
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestUrl = chain.request().url.toUri().toString()
        val requestMethod = chain.request().method

        // replace removes the base URL wherever it appears, not only at the start.
        val url = requestUrl.replace(coreConfigurationRepository.getConfiguration().baseUrl, EMPTY)
        val expectedTypeResultFromUri =
            RetrofitTypeUtils.getExpectedTypeResultFromUri(apiClass, url, requestMethod)
        // When no interface method matches, the type is null and the body falls back to {}.
        val fileContent = expectedTypeResultFromUri?.run {
            MockGenerator.getSavedMock(context, expectedTypeResultFromUri)
                ?: GsonBuilder().create().toJson(MockGenerator.createRandomMock(expectedTypeResultFromUri))
        } ?: EMPTY_JSON

        val response = chain.proceed(chain.request())
        // The network body is closed before it is replaced, so its underlying resources are
        // released.
        response.body?.close()
        return response.newBuilder()
            .code(SUCCESS_CODE)
            .message(fileContent)
            .body(fileContent.toByteArray().toResponseBody(MEDIA_TYPE.toMediaType()))
            .header(CONTENT_TYPE_HEADER_NAME, MEDIA_TYPE)
            .build()
    }

    companion object {
        //region constants
        private const val SUCCESS_CODE = 200
        private const val CONTENT_TYPE_HEADER_NAME = "content-type"
        private const val MEDIA_TYPE = "application/json"

        private const val EMPTY_JSON = "{}"

        private const val EMPTY = ""
        //endregion
    }
}
