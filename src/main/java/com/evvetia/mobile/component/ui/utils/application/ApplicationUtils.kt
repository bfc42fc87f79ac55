/*
 * Returns the package name reported by the PackageManager for the context's own package. It
 * rethrows NameNotFoundException wrapped in an unchecked RuntimeException, so callers need no
 * checked handling.
 */
package com.evvetia.mobile.component.ui.utils.application

import android.content.Context
import android.content.pm.PackageManager

class ApplicationUtils {

    companion object {
        fun getApplicationId(context: Context): String =
            try {
                context.packageManager.getPackageInfo(context.packageName, 0).packageName
            } catch (noNameEx: PackageManager.NameNotFoundException) {
                throw RuntimeException(noNameEx)
            }
    }
}
