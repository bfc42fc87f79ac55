package com.evvetia.axolotl.android.monitoring.report.evtetra

import java.io.PrintWriter
import java.io.StringWriter

/**
 * The throwable's full stack trace, causes included, as printed by printStackTrace.
 */
internal fun getStackTrace(throwable: Throwable): String =
    StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
