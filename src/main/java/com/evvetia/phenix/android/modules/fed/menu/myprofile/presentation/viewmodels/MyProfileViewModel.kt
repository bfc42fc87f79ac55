/*
 * View model that holds a resource provider and the menu actions, and exposes the profile rows as
 * LiveData with no coordinator attached.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.ProfileItem

class MyProfileViewModel(
    val resourcesRepository: ResourceProvider,
    val myMyProfileItems: MenuModule.MenuActions
) : ViewModel()
{
    /**
     * It has no initial value, so observers receive nothing until a list is set or posted.
     */
    val items = MutableLiveData<List<ProfileItem>>()

}
