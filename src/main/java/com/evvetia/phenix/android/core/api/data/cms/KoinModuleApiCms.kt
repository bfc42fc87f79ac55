/*
 * Exposes a list with one Koin module that registers CmsApi as a single, built by CmsApiProvider
 * on first use.
 */
package com.evvetia.phenix.android.core.api.data.cms

import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModuleApiCms {
    val modules: List<Module> = listOf(
        module {
            // CMS
            single<CmsApi>(definition = CmsApiProvider)
        }
    )
}
