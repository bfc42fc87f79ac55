/*
 * Resolves each document interface from the Koin graph that the session rule starts, through the
 * `api` helper. It builds calls without executing them and checks each request's path, and where
 * the code "AB" goes. The download and the control read send "AB" in an `efsCode` header, while
 * the documents' list sends it as the `federation` query parameter.
 */
package com.evvetia.phenix.android.core.api.data.document

import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.core.api.data.document.api.ControlServiceApi
import com.evvetia.phenix.android.core.api.data.document.api.DocumentServiceApi
import com.evvetia.phenix.android.core.api.data.document.api.EneControllerApi
import com.evvetia.phenix.android.core.api.data.document.api.FileServiceApi
import com.evvetia.phenix.android.core.api.data.document.model.ValidationControles
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * The document service's exchanges: each request goes under the exchange that it names, and a read carries its
 * optional code beside the path, since a GET has no body.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentApiTest {

    @get:Rule
    val session = AppSession()

    /**
     * Reified so that each call site names only the interface type, and Koin resolves it by class.
     */
    private inline fun <reified T : Any> api(): T = KoinJavaComponent.get(T::class.java)

    @Test
    fun theFilesDocumentsAndControlsOfAnExchangeAreRead() {
        val download = api<FileServiceApi>().downloadFileUsingGET("E1", "D1", "F1", "AB").request()
        val files = api<FileServiceApi>().findFilesUsingGET("E1", "D1").request()
        val documents = api<DocumentServiceApi>().getDocumentsUsingGET("E1", "AB").request()
        val control = api<ControlServiceApi>().getControlUsingGET("E1", "D1", "C1", "AB").request()

        assertEquals("/documentapi/api/v2/exchanges/E1/documents/D1/files/F1/bytes", download.url.encodedPath)
        // The code goes in a header, not in the path, which ends at `bytes`.
        assertEquals("AB", download.header("efsCode"))
        assertEquals("/documentapi/api/v2/exchanges/E1/documents/D1/files", files.url.encodedPath)
        // Here the same code travels as a query parameter instead of a header.
        assertEquals("AB", documents.url.queryParameter("federation"))
        assertEquals("AB", control.header("efsCode"))
    }

    @Test
    fun theValidationOfAnExchangesControlsGoesToThatExchange() {
        val validation = api<EneControllerApi>().putControlValidationUsingPUT("E1", ValidationControles()).request()

        // The validation is a PUT under v1 of the exchanges path, while the reads above use v2.
        assertEquals("/documentapi/api/v1/exchanges/E1/controls", validation.url.encodedPath)
    }
}
