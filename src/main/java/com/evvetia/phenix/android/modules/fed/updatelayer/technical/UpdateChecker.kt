/*
 * Works out the app's update status from remote config thresholds compared with local version
 * numbers from AppConfig. Each remote key name comes from a string resource. It first logs a
 * diagnostic snapshot of the fetch state and the values read, then runs an ordered decision. The
 * input map is not read, and the result is always a Success, with UP_TO_DATE as the fallback.
 */
package com.evvetia.phenix.android.modules.fed.updatelayer.technical

import com.evvetia.axolotl.android.common.implementations.AppConfig
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.technicalcatalog.UpdateHandler
import com.evvetia.axolotl.android.common.technicalcatalog.UpdateStatus
import com.evvetia.axolotl.android.common.utils.Result
import com.axabanque.fr.R
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.text.DateFormat
import java.util.Date

class UpdateChecker(
    private val resourcesRepository: ResourceProvider,
    private val monitor: TechnicalLogger
) : UpdateHandler {

    private val remoteConfig = Firebase.remoteConfig
    /**
     * FirebaseApp.getInstance() throws if the default Firebase app is not initialised, so this
     * class must be constructed after Firebase setup.
     */
    private val firebaseApp = FirebaseApp.getInstance()

    override suspend fun transform(input: Map<String, *>): Result<UpdateStatus> {

        var updateStatus = UpdateStatus.UP_TO_DATE

        // Firebase returns 0 or false for keys it does not have; if both version keys are missing,
        // both read as 0, the check below fails and the status stays UP_TO_DATE.
        val currentVersion = remoteConfig
            .getLong(resourcesRepository.fetchString(R.string.update_layer_force_update_current_version))

        val isForced = remoteConfig
            .getBoolean(resourcesRepository.fetchString(R.string.update_layer_force_update_required))

        val minVersion = remoteConfig
            .getLong(resourcesRepository.fetchString(R.string.update_layer_min_allowed_version))

        val panicMode = remoteConfig
            .getBoolean(resourcesRepository.fetchString(R.string.update_layer_panic_mode))

        val minOSVersion = remoteConfig
            .getLong(resourcesRepository.fetchString(R.string.update_layer_min_allowed_os_version))

        // Known fetch codes become bracketed labels, and any other code is printed as its raw
        // number.
        val lastFetchStatus = when (Firebase.remoteConfig.info.lastFetchStatus) {
            FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE -> "[FAILURE]"
            FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET -> "[NO_FETCH_YET]"
            FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS -> "[SUCCESS]"
            FirebaseRemoteConfig.LAST_FETCH_STATUS_THROTTLED -> "[THROTTLED]"
            else -> "[${Firebase.remoteConfig.info.lastFetchStatus}]"
        }

        val lastFetchTime = DateFormat.getDateTimeInstance()
            .format(Date(Firebase.remoteConfig.info.fetchTimeMillis))
        val fetchTimeoutInSeconds =
            Firebase.remoteConfig.info.configSettings.fetchTimeoutInSeconds
        val minimumFetchIntervalInSeconds =
            Firebase.remoteConfig.info.configSettings.minimumFetchIntervalInSeconds
        val currentVersionName = AppConfig.maxAppVersion
        val firebaseApplicationId = firebaseApp.options.applicationId
        val firebaseProjectId = firebaseApp.options.projectId

        val information = """
            Remote config fetch status: $lastFetchStatus
            Remote config fetch time: $lastFetchTime
            Remote config fetch timeout (second): $fetchTimeoutInSeconds
            Remote config minimum fetch interval (second): $minimumFetchIntervalInSeconds
            Remote config application version: $currentVersion
            Remote config application force update required: $isForced
            Remote config application min version: $minVersion
            Remote config application min OS version: $minOSVersion
            Remote config application panic mode: $panicMode
            Current application version: $currentVersionName
            Firebase application id: $firebaseApplicationId
            Firebase project id: $firebaseProjectId
        """.trimIndent()

        monitor.logD(information)

        // A null maxAppVersion becomes Long.MAX_VALUE, so no remote version can exceed it and the
        // app counts as up to date; a non-numeric string makes toLong throw.
        val currentAppVersion =
            AppConfig.maxAppVersion?.toLong() ?: Long.MAX_VALUE
        // True when the remote current version is greater than the local version.
        val allowLocalVersion =
            currentAppVersion < currentVersion // A newer app version is published
        // True when the local version is below the remote minimum allowed version.
        val disallowLocalVersion =
            (AppConfig.maxAppVersion?.toLong() ?: Long.MAX_VALUE) < minVersion // The current app version is disallowed
        // Compared with the remote minimum OS version; null becomes Long.MAX_VALUE, so it never
        // triggers UNAVAILABLE_VERSION.
        val minOSVersionLocal = AppConfig.minAppVersion?.toLong() ?: Long.MAX_VALUE

        // Panic mode, or a minVersion that is not below currentVersion, skips every check and
        // leaves UP_TO_DATE. Example with min 10 and current 12: local 12 is up to date, local 11
        // gets UPDATE_AVAILABLE (or UPDATE_REQUIRED if forced), and local 9 gets UPDATE_REQUIRED.
        if (minVersion < currentVersion && !panicMode) {
            // Branch order matters: an up-to-date app is never reported as forced or unavailable,
            // and a device below the minimum OS version gets UNAVAILABLE_VERSION even when the
            // update is forced.
            when {
                !allowLocalVersion -> {
                    monitor.logD("Application is up to date")
                }
                minOSVersionLocal < minOSVersion -> {
                    monitor.logD("Application is unavailable for actual device")
                    updateStatus = UpdateStatus.UNAVAILABLE_VERSION
                }
                isForced || disallowLocalVersion -> {
                    monitor.logD("Application requires an update")
                    updateStatus = UpdateStatus.UPDATE_REQUIRED
                }
                else -> {
                    monitor.logD("A new application version is available.")
                    updateStatus = UpdateStatus.UPDATE_AVAILABLE
                }
            }
        } else {
            monitor.logE(
                "RemoteConfig has invalid information ! " +
                    "minVersion [$minVersion] is greater or equal than currentVersion [$currentVersion]"
            )
        }

        return Result.Success(updateStatus)
    }

}
