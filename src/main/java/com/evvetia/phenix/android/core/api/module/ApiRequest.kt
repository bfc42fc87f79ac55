/*
 * Runs one synchronous HTTP call for the HttpExecutor contract. The argument map must carry an
 * OkHttp Request and a Retrofit interface Class. That class, turned into a Koin qualifier, picks
 * which registered OkHttpClient sends the request. The Response comes back unread, and OkHttp
 * expects the caller to close it.
 */
package com.evvetia.phenix.android.core.api.module

import com.evvetia.axolotl.android.common.technicalcatalog.HttpExecutor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Http Executor : Get an OkHTTP client from Koin to build a request containing the query and execute it.
 */
class ApiRequest : HttpExecutor(), KoinComponent {
    override fun executeRequest(arguments: Map<String, Any?>): Response {
        // Both entries are type-checked before the casts below, so an absent or mistyped value
        // fails with IllegalArgumentException rather than a cast error.
        if (arguments["IApiRequestTechnicalModule.Request"] !is Request) {
            throw IllegalArgumentException("IApiRequestTechnicalModule.REQUEST - $PARAM_EXCEPTION")
        }
        if (arguments["IApiRequestTechnicalModule.ApiClass"] !is Class<*>) {
            throw IllegalArgumentException("IApiRequestTechnicalModule.API_CLASS - $PARAM_EXCEPTION")
        }

        val request = arguments["IApiRequestTechnicalModule.Request"] as Request
        val retrofitInterface = arguments["IApiRequestTechnicalModule.ApiClass"] as Class<*>
        val qualifier = RetrofitUtil.getQualifier(retrofitInterface)

        // Get an OkHTTP client with the qualifier of Api declared
        return ((this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope)
            .get<OkHttpClient>(OkHttpClient::class, qualifier, null)
            .newCall(request)
            .execute()
    }

    companion object {
        private const val PARAM_EXCEPTION = "First argument must be a Request, second one a Class<*>"
    }
}
