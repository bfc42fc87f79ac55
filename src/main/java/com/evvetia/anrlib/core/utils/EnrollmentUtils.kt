/*
 * Lists the other installed packages that count as enrollment peers of the running app.
 * getAvailableApps is the entry point. Unless a resource flag asks for the old behaviour or the
 * app is an appdemo build, it returns the packages that request a configured permission. Otherwise
 * it falls back to getEvvetiaInstalledApps, which matches package names by environment suffix and
 * by the brand patterns built in initPatterns. The running package is left out on both paths.
 */
package com.evvetia.anrlib.core.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.evvetia.anrlib.core.R
import com.evvetia.mobile.component.http.utils.application.ApplicationUtils
import java.util.ArrayList
import java.util.regex.Pattern
import timber.log.Timber

private fun Context.getEvvetiaInstalledApps(): List<String> {
    val currentPackageName = ApplicationUtils.getApplicationId(this.applicationContext)
    val result = arrayListOf<String>()

    val pm = applicationContext.packageManager
    val apps = pm.getInstalledApplications(PackageManager.GET_META_DATA)
    apps.forEach {
        // An appdemo app accepts any other recette, homol or appdemo package without checking the
        // brand.
        if (currentPackageName.isAppDemo() && it.packageName != currentPackageName
            && (it.packageName.isRecetteApp()
                || it.packageName.isHomolApp()
                || it.packageName.isAppDemo())
        ) {
            result.add(it.packageName)
        } else if (it.packageName != currentPackageName
            && currentPackageName.isRecetteApp() == it.packageName.isRecetteApp()
        ) {
            // Every other package must have the same recette status as the running app, so a .rec
            // app only pairs with recette-suffixed peers, and its name must contain one of the
            // brand patterns.
            for (checkerPatternRegex in initPatterns(this)) {
                val matcher = checkerPatternRegex.matcher(it.packageName)
                while (matcher.find()) {
                    result.add(it.packageName)
                }
            }
        }
    }
    return result
}

/**
 * Finds the first prefix that the running package matches and takes the segment after it as the
 * brand. It then builds the brand onto all three prefixes. For example, com.arkea.mobilepro.xy.rec
 * leaves xy.rec after the replace, split keeps xy, and the patterns become the three prefixes
 * followed by xy.
 */
private fun initPatterns(context: Context): List<Pattern> {
    val checkerPatternRegex = listOf(
        "com\\.evvetia\\.android\\.application.*",
        "com\\.arkea\\.mobilepro.*",
        "com\\.arkea\\.android\\.paylib.*"
    )
    val replacerPatternRegex = listOf(
        "com\\.arkea\\.android\\.application\\.",
        "com\\.arkea\\.mobilepro\\.",
        "com\\.arkea\\.android\\.paylib\\."
    )
    // get the ref package to check
    val currentPackageName = ApplicationUtils.getApplicationId(context.applicationContext)
    // get the abstract / brand
    var abstract = String()
    for (i in checkerPatternRegex.indices) {
        val checkerPattern = checkerPatternRegex[i].toPattern()
        if (checkerPattern.matcher(currentPackageName).matches()) {
            // The segment after the prefix is taken, with every '2' in it removed. For example,
            // com.evvetia.mobilepro.ab2c.rec becomes abc.
            abstract = replacerPatternRegex[i].toPattern().matcher(currentPackageName)
                .replaceAll("").split(".")[0].replace("2", "")
            break
        }
    }

    // When no prefix matches, the list is empty, so the non-demo branch of getEvvetiaInstalledApps
    // adds nothing.
    return if (abstract.isEmpty()) {
        listOf()
    } else {
        replacerPatternRegex.map { (it + abstract).toPattern() }
    }
}

private fun String.isAppDemo(): Boolean {
    return this.endsWith(".appdemo")
}

private fun String.isHomolApp(): Boolean {
    return this.endsWith(".hml")
}

private fun String.isRecetteApp(): Boolean {
    // Recette covers four build suffixes, and all four count as the same environment in the
    // comparison above.
    return this.endsWith(".trunk") || this.endsWith(".nreg") || this.endsWith(".nrg") || this.endsWith(
        ".rec"
    )
}

@Suppress("DEPRECATION")
internal fun Context.getAvailableApps(): List<String> {
    val availableApps: ArrayList<String> = arrayListOf()

    // This resource flag switches between the permission-based scan and the name-based scan.
    val oldBehavior = this.resources.getBoolean(R.bool.anrlib_enrollment_shared_old)
    if (!oldBehavior && !ApplicationUtils.getApplicationId(applicationContext).isAppDemo()) {

        val permission =
            getString(R.string.anrlib_enrollment_shared_permission)

        Timber.d("getAvailableApps with permission: %s", permission)
        // An empty permission string returns an empty list directly, without falling back to the
        // name-based scan.
        if (permission.isEmpty()) {
            return listOf()
        }

        val pm = applicationContext.packageManager
        pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)
            .forEach { packageInfo: PackageInfo? ->
                val requestedPermissions =
                    packageInfo?.requestedPermissions ?: return@forEach
                if (packageInfo.packageName != ApplicationUtils.getApplicationId(
                        applicationContext
                    ) && requestedPermissions.contains(
                        permission
                    )
                ) {
                    availableApps.add(packageInfo.packageName)
                }
            }
    } else {
        // This branch is used for the old behaviour and for appdemo builds.
        availableApps.addAll(getEvvetiaInstalledApps())
    }
    return availableApps
}
