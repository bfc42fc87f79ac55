/*
 * Declares Koin definitions for the outgoing layer: an AppLauncher backed by
 * OutgoingTechnicalModuleActions and an AnrLibHolder, each a singleton whose constructor arguments
 * are resolved by type from the container.
 */
package com.evvetia.axolotl.android.outgoing

import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import com.evvetia.axolotl.android.outgoing.implementation.OutgoingTechnicalModuleActions
import com.evvetia.axolotl.android.outgoing.utils.AnrLibHolder
import org.koin.dsl.module

object OutgoingKoinModules {
val modules = listOf(
        module(createdAtStart = false) {
            single<AppLauncher> {
                OutgoingTechnicalModuleActions(
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get()
                )
            }

            single<AnrLibHolder> {
                AnrLibHolder(
                        get(),
                        get(),
                        get(),
                        get(),
                        get()
                )
            }
        }
)
}
