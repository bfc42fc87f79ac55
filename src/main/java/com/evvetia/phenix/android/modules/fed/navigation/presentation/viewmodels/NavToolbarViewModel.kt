/*
 * Builds the toolbar view data once per view model. The back icon's accessibility description is
 * read from the string resource provider at construction, so toolbarData never appears without it.
 */
package com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.core.designsystem.navigation.toolbar.NavToolbarViewData
import com.axabanque.fr.R

class NavToolbarViewModel(val resourcesRepository: ResourceProvider) : ViewModel() {

    val toolbarData: NavToolbarViewData = NavToolbarViewData().apply {
        icon.drawableContentDescription.value =
            resourcesRepository.fetchString(R.string.accessibility_toolbar_back)
    }
}
