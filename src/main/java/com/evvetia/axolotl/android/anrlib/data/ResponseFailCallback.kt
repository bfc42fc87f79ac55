/*
 * Records a failed request by unpacking an ANRLibCoreError into three shared references: body,
 * status code and headers. The headers arrive as one JSON-like string and are parsed into OkHttp
 * Headers by hand. The action's result is set to false only after all three are filled, so
 * anything waiting on that result sees complete data.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.ANRLibCoreError
import okhttp3.Headers
import kotlin.jvm.internal.Ref
import org.jdeferred.FailCallback

class ResponseFailCallback<T>(
    private val bodyStr: Ref.ObjectRef<String>,
    private val statusCode: Ref.ObjectRef<Int?>,
    private val headersStr: Ref.ObjectRef<Headers?>,
    private val action: AnrLibAxolotlAuthentAction
) : FailCallback<T> {

    override fun onFail(result: T) {
        // Any failure value other than ANRLibCoreError throws ClassCastException here.
        result as ANRLibCoreError
        bodyStr.element = result.response.bodyResponse
        statusCode.element = result.response.status

        val headersWrapper = result.response.headersResponse

        // The headers come as {"name":"value","name":"value"}
        headersStr.element = with(Headers.Builder()) {
            // For {"a":"1","b":"2"}, removing the braces and splitting on "," gives "a":"1 and
            // b":"2". Stripping the quotes then leaves a:1 and b:2.
            val entries = headersWrapper.removePrefix("{").removeSuffix("}")
            // An empty object {} gives an empty string and so an empty Headers, rather than a
            // header with a blank name.
            if (entries.isNotEmpty()) {
                entries.split("\",\"").map { string ->
                    string.replace("\"", "")
                }.forEach { string ->
                    val key = string.substringBefore(":")
                    // Only the first colon splits the pair, so x:y:z gives name x and value y:z.
                    // With no colon, both name and value are the whole string.
                    val value = string.substringAfter(":", string)
                    add(key, value)
                }
            }
            build()
        }

        // Setting the result last keeps the body, status and headers set before anything that
        // reacts to the result reads them.
        action.setResult(false)
    }
}
