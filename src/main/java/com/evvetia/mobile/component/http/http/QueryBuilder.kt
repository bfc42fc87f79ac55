/*
 * Builds HTTP requests through a fluent builder and runs them with OkHttp. Builder calls write
 * into one mutable template, QueryImpl in queryOnBuild, and build() checks that template and
 * returns a clone, so a built query does not change when the builder is edited later. execute()
 * fires the BeforeAsyncTask callbacks on the calling thread and then runs syncExecute on an
 * AsyncTask worker. syncExecute either replays a mock response or sends the request through an
 * OkHttpClient held in a companion object, which any caller can reconfigure. The response body is
 * checked for an "exception" or "apiException" JSON member, the outcome goes to the Success,
 * Failure or NoInternet callbacks, and the finally block fires EndTransaction. newDefault seeds
 * each builder with client identification headers taken from AndroidHttpLib's context.
 */
package com.evvetia.mobile.component.http.http

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Build

import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils
import com.evvetia.mobile.component.http.AndroidHttpLib
import com.evvetia.mobile.component.http.exceptions.APIException
import com.evvetia.mobile.component.http.http.events.BeforeAsyncTaskEvent
import com.evvetia.mobile.component.http.http.events.BeginTransactionEvent
import com.evvetia.mobile.component.http.http.events.Callback
import com.evvetia.mobile.component.http.http.events.CallbackList
import com.evvetia.mobile.component.http.http.events.EndTransactionEvent
import com.evvetia.mobile.component.http.http.events.FailureEvent
import com.evvetia.mobile.component.http.http.events.NoInternetEvent
import com.evvetia.mobile.component.http.http.events.QueryEventType
import com.evvetia.mobile.component.http.http.events.SuccessEvent
import com.evvetia.mobile.component.http.mock.events.MockSuccessEvent
import com.evvetia.mobile.component.http.model.OauthToken
import com.evvetia.domi.commons.api.shared.beans.Constants
import com.evvetia.mobile.component.http.utils.IoUtils
import com.evvetia.mobile.component.http.utils.UrlUtil
import com.evvetia.mobile.component.http.utils.application.ApplicationUtils
import com.evvetia.mobile.component.http.utils.device.DeviceUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URI
import java.net.URLEncoder
import java.net.UnknownHostException
import java.text.Normalizer
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLPeerUnverifiedException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.apache.commons.lang.StringUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

open class QueryBuilder {

    /**
     * Holds a name-to-values parameter map that serves two purposes: the query string for GET
     * requests, and the body of form POSTs through call(). It is deep-copied whenever its owning
     * query is cloned.
     */
    class QueryParamBuilder internal constructor() : Callable<InputStream>, Cloneable {

        /**
         * Names may be null and each name keeps every value added for it. Because this is a
         * HashMap, the output order follows hash iteration rather than insertion order.
         */
        private val params: MutableMap<String?, MutableList<String?>> = HashMap()

        /**
         * Copies each value list so that params added to the builder after build() do not appear
         * in queries already built.
         */
        public override fun clone(): Any {
            val copy = QueryParamBuilder()
            params.forEach { (name, valuesForName) ->
                copy.params[name] = ArrayList(valuesForName)
            }
            return copy
        }

        /**
         * getEntity reads this stream, so a form POST body is exactly the encoded query string as
         * UTF-8 bytes (Kotlin's toByteArray default).
         */
        override fun call(): InputStream {
            return ByteArrayInputStream(getQueryString().toByteArray())
        }

        /**
         * Duplicates are kept. Calling addParam("a","1") twice produces "a=1&a=1".
         */
        fun addParam(name: String?, value: String?) {
            var valuesForName = params[name]
            if (valuesForName == null) {
                valuesForName = ArrayList()
                params[name] = valuesForName
            }
            valuesForName.add(value)
        }

        /**
         * Only the value is URL-encoded; the name is appended raw. Each pair gets a leading '&'
         * and the first one is stripped afterwards. For example, q=["a b"] and id=["7"] give
         * "q=a+b&id=7" in map order, and an empty map gives an empty string.
         */
        @Throws(Exception::class)
        fun getQueryString(): String {
            val sb = StringWriter()
            with (sb) {
                params.forEach {
                    name, valuesForName ->
                    valuesForName.forEach {
                        value ->
                        append('&')
                        append(name)
                        append('=')
                        append(URLEncoder.encode(value, "utf-8"))
                    }
                }
            }
            return sb.toString().removePrefix("&")
        }

    }

    enum class HttpMethod {
        HEAD,
        GET,
        POST,
        PUT,
        DELETE,
        PATCH;

        companion object {

            /**
             * The match is exact and case-sensitive. Any other string, such as "get" or "OPTIONS",
             * falls back to POST.
             */
            @JvmStatic
            fun getHttpMethodFromString(method: String): HttpMethod =
                when(method) {
                    "HEAD" -> HEAD
                    "GET" -> GET
                    "POST" -> POST
                    "PUT" -> PUT
                    "PATCH" -> PATCH
                    "DELETE" -> DELETE
                    else -> POST
                }
        }

    }

    /**
     * Holds everything a builder configured and executes it. Each build() hands out its own clone,
     * so one template can yield several independent queries.
     */
    class QueryImpl: Query, Cloneable {

        /**
         * The back-reference to the creating builder is set by newDefault. clone copies the
         * reference rather than the builder.
         */
        internal var builder: QueryBuilder? = null
        internal var context: Context? = null
        internal var url: String? = null
        internal var httpMethod: HttpMethod? = HttpMethod.GET
        internal var responseType: Class<*>? = null
        internal var requestPayload: Callable<InputStream>? = QueryParamBuilder()
        /**
         * Maps header name to its values. getHeader and the builder's header(name) read only the
         * first element, and lookups are case-sensitive.
         */
        internal var headers: MutableMap<String, Array<String>> = HashMap()
        /**
         * Callback lists are created lazily per event type by getCallbacks, so registering a
         * callback on the template means clones carry copies of it.
         */
        private var callbacks: MutableMap<QueryEventType, CallbackList> = HashMap()

        /**
         * Guards execute() against a second run. clone resets this flag, so each built copy can be
         * executed once.
         */
        private var executed = false

        /**
         * Set by mockSuccessQuery. syncExecute then reports Success from a synthetic response
         * without touching the network.
         */
        internal var mockSuccess = false

        /**
         * Header arrays, callback lists and a QueryParamBuilder payload are copied. Context,
         * builder, responseType and any other Callable payload are shared, so a raw InputStream
         * payload is the same stream object in every clone.
         */
        public override fun clone(): Any {
            val copy = QueryImpl()
            copy.builder = builder
            copy.context = context
            copy.httpMethod = httpMethod
            copy.url = url
            copy.mockSuccess = mockSuccess
            copy.headers = HashMap()
            for ((key, value) in headers) {
                copy.headers[key] = value.copyOf()
            }
            copy.responseType = responseType
            copy.callbacks = HashMap()
            for ((key, value) in callbacks) {
                copy.callbacks[key] = value.clone() as CallbackList
            }
            if (requestPayload is QueryParamBuilder) {
                copy.requestPayload = (requestPayload as QueryParamBuilder).clone() as QueryParamBuilder
            } else {
                copy.requestPayload = requestPayload
            }

            copy.executed = false
            return copy
        }

        /**
         * A second call throws IllegalStateException. The BeforeAsyncTask callbacks finish on the
         * caller's thread before the task starts, and every later event comes from syncExecute
         * inside doInBackground. The returned task lets the caller cancel or wait on it.
         */
        override fun execute(): AsyncTask<Void, Void, Void> {
            if (executed)
                throw IllegalStateException("This query has already been executed.")
            executed = true
            getCallbacks(QueryEventType.BeforeAsyncTask).executeFor(context, BeforeAsyncTaskEvent(this))
            val asyncTask = object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    syncExecute()
                    return null
                }
            }
            asyncTask.execute()
            return asyncTask
        }

        /**
         * Blocks until all callbacks have run and can be called directly on a worker thread; it
         * does not check or set the executed flag. The order is BeginTransaction, then the
         * connectivity check, then a mock or network response, then the API-exception scan, then
         * Success or Failure, and finally EndTransaction.
         */
        fun syncExecute() {
            var success = false
            try {
                /*
                 * Mock mode : no HTTP connection performed
                 */
                if (mockSuccess) {
                    // Skips BeginTransaction and the connectivity check. The finally block below
                    // still fires EndTransaction.
                    Timber.d("mock http transaction")
                    getCallbacks(QueryEventType.Success).executeFor(getContext(),
                        MockSuccessEvent(QueryImpl(),"mockedResponse", null, createOkHttp3MockedResponse()))
                    return
                }
                // When mock factories are registered, the offline check is skipped because a mock
                // may answer without a network.
                val mockFactories = ApplicationUtils.mockFactories
                val hasMocks = mockFactories != null && !mockFactories.isEmpty()
                /*
                 * Begin HTTP transaction
                 */
                Timber.d("begin http transaction")
                // Fires before the connectivity check, so a query that ends in NoInternet still
                // produces both a Begin and an End transaction event.
                getCallbacks(QueryEventType.BeginTransaction).executeFor(getContext(), BeginTransactionEvent(this))

                /*
                 * Check network connection before trying to execute query
                 */
                if (!isNetworkAvailable(this.context) && !hasMocks) {
                    // isNetworkAvailable answers true when it cannot check, so this branch is
                    // reached only when the system reports no active network.
                    Timber.d("network not available")
                    getCallbacks(QueryEventType.NoInternet).executeFor(getContext(), NoInternetEvent(this))
                    return
                }

                /*
                 * Network available : perform HTTP connection (or return the provided mock response string)
                 */
                Timber.d("%s %s", httpMethod!!.name, getRequestUrl())
                var httpResult: SuccessEvent<*>?
                var code: Int
                var httpSuccess: Boolean
                var mockString: String? = ""
                if (hasMocks) {
                    // The first factory returning a non-null response wins. If all return null,
                    // mockString stays null, no mock response is built (it would read the
                    // payload) and the real network call below sends the request.
                    for (factory in mockFactories!!) {
                        val mockQuery = factory.mockForQuery(getContext(), this)
                        mockString = mockQuery.response()
                        if (mockString != null) {
                            break
                        }
                    }
                }
                // The mock response comes from createOkHttp3MockedResponse, which reports 200.
                // This means code and httpSuccess normally come out as 200 and true.
                if (hasMocks && mockString != null) {
                    val mockEvent = MockSuccessEvent(this, mockString, responseType, createOkHttp3MockedResponse())
                    httpResult = mockEvent
                    if (mockString != null && mockString.matches(Regex("/^code$/"))) {
                        code = 400
                        httpSuccess = false
                    } else {
                        code = mockEvent.code()
                        httpSuccess = mockEvent.isSuccessful()
                    }
                } else {
                    // These placeholders survive only if the network call below throws before a
                    // response exists. In that case -1 is the code passed to
                    // handleCertpinningException and to the UNKNOWN failure event.
                    code = -1
                    httpSuccess = false
                    httpResult = null
                }

                /*
                 * Perform HTTP connection
                 */
                if (!hasMocks || mockString == null) {
                    try {
                        // This is a synchronous call on the worker thread using the companion's
                        // current client, so timeout or redirect changes made with the update
                        // methods apply to calls started afterwards. A call cancelled through
                        // cancelCall surfaces here as an IOException and is reported as
                        // NoInternet.
                        val result = okHttpClient.newCall(buildRequest()).execute()
                        code = result.code
                        httpSuccess = result.isSuccessful
                        httpResult = SuccessEvent(this, result, responseType)
                    } catch (e: UnknownHostException) {
                        handlePoorConnection(e)
                        return
                    } catch (e: SocketException) {
                        handlePoorConnection(e)
                        return
                    } catch (e: SocketTimeoutException) {
                        handlePoorConnection(e)
                        return
                    } catch (e: SSLPeerUnverifiedException) {
                        // SSLPeerUnverifiedException is an IOException, so it must be caught
                        // before the IOException clause. Otherwise pinning failures would be
                        // reported as NoInternet instead of a SECURITY_EXCEPTION Failure.
                        handleCertpinningException(e, code)
                        return
                    } catch (e: IOException) {
                        handlePoorConnection(e)
                        return
                    } catch (e: Exception) {
                        // Non-I/O errors land here and become a Failure with reason UNKNOWN.
                        // Examples are URI.create rejecting a malformed url with
                        // IllegalArgumentException, or an unparsable Content-Type.
                        Timber.e(e)
                        FirebaseCrashlytics.getInstance().recordException(e)
                        val event = FailureEvent.forSecurityError(this, FailureEvent.Reason.UNKNOWN, e, code, e.message)
                        getCallbacks(QueryEventType.Failure).executeFor(getContext(), event)
                        return
                    }
                }
                Timber.d("http status %s", code)

                /*
                 * Check API exception
                 */
                var apiException = false
                /* Do not check api exception if method is HEAD */
                if (!httpMethod!!.equals(HttpMethod.HEAD)) {
                    Timber.d("response body : %s", httpResult!!.stringResponse)
                    var response: JsonObject? = null
                    var apiExceptionKey: String?
                    try {
                        // The cast throws for JSON arrays, primitives and non-JSON text, and the
                        // catch treats all of those as "no API exception". For example, the body
                        // {"exception":{"code":12,"type":1}} selects the key "exception", which
                        // wins when both keys are present.
                        response = JsonParser.parseString(httpResult.stringResponse) as JsonObject
                        apiExceptionKey = if (response.has("exception")) {
                            "exception"
                        } else if (response.has("apiException")) {
                            "apiException"
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        // Not a JSON object: no API exception to look for
                        apiExceptionKey = null
                    }
                    if (apiExceptionKey != null) {
                        // This flag is set before parsing. If parsing then fails, for example
                        // because "code" is missing or the member is not an object, flow continues
                        // below with apiException still true. Even a 200 response then goes to
                        // Failure through forHttpStatus.
                        apiException = true
                        try {
                            val apiExceptionJson = response!!.get(apiExceptionKey) as JsonObject
                            val event = FailureEvent.forApiException(this,
                                parseApiException(apiExceptionJson),
                                code,
                                httpResult.stringResponse)
                            Timber.d("api exception")
                            getCallbacks(QueryEventType.Failure).executeFor(getContext(), event)
                            return
                        } catch (e: Exception) {
                            // Falls back to the HTTP status failure below
                        }
                    }
                }

                // Success requires a 2xx status (isSuccessful, or the mock's value) and no
                // API-exception member in the body.
                if (httpSuccess && !apiException) {
                    getCallbacks(QueryEventType.Success).executeFor(getContext(), httpResult)
                    success = true
                } else {
                    Timber.d("failure")

                    val event = FailureEvent.forHttpStatus(
                        this, code, httpResult!!.stringResponse, httpResult.headers
                    )
                    // The library-wide fail callback hears about status-based failures before the
                    // per-query Failure callbacks. API-exception failures and network-error
                    // failures return earlier and never reach it.
                    val httpContext = AndroidHttpLib.getHttpContext()
                    httpContext.failCallback.onEvent(event)

                    getCallbacks(QueryEventType.Failure).executeFor(getContext(), event)
                }
            } catch (e: Exception) {
                // This catches anything thrown above, including exceptions thrown by Success
                // callbacks. A Success callback that throws therefore also triggers the Failure
                // callbacks, and success stays false.
                Timber.e(e, "request exception")
                getCallbacks(QueryEventType.Failure).executeFor(getContext(), FailureEvent.forClientException(this, e))
            } finally {
                /*
                 * End HTTP transaction
                 */
                Timber.d("end http transaction")
                // Runs on every exit, including the early returns. success is true only after all
                // Success callbacks have returned normally.
                getCallbacks(QueryEventType.EndTransaction).executeFor(getContext(), EndTransactionEvent(this, success))
            }
        }

        /**
         * Network-level I/O errors (unknown host, socket errors, timeouts, other IOExceptions) are
         * treated as a missing connection. They are recorded in Crashlytics and reported to the
         * NoInternet callbacks rather than Failure.
         */
        private fun handlePoorConnection(e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            val event = NoInternetEvent(this)
            getCallbacks(QueryEventType.NoInternet).executeFor(getContext(), event)
        }

        /**
         * Called only from the network path before any response exists, so code is the -1
         * placeholder. It also logs a Firebase Analytics event before the Failure callbacks run.
         */
        private fun handleCertpinningException(e: Exception, code: Int) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            val event =
                FailureEvent.forSecurityError(this, FailureEvent.Reason.SECURITY_EXCEPTION, e, code, e.message)
            AnalyticsUtils.getFirebaseAnalytics(this.context).logEvent("security_certificat_pinning_failed", null)
            getCallbacks(QueryEventType.Failure).executeFor(getContext(), event)
        }

        /**
         * "code" and "type" must be present as integers; a missing or non-numeric field throws,
         * and syncExecute catches that. "message" is optional. A type value matching no
         * APIExceptionType leaves type null.
         */
        private fun parseApiException(apiExceptionJson: JsonObject): APIException {
            val codeString = apiExceptionJson.get("code").asInt
            val typeString = apiExceptionJson.get("type").asInt
            val message = if (apiExceptionJson.has("message")) apiExceptionJson.get("message").asString else null

            val code = APIException.APIExceptionCode.getValueOf(codeString)

            var type: APIException.APIExceptionType? = null
            for (it in APIException.APIExceptionType.values()) {
                if (it.value == typeString) {
                    type = it
                    break
                }
            }

            return APIException(type, code, message)
        }

        /**
         * The URL goes through URI.create(...).toURL(), so it must be absolute and valid URI
         * syntax. HEAD and GET send no body. POST, PUT, DELETE and PATCH read the whole payload
         * into memory with getEntity and send it with the Content-Type from mediaType.
         */
        @Suppress("DEPRECATION")
        @Throws(Exception::class)
        private fun buildRequest(): Request {
            val okHttp3Request: Request.Builder = Request.Builder()
            when (httpMethod) {
                HttpMethod.HEAD -> {
                    okHttp3Request.method("HEAD", null)
                    okHttp3Request.url(URI.create(url).toURL())
                }
                HttpMethod.GET -> { // GET
                    okHttp3Request.method("GET", null)
                    if (requestPayload is QueryParamBuilder) {
                        var queryString = (requestPayload as QueryParamBuilder).getQueryString()
                        if (queryString.isNotEmpty()) {
                            queryString = "?$queryString"
                        }
                        okHttp3Request.url(URI.create(url + queryString).toURL())
                    } else {
                        okHttp3Request.url(URI.create(url).toURL())
                    }
                }
                HttpMethod.POST -> { // POST
                    okHttp3Request.url(URI.create(url).toURL())
                    // Uses the deprecated RequestBody.create(MediaType, ByteArray) overload, which
                    // is why the method carries @Suppress("DEPRECATION").
                    okHttp3Request.method("POST", RequestBody.create(mediaType, getEntity()))
                }
                HttpMethod.PUT -> {
                    okHttp3Request.url(URI.create(url).toURL())
                    okHttp3Request.method("PUT", RequestBody.create(mediaType, getEntity()))
                }
                HttpMethod.DELETE -> {
                    okHttp3Request.url(URI.create(url).toURL())
                    okHttp3Request.method("DELETE", RequestBody.create(mediaType, getEntity()))
                }
                HttpMethod.PATCH -> {
                    okHttp3Request.url(URI.create(url).toURL())
                    okHttp3Request.method("PATCH", RequestBody.create(mediaType, getEntity()))
                }
                else -> {
                    throw IllegalStateException()
                }
            }

            Timber.d("Headers request")
            // Each value of a multi-valued header becomes its own header line through addHeader,
            // in array order. Only the values logged for Authorization and the CSRF header are
            // masked.
            headers.forEach(
                action = { (key, list) ->
                    list.forEach { h ->
                        okHttp3Request.addHeader(key, h)
                        // Token values are masked in logs
                        val loggedValue = if (key.equals(AUTHORIZATION_HEADER, true)
                            || key.equals(CSRF_TOKEN_HEADER, true)) "***" else h
                        Timber.d("$key: $loggedValue")
                    }
                }
            )
            return okHttp3Request.build()
        }

        /**
         * Uses the first Content-Type value, or application/octet-stream when none is set.
         * toMediaType throws on a malformed value, which syncExecute reports as an UNKNOWN
         * Failure.
         */
        private val mediaType: MediaType
            get() {
                var mt = getHeader(CONTENT_TYPE_HEADER)
                if (mt == null) {
                    Timber.w("%s is not defined, using %s", CONTENT_TYPE_HEADER, BINARY_CONTENT_TYPE)
                    mt = BINARY_CONTENT_TYPE
                }
                return mt.toMediaType()
            }

        /**
         * Builds a 200 "OK" HTTP/1.1 response whose body is this query's own request entity echoed
         * back with the request's media type. Because it calls buildRequest and getEntity, the
         * payload Callable is invoked twice.
         */
        @Throws(Exception::class)
        private fun createOkHttp3MockedResponse() : Response {
            val okHttp3MockedResponseBuilder : Response.Builder = Response.Builder()

            okHttp3MockedResponseBuilder.request(buildRequest())
            okHttp3MockedResponseBuilder.protocol(Protocol.HTTP_1_1)
            okHttp3MockedResponseBuilder.code(200)
            okHttp3MockedResponseBuilder.message("OK")
            val outMediaType = mediaType
            okHttp3MockedResponseBuilder.body(getEntity().toResponseBody(outMediaType))

            return okHttp3MockedResponseBuilder.build()
        }


        override fun getContext(): Context? {
            return context
        }

        override fun getHttpMethod(): HttpMethod? {
            return httpMethod
        }

        override fun getRequestUrl(): String? {
            return url
        }

        fun getHeaders(): Map<String, Array<String>> {
            return headers
        }

        /**
         * Returns the first value only, or null when the header is absent.
         */
        fun getHeader(name: String): String? {
            val values = headers[name]
            return values?.get(0)
        }

        /**
         * requestPayload must be non-null. Each call invokes the payload Callable again, so JSON
         * payloads are re-serialized on every call.
         */
        @Throws(Exception::class)
        fun getEntity(): ByteArray {
            val bytes = IoUtils.readFully(requestPayload!!.call())
            Timber.d("request entity : %s", String(bytes))
            return bytes
        }

        /**
         * Creates and stores an empty list on first access, which is why the builder's on* methods
         * can add to it before any callback exists.
         */
        fun getCallbacks(type: QueryEventType): CallbackList {
            var list = this.callbacks[type]
            if (list == null) {
                list = CallbackList(type)
                this.callbacks[type] = list
            }
            return list
        }

        companion object {

            /**
             * Holds the last builder passed to an update method. It is shared by every query in
             * the process.
             */
            private var clientBuilder = OkHttpClient.Builder()

            /**
             * Every query uses this single client. The update methods replace it with a newly
             * built one rather than mutating it.
             */
            private var okHttpClient = OkHttpClient()

            /**
             * Cancels queued and running calls on the current client's dispatcher. Cancelled calls
             * then end up in handlePoorConnection.
             */
            @JvmStatic
            fun cancelCall() {
                okHttpClient.dispatcher.cancelAll()
            }

            /**
             * For example, a timeout of 10 seconds sets connect, read and write timeouts to 10 s
             * and the whole-call timeout to 30 s. The new client applies only to calls started
             * afterwards.
             */
            @JvmStatic
            fun updateTimeOut(builder: OkHttpClient.Builder, timeout: Long, unit: TimeUnit) {
                clientBuilder = builder
                builder.readTimeout(timeout, unit)
                builder.writeTimeout(timeout, unit)
                builder.callTimeout(timeout * 3, unit)
                builder.connectTimeout(timeout, unit)
                okHttpClient = clientBuilder.build()
            }

            /**
             * Toggles plain redirects and HTTPS/HTTP cross-scheme redirects together.
             */
            @JvmStatic
            fun followRedirects(builder: OkHttpClient.Builder, setRedirects: Boolean) {
                clientBuilder = builder
                builder.followRedirects(setRedirects)
                builder.followSslRedirects(setRedirects)
                okHttpClient = clientBuilder.build()
            }

            /**
             * Applies fixed timeouts of 20 s for connect, read and write and 60 s for the whole
             * call. These overwrite any timeouts already set on the given builder.
             */
            @JvmStatic
            fun updateClientBuilder(builder: OkHttpClient.Builder) {
                clientBuilder = builder
                builder.connectTimeout(
                    (CONNECT_TIMEOUT).toLong(),
                    TimeUnit.SECONDS
                )
                builder.readTimeout(
                    (CONNECT_TIMEOUT).toLong(),
                    TimeUnit.SECONDS
                )
                builder.writeTimeout(
                    (CONNECT_TIMEOUT).toLong(),
                    TimeUnit.SECONDS
                )
                builder.callTimeout(
                    (CONNECT_TIMEOUT * 3).toLong(),
                    TimeUnit.SECONDS
                )

                okHttpClient = builder.build()
            }

            @JvmStatic
            fun getClientBuilder(): OkHttpClient.Builder {
                return clientBuilder
            }

        }

    }

    @JvmField
    var queryOnBuild = QueryImpl()
    /**
     * The one-argument on* overloads, except onBeforeAsyncTask, forward this value as their
     * topPriority argument.
     */
    private var useUiThreadForCallbacks = false

    /**
     * Builds the query.
     * This can be safely called and changed afterward.
     *
     * @return the query that was built.
     */
    open fun build(): Query {
        // The hook runs before validation, so it may supply the url, method or headers that the
        // checks below require.
        if (queryBuilderHook != null) {
            queryBuilderHook!!.onBuild(this)
        }
        if (queryOnBuild.url == null || queryOnBuild.url!!.isEmpty()) {
            throw IllegalStateException("url was not specified")
        }

        if (queryOnBuild.httpMethod == null) {
            throw IllegalStateException("http method was not specified")
        }

        // An Authorization value of exactly "Bearer --" (BEARER plus AUTHORIZATION_TOKEN_INVALID)
        // yields a fresh mock-success query instead of this one. For example, oAuthToken with type
        // "Bearer" and value "--" builds exactly that string. The replacement carries none of this
        // builder's callbacks or headers.
        return if (queryOnBuild.headers[AUTHORIZATION_HEADER] != null
            && queryOnBuild.headers[AUTHORIZATION_HEADER]!![0] == BEARER + AUTHORIZATION_TOKEN_INVALID) {
            QueryBuilder()
                .mockSuccessQuery()
                .build()
        } else {
            // Returns a clone so the builder can be changed and built again without affecting this
            // query.
            queryOnBuild.clone() as Query
        }
    }

    open fun url(vararg strs: String): QueryBuilder {
        queryOnBuild.url = UrlUtil.makeUrl(*strs)
        return this
    }

    open fun method(): HttpMethod? {
        return queryOnBuild.httpMethod
    }

    open fun method(method: HttpMethod?): QueryBuilder {
        queryOnBuild.httpMethod = method
        return this
    }

    open fun contentType(): String? {
        return header(CONTENT_TYPE_HEADER)
    }

    open fun contentType(contentType: String?): QueryBuilder {
        header(CONTENT_TYPE_HEADER, contentType)
        return this
    }

    open fun url(): String? {
        return queryOnBuild.url
    }

    /**
     * The typed builder works on a clone, so changes made afterwards to this builder do not reach
     * it, and the reverse holds too. Clone failures are rethrown unchecked.
     */
    open fun <ResponseType> responseType(responseType: Class<ResponseType>): TypedQueryBuilder<ResponseType> {
        val result = TypedQueryBuilder<ResponseType>()
        try {
            val query = queryOnBuild.clone() as QueryImpl
            result.queryOnBuild = query
            query.responseType = responseType
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

        return result
    }

    open fun context(context: Context?): QueryBuilder {
        queryOnBuild.context = context
        return this
    }

    open fun context(): Context? {
        return queryOnBuild.context
    }

    /**
     * Unlike the other one-argument overloads, this one always passes false for topPriority.
     */
    open fun onBeforeAsyncTask(cb: Callback<BeforeAsyncTaskEvent>): QueryBuilder {
        return onBeforeAsyncTask(cb, false)
    }

    open fun onBeforeAsyncTask(cb: Callback<BeforeAsyncTaskEvent>, topPriority: Boolean): QueryBuilder {
        queryOnBuild.getCallbacks(QueryEventType.BeforeAsyncTask).add(cb, topPriority)
        return this
    }

    open fun onBeginTransaction(cb: Callback<BeginTransactionEvent>): QueryBuilder {
        return onBeginTransaction(cb, useUiThreadForCallbacks)
    }

    open fun onBeginTransaction(cb: Callback<BeginTransactionEvent>, topPriority: Boolean): QueryBuilder {
        queryOnBuild.getCallbacks(QueryEventType.BeginTransaction).add(cb, topPriority)
        return this
    }

    open fun onEndTransaction(cb: Callback<EndTransactionEvent>): QueryBuilder {
        return onEndTransaction(cb, useUiThreadForCallbacks)
    }

    open fun onEndTransaction(cb: Callback<EndTransactionEvent>, topPriority: Boolean): QueryBuilder {
        queryOnBuild.getCallbacks(QueryEventType.EndTransaction).add(cb, topPriority)
        return this
    }

    open fun onSuccess(cb: Callback<SuccessEvent<*>>): QueryBuilder {
        return onSuccess(cb, useUiThreadForCallbacks)
    }

    open fun onSuccess(cb: Callback<SuccessEvent<*>>, topPriority: Boolean): QueryBuilder {
        queryOnBuild.getCallbacks(QueryEventType.Success).add(cb, topPriority)
        return this
    }

    open fun onFailure(cb: Callback<FailureEvent>): QueryBuilder {
        return onFailure(cb, useUiThreadForCallbacks)
    }

    open fun onFailure(cb: Callback<FailureEvent>, topPriority: Boolean): QueryBuilder {
        queryOnBuild.getCallbacks(QueryEventType.Failure).add(cb, topPriority)
        return this
    }

    open fun onNoInternet(cb: Callback<NoInternetEvent>): QueryBuilder {
        return onNoInternet(cb, useUiThreadForCallbacks)
    }

    open fun onNoInternet(cb: Callback<NoInternetEvent>, topPriority: Boolean): QueryBuilder {
        queryOnBuild.getCallbacks(QueryEventType.NoInternet).add(cb, topPriority)
        return this
    }

    /**
     * Sets two headers from one token: the CSRF header gets the raw value, and Authorization gets
     * "type value". A null token only logs a warning and leaves existing headers in place.
     */
    open fun oAuthToken(authToken: OauthToken?): QueryBuilder {
        if (authToken != null) {
            header(CSRF_TOKEN_HEADER, authToken.value)
            header(AUTHORIZATION_HEADER, authToken.type + " " + authToken.value)
        } else {
            Timber.w("oAuthToken() called with a null parameter")
        }
        return this
    }

    /**
     * The URL is set only so that build() validation passes; syncExecute never contacts it when
     * mockSuccess is set.
     */
    open fun mockSuccessQuery(): QueryBuilder {
        queryOnBuild.url = MOCK_API_URL
        queryOnBuild.mockSuccess = true
        return this
    }

    /**
     * Trims characters up to ' ' (spaces and control characters) from both ends and rejects a
     * blank name or value. For example, header("X", "  ") throws IllegalArgumentException.
     * Existing values for the name are replaced.
     */
    open fun header(name: String?, value: String?): QueryBuilder {
        val trimmedName = name?.trim { it <= ' ' }
        if (trimmedName.isNullOrEmpty()) {
            throw IllegalArgumentException("header is null")
        }
        val trimmedValue = value?.trim { it <= ' ' }
        if (trimmedValue.isNullOrEmpty()) {
            throw IllegalArgumentException("value is null")
        }
        return header(trimmedName, arrayOf(trimmedValue))
    }

    /**
     * Only JSONException is caught per key. A blank value still throws IllegalArgumentException
     * out of this method, and keys already processed keep their headers.
     */
    open fun headers(mapHeaders: JSONObject?): QueryBuilder {
        mapHeaders?.keys()?.forEach {
            try {
                header(it as String, mapHeaders.getString(it))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return this
    }

    /**
     * Replaces the whole value array as given, without trimming or validation.
     */
    open fun header(name: String, value: Array<String>): QueryBuilder {
        queryOnBuild.headers[name] = value
        return this
    }

    open fun header(name: String): String? {
        val values = queryOnBuild.headers[name]
        return values?.get(0)
    }

    /**
     * The captured stream is returned as-is on every call. Its Content-Type is forced to
     * octet-stream, overriding any earlier value.
     */
    open fun rawGet(payload: InputStream): QueryBuilder {
        method(HttpMethod.GET)
        queryOnBuild.requestPayload = Callable<InputStream> {
            payload
        }
        return contentType(BINARY_CONTENT_TYPE)
    }

    open fun rawGet(payload: ByteArray): QueryBuilder {
        return rawGet(ByteArrayInputStream(payload))
    }

    /**
     * Works only while the payload is still a QueryParamBuilder. After any raw, json or payload
     * call it throws until formPost installs a new parameter builder.
     */
    open fun param(name: String?, value: String?): QueryBuilder {
        if (queryOnBuild.requestPayload is QueryParamBuilder) {
             (queryOnBuild.requestPayload as QueryParamBuilder).addParam(name, value)
        } else {
            throw IllegalStateException("param() is available for GET and form POST methods only")
        }
        return this
    }

    open fun rawPost(payload: InputStream): QueryBuilder {
        method(HttpMethod.POST)
        queryOnBuild.requestPayload = Callable<InputStream> {
            payload
        }
        return contentType(BINARY_CONTENT_TYPE)
    }

    open fun rawPost(payload: ByteArray): QueryBuilder {
        return rawPost(ByteArrayInputStream(payload))
    }

    /**
     * An existing QueryParamBuilder is kept, so params added before formPost survive. A raw or
     * JSON payload is replaced with an empty parameter set.
     */
    open fun formPost(): QueryBuilder {
        method(HttpMethod.POST)
        contentType(WWW_FORM_URLENCODED_CONTENT_TYPE)
        if (queryOnBuild.requestPayload !is QueryParamBuilder) {
            queryOnBuild.requestPayload = QueryParamBuilder()
        }
        return this
    }

    /**
     * rawPost sets Content-Type to octet-stream first; the chained calls then overwrite it and set
     * Accept to JSON.
     */
    open fun emptyJsonPost(): QueryBuilder {
        return rawPost(EMPTY_JSON_BODY.toByteArray())
            .contentType(JSON_CONTENT_TYPE)
            .header(ACCEPT_HEADER, JSON_CONTENT_TYPE)
    }

    /**
     * org.json and Gson tree values are serialized with toString(). Any other object is wrapped in
     * a Callable and serialized by Gson each time the entity is read.
     */
    open fun <T : Any> jsonGet(value: T): QueryBuilder {
        return if (value is JSONObject ||
            value is JsonObject ||
            value is JSONArray ||
            value is JsonArray
        ) {
            rawGet(value.toString().toByteArray())
                .contentType(JSON_CONTENT_TYPE)
                .header(ACCEPT_HEADER, JSON_CONTENT_TYPE)
        } else {
            jsonGet(Callable { value })
        }
    }

    /**
     * The Callable runs at send time, so the JSON reflects the object's state when the request is
     * built, not when this method is called. An existing Accept or Content-Type value is kept;
     * otherwise both default to JSON.
     */
    open fun <T> jsonGet(value: Callable<T>): QueryBuilder {
        method(HttpMethod.GET)
        queryOnBuild.requestPayload = Callable<InputStream> {
            ByteArrayInputStream(Gson().toJson(value.call()).toByteArray())
        }
        val accept = header(ACCEPT_HEADER) ?: JSON_CONTENT_TYPE
        val contentType = header(CONTENT_TYPE_HEADER) ?: JSON_CONTENT_TYPE

        return contentType(contentType).header(ACCEPT_HEADER, accept)
    }

    open fun rawPatch(payload: InputStream): QueryBuilder {
        method(HttpMethod.PATCH)
        queryOnBuild.requestPayload = Callable<InputStream> {
            payload
        }
        return contentType(BINARY_CONTENT_TYPE)
    }

    /**
     * Replaces only the body. The method, headers and Content-Type are left unchanged, which is
     * why jsonDelete sets them explicitly afterwards.
     */
    open fun payload(payload: ByteArray): QueryBuilder {
        queryOnBuild.requestPayload = Callable<InputStream> {
            ByteArrayInputStream(payload)
        }
        return this
    }

    open fun rawPatch(payload: ByteArray): QueryBuilder {
        return rawPatch(ByteArrayInputStream(payload))
    }

    open fun <T : Any> jsonPost(value: T): QueryBuilder {
        return if (value is JSONObject ||
            value is JsonObject ||
            value is JSONArray ||
            value is JsonArray
        ) {
            rawPost(value.toString().toByteArray())
                .contentType(JSON_CONTENT_TYPE)
                .header(ACCEPT_HEADER, JSON_CONTENT_TYPE)
        } else {
            jsonPost(Callable { value })
        }
    }

    /**
     * Same serialization and header rules as the jsonGet(Callable) overload, but sets the method
     * to POST.
     */
    open fun <T> jsonPost(value: Callable<T>): QueryBuilder {
        method(HttpMethod.POST)
        queryOnBuild.requestPayload = Callable<InputStream> {
            ByteArrayInputStream(Gson().toJson(value.call()).toByteArray())
        }
        val accept = header(ACCEPT_HEADER) ?: JSON_CONTENT_TYPE
        val contentType = header(CONTENT_TYPE_HEADER) ?: JSON_CONTENT_TYPE

        return contentType(contentType).header(ACCEPT_HEADER, accept)
    }

    open fun <T: Any> jsonPut(value: T): QueryBuilder {
        return if (value is JSONObject ||
            value is JsonObject ||
            value is JSONArray ||
            value is JsonArray
        ) {
            rawPut(value.toString().toByteArray())
                .contentType(JSON_CONTENT_TYPE)
                .header(ACCEPT_HEADER, JSON_CONTENT_TYPE)
        } else {
            jsonPut(Callable { value })
        }
    }

    open fun rawPut(payload: ByteArray): QueryBuilder {
        return rawPut(ByteArrayInputStream(payload))
    }

    open fun rawPut(payload: InputStream): QueryBuilder {
        method(HttpMethod.PUT)
        queryOnBuild.requestPayload = Callable {
            payload
        }
        return contentType(BINARY_CONTENT_TYPE)
    }

    open fun <T> jsonPut(payload: Callable<T>): QueryBuilder {
        method(HttpMethod.PUT)
        queryOnBuild.requestPayload = Callable<InputStream> {
            ByteArrayInputStream(Gson().toJson(payload.call()).toByteArray())
        }
        val accept = header(ACCEPT_HEADER) ?: JSON_CONTENT_TYPE
        val contentType = header(CONTENT_TYPE_HEADER) ?: JSON_CONTENT_TYPE

        return contentType(contentType).header(ACCEPT_HEADER, accept)
    }

    open fun <T : Any> jsonPatch(value: T): QueryBuilder {
        return if (value is JSONObject ||
            value is JsonObject ||
            value is JSONArray ||
            value is JsonArray
        ) {
            rawPatch(value.toString().toByteArray())
                .contentType(JSON_CONTENT_TYPE)
                .header(ACCEPT_HEADER, JSON_CONTENT_TYPE)
        } else {
            jsonPatch(Callable { value })
        }
    }

    open fun <T> jsonPatch(value: Callable<T>): QueryBuilder {
        method(HttpMethod.PATCH)
        queryOnBuild.requestPayload = Callable<InputStream> {
            ByteArrayInputStream(Gson().toJson(value.call()).toByteArray())
        }
        val accept = header(ACCEPT_HEADER) ?: JSON_CONTENT_TYPE
        val contentType = header(CONTENT_TYPE_HEADER) ?: JSON_CONTENT_TYPE

        return contentType(contentType).header(ACCEPT_HEADER, accept)
    }

    open fun <T : Any> jsonDelete(value: T): QueryBuilder {
        return if (value is JSONObject ||
            value is JsonObject ||
            value is JSONArray ||
            value is JsonArray
        ) {
            // This goes through payload() instead of a raw method because no rawDelete exists. The
            // method and JSON headers are then set explicitly.
            payload(value.toString().toByteArray()).method(HttpMethod.DELETE)
                .contentType(JSON_CONTENT_TYPE)
                .header(ACCEPT_HEADER, JSON_CONTENT_TYPE)
        } else {
            jsonDelete(Callable { value })
        }
    }

    open fun <T> jsonDelete(value: Callable<T>): QueryBuilder {
        method(HttpMethod.DELETE)
        queryOnBuild.requestPayload = Callable<InputStream> {
            ByteArrayInputStream(Gson().toJson(value.call()).toByteArray())
        }
        val accept = header(ACCEPT_HEADER) ?: JSON_CONTENT_TYPE
        val contentType = header(CONTENT_TYPE_HEADER) ?: JSON_CONTENT_TYPE

        return contentType(contentType).header(ACCEPT_HEADER, accept)
    }

    /**
     * Returns the template's list, so callbacks added here reach only queries built afterwards.
     */
    open fun getCallbacks(type: QueryEventType): CallbackList {
        return queryOnBuild.getCallbacks(type)
    }

    open fun useUiThreadsForCallbacks(uiThreads: Boolean): QueryBuilder {
        useUiThreadForCallbacks = uiThreads
        return this
    }

    companion object {

        /**
         * Expressed in seconds, as used by updateClientBuilder.
         */
        private const val CONNECT_TIMEOUT = 20

        const val EMPTY_JSON_BODY = "{}"

        const val CONTENT_TYPE_HEADER = "Content-Type"
        const val JSON_CONTENT_TYPE = "application/json"
        const val BINARY_CONTENT_TYPE = "application/octet-stream"
        const val WWW_FORM_URLENCODED_CONTENT_TYPE = "application/x-www-form-urlencoded"
        const val ACCEPT_HEADER = "Accept"
        const val AUTHORIZATION_HEADER = "Authorization"
        const val AUTHORIZATION_TOKEN_INVALID = "--"
        const val MOCK_API_URL = "https://mock-api.example"
        private const val CSRF_TOKEN_HEADER = "X-Csrf-Token"
        private const val REFERER_TOKEN_HEADER = "referer_token"
        private const val CLIENT_OS_HEADER = "X-Evvetia-Client-Os"
        private const val MEDIA_HEADER = "X-EVVETIA-Media"
        private const val APP_VERSION_HEADER = "X-Evvetia-AppVersion"
        private const val BEARER = "Bearer "
        private const val EMPTY_RESPONSE = ""

        /**
         * Caches the tablet check. Only the failure fallback is stored; a successful check is
         * computed again on every call.
         */
        private var tabletDevice: Boolean? = null
        private var queryBuilderHook: QueryBuilderHook? = null
        private var warnedAboutInit = false

        @JvmStatic
        fun setQueryBuilderHook(queryBuilderHook: QueryBuilderHook?) {
            this.queryBuilderHook = queryBuilderHook
        }

        /**
         * newDefault adds the default headers, but the template is then replaced by a clone of q,
         * so only q's headers, payload and callbacks remain. Any Query that is not a QueryImpl
         * makes the cast throw ClassCastException.
         */
        @JvmStatic
        fun from(q: Query): QueryBuilder {
            val query = q as QueryImpl
            val param = query.context
            val result = newDefault(param)
            result.queryOnBuild = q.clone() as QueryImpl
            return result
        }

        /**
         * A null context or any other error is caught and treated as connected.
         * isConnectedOrConnecting also counts a network that is still connecting as available.
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean {
            var result = false
            try {
                val cm = context!!.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager

                val networkInfo = cm.activeNetworkInfo
                result = networkInfo != null && networkInfo.isConnectedOrConnecting
            } catch (e: Throwable) {
                Timber.e(e, "Error while checking network availability")
                // Assume network is here
                result = true
            }

            return result
        }

        /**
         * Masks out the screen-size bits and counts LARGE and XLARGE as tablets. Any error yields
         * false, and that fallback is cached for later calls.
         */
        @JvmStatic
        fun isTabletDevice(context: Context?): Boolean {
            if (tabletDevice == null) {
                try {
                    // Verifies if the Generalized Size of the device display is large or xlarge
                    val size = (Configuration.SCREENLAYOUT_SIZE_MASK and context!!.resources.configuration.screenLayout)
                    return size >= Configuration.SCREENLAYOUT_SIZE_LARGE
                } catch (t: Throwable) {
                    Timber.e(t, "Cannot determine device type")
                    tabletDevice = false
                }
            }

            return tabletDevice!!
        }

        @JvmStatic
        fun newDefault(context: Context?): QueryBuilder {
            return newDefault(QueryBuilder(), context)
        }

        /**
         * Configures the given builder in place and returns it with its subtype. Because header()
         * rejects blank values, an empty efs, si or device value from AndroidHttpLib makes this
         * throw IllegalArgumentException.
         */
        @JvmStatic
        fun <Q : QueryBuilder> newDefault(param: Q, context: Context?): Q {
            val result = param

            result.queryOnBuild.builder = result
            result.context(context)
            result.header(REFERER_TOKEN_HEADER, "Android")
            result.header(CLIENT_OS_HEADER, "Android " + Build.VERSION.RELEASE)
            if (AndroidHttpLib.isInitialized()) {
                val deviceInfos = DeviceUtils.getDeviceInfos()
                result.header("deviceModel", deviceInfos.model)
                result.header("deviceVendor", deviceInfos.vendor)
                result.header("X-EVVETIA-efs", AndroidHttpLib.getHttpContext().efs)
                result.header("X-EVVETIA-si", AndroidHttpLib.getHttpContext().si)
                val version = AndroidHttpLib.getHttpContext().applicationVersion

                // Remove accent from application name
                val appName = Normalizer.normalize(AndroidHttpLib.getHttpContext().applicationName, Normalizer.Form.NFD)
                    .replace(
                        "[\\p{InCombiningDiacriticalMarks}]".toRegex(),
                        ""
                    )
                // NFD decomposition splits accented letters into a base letter plus a combining
                // mark, and the regex removes the marks. For example, "Café" with version "2.1"
                // becomes "Cafe/2.1".
                val appVersionName = "$appName/$version"
                result.header(APP_VERSION_HEADER, appVersionName)

                // The header carries the enum constant's name, ANDROID_TABLET or ANDROID.
                val frontalCanal = if (isTabletDevice(context))
                    Constants.FrontalCanalEnum.ANDROID_TABLET
                else
                    Constants.FrontalCanalEnum.ANDROID

                result.header(MEDIA_HEADER, frontalCanal.name)

                if (StringUtils.isNotBlank(AndroidHttpLib.getHttpContext().id)) {
                    result.header("deviceSerialNumber", AndroidHttpLib.getHttpContext().id)
                }
            } else if (!warnedAboutInit) {
                // warnedAboutInit is process-wide, so this warning is logged once no matter how
                // many builders are created before initialization.
                Timber.w("AndroidHttpLib is not initialized, some headers will be missing !")
                warnedAboutInit = true
            }

            return result
        }

    }

}
