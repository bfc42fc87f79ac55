/*
 * Koin definitions for this module: inside a scope tied to ProgressDialogViewModel,
 * ProgressDialogFactory is the definition of a scoped instance, created once per scope. Component
 * is a qualifier whose value is a fixed string.
 */
package com.evvetia.axolotl.android.ui_common

import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.dsl.module

internal object KoinModuleUiCommon {

    val modules = listOf(
        module {
            scope<ProgressDialogViewModel> {
                scoped(definition = ProgressDialogFactory)
            }
        }
    )

    object Component : Qualifier {
        override val value: String = "axolotl-android-ui_common.Component"
    }
}
