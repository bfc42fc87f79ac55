/*
 * Fetches this app's own PackageInfo with no extra flags, using the PackageInfoFlags overload on
 * Android 13 (TIRAMISU) and later and the deprecated int-flag overload below it.
 */
package com.evvetia.axolotl.android.common.utils.extensions

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

fun Context.getPackageInfoCompat(): PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
} else {
    @Suppress("DEPRECATION")
    packageManager.getPackageInfo(packageName, 0)
}
