/*
 * View model that holds a resource provider, the menu actions and a MyProfileConfig used as
 * coordinator, and exposes the profile rows as LiveData.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule
import com.evvetia.phenix.android.modules.fed.menu.myprofile.MyProfileConfig
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.ProfileItem

class MyProfileCoordinatorViewModel(
    val resourcesRepository: ResourceProvider,
    val myMyProfileItems: MenuModule.MenuActions,
    val coordinator: MyProfileConfig
) : ViewModel()
{
    /**
     * It starts with no value, so observers receive nothing until a list is set or posted.
     */
    val items = MutableLiveData<List<ProfileItem>>()

}
