/*
 * Maps a request path and HTTP method back to the Retrofit interface method that declares them. It
 * returns the single type argument of that method's generic return type, for example Foo for
 * Call<Foo>. getMethod scans the public methods, and getUrlFromMethod reads the path from the
 * annotation that matches the verb. isUrlMatch compares the paths segment by segment and treats
 * each {name} segment as a wildcard. Query strings are cut off first, and the first matching
 * method wins.
 */
package com.evvetia.phenix.android.core.api.module.mock

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.regex.Pattern
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

object RetrofitTypeUtils {
    private const val METHOD_PUT = "PUT"
    private const val METHOD_GET = "GET"
    private const val METHOD_POST = "POST"
    private const val METHOD_PATCH = "PATCH"
    private const val METHOD_DELETE = "DELETE"
    /**
     * A lazy match of a whole {placeholder} segment.
     */
    private const val BRACES_BLOCK = "\\{.*?\\}"

    private const val PATH_ARGUMENTS_SEPARATOR = "?"

    private const val PATH_SEPARATOR = "/"
    fun getExpectedTypeResultFromUri(
        apiClass: Class<*>,
        requestPath: String,
        requestHttpMethod: String
    ): Type? {
        val path = requestPath.split(
            PATH_ARGUMENTS_SEPARATOR
        )
        return getMethod(
            apiClass,
            path[0],
            requestHttpMethod
        )?.run {
            (genericReturnType as ParameterizedType).actualTypeArguments.takeIf { it.size == 1 } // only manage one type parameter
                ?.get(0)
        }

    }

    private fun getMethod(
        apiClass: Class<*>,
        requestPath: String,
        requestHttpMethod: String
    ): Method? {
        return apiClass.methods.find { method ->
            isUrlMatch(requestPath, getUrlFromMethod(method, requestHttpMethod))
        }
    }

    private fun isUrlMatch(requestPath: String, methodPath: String?): Boolean {
        methodPath ?: return false
        val requestPaths = requestPath.split(PATH_SEPARATOR).filter { it.isNotEmpty() }
        val declarationPaths = methodPath.split(PATH_SEPARATOR).filter { it.isNotEmpty() }

        // Example: users/42 against /users/{id} gives two segments on each side after empty ones
        // are dropped. {id} matches the pattern and users equals users, so the paths match.
        if (requestPaths.size != declarationPaths.size) return false

        val pattern = Pattern.compile(BRACES_BLOCK)
        return declarationPaths.mapIndexed { index, item ->
            pattern.matcher(
                item
            ).matches() || item == requestPaths.getOrNull(
                index
            )
        }.all { it }
    }

    private fun getUrlFromMethod(method: Method, requestHttpMethod: String): String? {
        return when (requestHttpMethod) {
            METHOD_GET -> {
                method.getAnnotation<GET>()?.value
            }

            METHOD_PUT -> {
                method.getAnnotation<PUT>()?.value
            }

            METHOD_POST -> {
                method.getAnnotation<POST>()?.value
            }

            METHOD_PATCH -> {
                method.getAnnotation<PATCH>()?.value
            }

            METHOD_DELETE -> {
                method.getAnnotation<DELETE>()?.value
            }

            else -> {
                // Other verbs, such as HEAD, never match any method.
                null
            }
        }
    }
}
