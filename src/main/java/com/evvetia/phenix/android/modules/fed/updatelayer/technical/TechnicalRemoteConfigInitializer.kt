/*
 * Sets up Firebase Remote Config with a minimum fetch interval read from an integer resource and
 * defaults from an XML resource, then starts a fetch-and-activate and turns its outcome into a
 * Result. The fetch listeners and the catch blocks all report through markFetchComplete, which
 * stores the outcome and releases a one-shot latch. transform waits on that latch for up to five
 * seconds and then reads the stored flag. The latch is created once per instance, so after its
 * first count-down later calls do not wait and read whatever outcome was last stored.
 */
package com.evvetia.phenix.android.modules.fed.updatelayer.technical

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.AvailabilityHandler
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.Result
import com.google.firebase.FirebaseException
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class TechnicalRemoteConfigInitializer(
    private val resourcesRepository: ResourceProvider,
    private val monitor: TechnicalLogger,
) : AvailabilityHandler {

    /**
     * Written by the fetch listeners or the catch blocks and read only after the latch wait; if
     * nothing reports within the timeout it keeps its previous value, initially false.
     */
    private var fetchSucceeded = false
    private var fetchLatch = CountDownLatch(1)

    /**
     * The input map is not read; the result depends only on the Remote Config fetch.
     */
    override suspend fun transform(input: Map<String, *>): Result<Boolean> {
        try {
            setupRemoteConfig()
        } catch (exception: FirebaseException) {
            // Counting down here lets the wait below return at once instead of running out the
            // full five seconds.
            markFetchComplete(false)
            monitor.logE("setRemoteConfig FAILED caused by Firebase SDK issue.", exception)
        } catch (exception: Exception) {
            markFetchComplete(false)
            monitor.logE("setRemoteConfig FAILED caused by unknown Firebase SDK issue.", exception)
        }

        // Wait for the fetch listeners to report, at most 5 seconds
        fetchLatch.await(5L, TimeUnit.SECONDS)

        // Example: when the fetch fails, or is still running after five seconds, the flag is still
        // false and Failure is returned.
        return if (fetchSucceeded) {
            Result.Success(fetchSucceeded)
        } else {
            Result.Failure()
        }
    }

    private fun setupRemoteConfig() {

        with(Firebase.remoteConfig) {

            val configSettings = remoteConfigSettings {
                // The resource value is in seconds; with 3600, a fetch made within an hour of the
                // last one reuses cached values instead of going to the server.
                minimumFetchIntervalInSeconds =
                    resourcesRepository.fetchInteger(com.axabanque.fr.R.integer.update_layer_fetch_interval_seconds)
                        .toLong()
            }

            // Neither this nor the defaults task is awaited; fetchAndActivate is issued right
            // after both.
            setConfigSettingsAsync(configSettings)

            setDefaultsAsync(com.axabanque.fr.R.xml.update_layer_technical_default_firebase)

            fetchAndActivate()
                .addOnSuccessListener {
                    markFetchComplete(true)
                }
                .addOnFailureListener {
                    markFetchComplete(false)
                }
        }
    }

    /**
     * Because the flag is set before countDown, the thread returning from await sees the new
     * value.
     */
    private fun markFetchComplete(success: Boolean) {
        fetchSucceeded = success
        fetchLatch.countDown()
    }
}
