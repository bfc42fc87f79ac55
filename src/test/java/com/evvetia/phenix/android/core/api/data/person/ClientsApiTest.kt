/*
 * Resolves the person client interface from the session's Koin graph and checks, without sending
 * anything, the path built for one person's structure.
 */
package com.evvetia.phenix.android.core.api.data.person

import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * The person service's clients: a request about one person goes under /personapi/api/v2/clients/{id}.
 */
@RunWith(RobolectricTestRunner::class)
class ClientsApiTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun aPersonsStructureIsAskedUnderThatPerson() {
        val api = KoinJavaComponent.get<ClientsAPIPublicV2Api>(ClientsAPIPublicV2Api::class.java)

        // "P1" becomes the client segment, and "structure" follows it.
        assertEquals("/personapi/api/v2/clients/P1/structure", api.getStructureUsingGET("P1").request().url.encodedPath)
    }
}
