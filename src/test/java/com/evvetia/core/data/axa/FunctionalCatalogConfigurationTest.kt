package com.evvetia.core.data.axa

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class FunctionalCatalogConfigurationTest {

    @Before
    fun clearBaseUrl() {
        // the test processes have the stand-in bank's address set (see pom.xml)
        System.clearProperty(FunctionalCatalogConfiguration.BASE_URL_PROPERTY)
    }

    @Test
    fun eachEnvironmentKeepsItsOwnHostsWhenNoServerIsGiven() {
        assertEquals("https://api.bank.example", FunctionalCatalogConfiguration().getConfiguration().baseUrl)
        assertEquals("https://api.rec.example", FunctionalCatalogConfiguration(1).getConfiguration().baseUrl)
        assertEquals("wss://web.nreg.example", FunctionalCatalogConfiguration(2).getConfiguration().wssUrl)
        assertEquals("https://api.hml.example", FunctionalCatalogConfiguration(3).getConfiguration().baseUrl)
    }

    @Test
    fun theBaseUrlPropertyPointsRestWebSocketAndWebAtTheGivenServer() {
        System.setProperty(FunctionalCatalogConfiguration.BASE_URL_PROPERTY, "http://127.0.0.1:8080")

        val configuration = FunctionalCatalogConfiguration().getConfiguration()

        assertEquals("http://127.0.0.1:8080", configuration.baseUrl)
        assertEquals("ws://127.0.0.1:8080", configuration.wssUrl)
        // the web pages are paths under the web URL, as under the hosts of the environments
        assertEquals("http://127.0.0.1:8080/", configuration.webUrl)
    }
}
