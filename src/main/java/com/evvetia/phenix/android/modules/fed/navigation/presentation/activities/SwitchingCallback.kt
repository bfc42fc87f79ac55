/*
 * Routes callbacks from three interfaces by the kind fixed at construction, and casts target to
 * the type that kind needs, so a mismatched pair fails with ClassCastException. a forwards a
 * Boolean to PhenixActivity for kind 0; for other kinds it passes a picked Uri and the current
 * HttpTransaction to q, or shows a toast. apply, for kind 2, POSTs a gzip-compressed JSON body and
 * wraps the outcome with c.b; for other kinds it groups cursor rows into a map of sets. f releases
 * a CountDownLatch.
 */
package com.evvetia.phenix.android.modules.fed.navigation.presentation.activities

import android.database.Cursor
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.appcompat.view.f
import androidx.lifecycle.k
import com.axabanque.fr.R
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.transaction.o
import com.chuckerteam.chucker.internal.ui.transaction.q
import com.google.android.datatransport.cct.c
import com.google.android.datatransport.cct.internal.n
import com.google.android.datatransport.runtime.scheduling.persistence.t
import com.google.android.gms.tasks.i
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.h

/**
 * Callback shared by several call sites; [kind] selects the behaviour applied to [target].
 */
class SwitchingCallback(@JvmField val target: Any, @JvmField val kind: Int) :
    androidx.activity.result.b<Any?>, t.a<Any?, Any?>, com.google.android.gms.tasks.a<Any?, Any?> {
    /**
     * Kind 0 treats the value as a nullable Boolean; every other kind treats it as a nullable Uri.
     */
    override fun a(value: Any?) {
        when (kind) {
            0 -> PhenixActivity.onNotificationPermissionResult(
                target as PhenixActivity, value as Boolean?
            )
            else -> {
                val binding = target as o
                val uri = value as Uri?
                val transaction: HttpTransaction? = binding.u().T.d()

                // Work starts only when both a Uri and a current transaction exist; h.b then
                // receives k.a(binding) and the q built from them.
                if (uri != null && transaction != null) {
                    h.b(k.a(binding), null, q(binding, uri, transaction, null), 3)
                } else {
                    // If either value is missing, for example a null Uri, a short toast is shown
                    // and nothing else happens.
                    Toast.makeText(
                        binding.requireContext(),
                        R.string.chucker_save_failed_to_open_document,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
    override fun apply(connection: Any?): Any? {
        return when (kind) {
            // Kind 2 sends one request; each catch and each non-200 status returns early with a
            // result from c.b, so only a 200 reaches the body-reading step.
            2 -> {
                val backend = target as c
                val request = connection as c.a
                androidx.activity.o.m("CctTransportBackend", "Making request to: %s", request.a)
                // openConnection does not connect yet; the connection opens when the output stream
                // is first requested inside the try below.
                val urlConnection = request.a.openConnection() as HttpURLConnection
                urlConnection.connectTimeout = 30000
                // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
                // backend's g field.
                urlConnection.readTimeout = backend.g
                urlConnection.doOutput = true
                // Redirects are not followed, so a 3xx status and its Location header can be
                // handed back to the caller.
                urlConnection.instanceFollowRedirects = false
                urlConnection.requestMethod = "POST"
                urlConnection.setRequestProperty(
                    "User-Agent",
                    String.format("datatransport/%s android/", "3.1.0")
                )
                urlConnection.setRequestProperty("Content-Encoding", "gzip")
                urlConnection.setRequestProperty("Content-Type", "application/json")
                // The body is sent gzip-compressed and a gzip reply is accepted; the reply is
                // unzipped below only when its header says so.
                urlConnection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.c
                if (apiKey != null) {
                    urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // ConnectException and UnknownHostException are subclasses of IOException, so
                // their catches must stay ahead of the IOException one; if they were placed after
                // it, unreachable-host failures would report 400 instead of 500.
                try {
                    urlConnection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { gzipOutputStream ->
                            backend.a_8.a(
                                BufferedWriter(OutputStreamWriter(gzipOutputStream)),
                                request.b
                            )
                        }
                    }
                } catch (e: ConnectException) {
                    Log.e(
                        androidx.activity.o.q("CctTransportBackend"),
                        "Couldn't open connection, returning with 500",
                        e
                    )
                    return c.b(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Log.e(
                        androidx.activity.o.q("CctTransportBackend"),
                        "Couldn't open connection, returning with 500",
                        e
                    )
                    return c.b(500, null, 0L)
                } catch (e: com.google.firebase.encoders.b) {
                    // A failure from the encoder behind a_8 is reported as a bad request, 400.
                    Log.e(
                        androidx.activity.o.q("CctTransportBackend"),
                        "Couldn't encode request, returning with 400",
                        e
                    )
                    return c.b(400, null, 0L)
                } catch (e: IOException) {
                    Log.e(
                        androidx.activity.o.q("CctTransportBackend"),
                        "Couldn't encode request, returning with 400",
                        e
                    )
                    return c.b(400, null, 0L)
                }

                // Reading responseCode is outside the try, so an IOException here propagates to
                // the caller instead of becoming a status.
                val statusCode = urlConnection.responseCode
                Log.i(androidx.activity.o.q("CctTransportBackend"), f.c("Status Code: ", statusCode))
                Log.i(
                    androidx.activity.o.q("CctTransportBackend"),
                    "Content-Type: " + urlConnection.getHeaderField("Content-Type")
                )
                Log.i(
                    androidx.activity.o.q("CctTransportBackend"),
                    "Content-Encoding: " + urlConnection.getHeaderField(
                        "Content-Encoding"
                    )
                )
                // For 301, 302 or 307, the Location header becomes the URL in the result, and no
                // body is read.
                if ((statusCode == 302) || (statusCode == 301) || (statusCode == 307)) {
                    val newUrl = urlConnection.getHeaderField("Location")
                    return c.b(statusCode, URL(newUrl), 0L)
                }
                if (statusCode != 200) {
                    return c.b(statusCode, null, 0L)
                }

                // The Content-Encoding check is an exact match on gzip; any other value reads the
                // stream as is.
                urlConnection.inputStream.use { inputStream ->
                    val responseStream =
                        if ("gzip" == urlConnection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                    responseStream.use {
                        c.b(
                            statusCode,
                            null,
                            n.a(BufferedReader(InputStreamReader(it))).a
                        )
                    }
                }
            }
            else -> {
                // Other kinds fill the target map from a cursor whose column 0 holds a long id and
                // whose columns 1 and 2 hold strings.
                @Suppress("UNCHECKED_CAST")
                val eventsById = target as MutableMap<Long, MutableSet<t.b>>
                val cursor = connection as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    // Each id gets its set the first time it appears; for example, rows (7,x,y)
                    // and (7,u,v) both land in the set under 7.
                    var set = eventsById[id]
                    if (set == null) {
                        set = HashSet()
                        eventsById[id] = set
                    }
                    set.add(t.b(cursor.getString(1), cursor.getString(2)))
                }
                // An empty cursor leaves the map unchanged; the result is null either way.
                null
            }
        }
    }
    /**
     * Counts the target latch down once, whatever the argument or kind.
     */
    override fun f(latch: i<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }
}
