/*
 * Contract that exposes the application's id, version, name and Android Context.
 */
package com.evvetia.mobile.component.ui.services

import android.content.Context

interface ApplicationContext {
    val applicationId: String
    val applicationVersion: String
    val applicationName: String
    val context: Context
}
