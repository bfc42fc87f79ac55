/*
 * The current client's external id and first name, both guaranteed non-null.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.domain

data class ClientModel(
    val id: String,
    val firstName: String,
)
