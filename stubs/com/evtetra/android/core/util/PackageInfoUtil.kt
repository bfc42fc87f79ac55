/*
 * Stand-in for the evtetra event SDK's package helper (com.evtetra.android, not a served artifact).
 */
package com.evtetra.android.core.util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object PackageInfoUtil {

    /** The application's version name and version code, or empty strings when the package is unknown. */
    fun versionInfo(context: Context): Pair<String, String> = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        (info.versionName ?: "") to PackageInfoCompat.getLongVersionCode(info).toString()
    } catch (e: Exception) {
        "" to ""
    }
}
