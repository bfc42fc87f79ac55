/*
 * Rebuilds OkHttp requests so each carries one named header, with one function per header and the
 * value supplied by the caller. Every helper calls newBuilder() on the given request and build()
 * on the result, so the input Request is left as it was and the caller must use the returned one.
 * Chaining helpers layers their headers onto the request. Because header() is used rather than
 * addHeader(), calling a helper twice leaves only the last value, and OkHttp matches header names
 * without regard to case, so the mixed casing of names here does not create duplicates.
 */
package com.evvetia.phenix.android.core.api.module.interceptors.utils

import okhttp3.Request

// Each helper rebuilds the request with the given header set to the value.
// The value itself is passed through String.format, as in the original.

fun injectUserAgent(request: Request, userAgent: String): Request =
        request.newBuilder()
                .header("user-agent", String.format(userAgent))
                .build()

/**
 * The value is read as a format string with no arguments, so "%%" becomes "%" and a specifier such
 * as "%s" has nothing to consume and throws; values reaching these helpers are expected to hold no
 * '%' sequences other than "%%".
 */
fun injectAccept(request: Request, accept: String): Request =
        request.newBuilder()
                .header("accept", String.format(accept))
                .build()

fun injectAcceptLanguage(request: Request, acceptLanguage: String): Request =
        request.newBuilder()
                .header("accept-language", String.format(acceptLanguage))
                .build()

/**
 * The header name comes from HEADER_API_KEY, and injectXApiKey takes its name from
 * HEADER_X_API_KEY, so both names are kept in the constants at the end of the file.
 */
fun injectApiKey(request: Request, apikey: String): Request =
        request.newBuilder()
                .header(HEADER_API_KEY, String.format(apikey))
                .build()

fun injectXApiKey(request: Request, xApikey: String): Request =
        request.newBuilder()
                .header(HEADER_X_API_KEY, String.format(xApikey))
                .build()

fun injectCacheControl(request: Request, cacheControl: String): Request =
        request.newBuilder()
                .header("cache-control", String.format(cacheControl))
                .build()

fun injectContentLength(request: Request, contentLength: String): Request =
        request.newBuilder()
                .header("Content-length", String.format(contentLength))
                .build()

fun injectContentType(request: Request, contentType: String): Request =
        request.newBuilder()
                .header("content-type", String.format(contentType))
                .build()

fun injectHost(request: Request, host: String): Request =
        request.newBuilder()
                .header("Host", String.format(host))
                .build()

fun injectPragma(request: Request, pragma: String): Request =
        request.newBuilder()
                .header("pragma", String.format(pragma))
                .build()

fun injectVersion(request: Request, version: String): Request =
        request.newBuilder()
                .header("version", String.format(version))
                .build()

fun injectXEvvetiaEfs(request: Request, xEvvetiaEfs: String): Request =
        request.newBuilder()
                .header("X-EVVETIA-efs", String.format(xEvvetiaEfs))
                .build()

fun injectXCnection(request: Request, xCnection: String): Request =
        request.newBuilder()
                .header("X-Cnection", String.format(xCnection))
                .build()

fun injectXForwardedFor(request: Request, xForwardedFor: String): Request =
        request.newBuilder()
                .header("X-Forwarded-For", String.format(xForwardedFor))
                .build()

fun injectXForwardedHost(request: Request, xForwardedHost: String): Request =
        request.newBuilder()
                .header("X-Forwarded-Host", String.format(xForwardedHost))
                .build()

fun injectXForwardedProto(request: Request, xForwardedProto: String): Request =
        request.newBuilder()
                .header("X-Forwarded-Proto", String.format(xForwardedProto))
                .build()

fun injectXForwardedServer(request: Request, xForwardedServer: String): Request =
        request.newBuilder()
                .header("X-Forwarded-Server", String.format(xForwardedServer))
                .build()

/**
 * OkHttp checks header values as they are set and throws IllegalArgumentException for control
 * characters, so a value containing a line break fails here rather than when the request is sent.
 */
fun injectXRealIP(request: Request, xRealIP: String): Request =
        request.newBuilder()
                .header("X-Real-IP", String.format(xRealIP))
                .build()

/**
 * This helper, like injectXCsrfToken, passes the value as a format argument, so a '%' in the token is kept as is:
 * "abc" becomes "Bearer abc". header() replaces any Authorization value already present instead of
 * adding a second one.
 */
fun injectToken(request: Request, sessionToken: String): Request =
        request.newBuilder()
                .header(
                        "Authorization",
                        String.format("Bearer %s", sessionToken)
                )
                .build()

/**
 * As in injectToken, the session token here is passed as a format argument, so any '%' in it is
 * kept as is.
 */
fun injectXCsrfToken(request: Request, sessionToken: String): Request =
        request.newBuilder().header("x-csrf-token", String.format("%s", sessionToken)).build()

/**
 * Unlike injectXCsrfToken, this helper passes the token as the format string itself, so the '%'
 * rule described at injectAccept applies to it.
 */
fun injectXRefererToken(request: Request, xRefererToken: String): Request =
        request.newBuilder().header("x-referer-token", String.format(xRefererToken)).build()

/**
 * These constants are private to this file, so only the two API-key helpers read them; callers
 * choose the value but never the header name.
 */
private const val HEADER_API_KEY = "apikey"
private const val HEADER_X_API_KEY = "x-apikey"
