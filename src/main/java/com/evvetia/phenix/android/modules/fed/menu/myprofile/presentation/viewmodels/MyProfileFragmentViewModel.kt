/*
 * Holds the state of a profile screen as a LiveData list of ProfileItem entries, whose first entry
 * supplies the header card's view data. It also offers a suspend entry point that passes the view
 * model itself to updateMyProfileCoroutine.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule.MenuActions
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule.MenuProvider
import com.evvetia.phenix.android.modules.fed.menu.myprofile.MyProfileConfig
import com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.MyProfileListener
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.ProfileItem
import com.evvetia.phenix.core.designsystem.card.profileCardHeader.ProfileCardHeaderViewData

/**
 * Every injected service is a public property except configurationRepository, which stays private
 * to this class.
 */
class MyProfileFragmentViewModel constructor(
    val dispatcherService: IDispatcherService,
    val resourcesRepository: ResourceProvider,
    val myMyProfileItems: MenuActions,
    val getUserProfileUseCase: MyProfileListener,
    val myProfileCoordinator: MyProfileConfig,
    private val configurationRepository: MenuProvider
) : ViewModel() {


    /**
     * extractProfileCard reads whichever LiveData it is given and expects entry 0 to be a
     * ProfileItem.ProfileCard. An empty list throws IndexOutOfBoundsException, and a null value or
     * a first item of another type makes the cast throw.
     */
    val items: MutableLiveData<List<ProfileItem>> = MutableLiveData()


    // The first item of the list is expected to be the profile card
    internal fun extractProfileCard(items: MutableLiveData<List<ProfileItem>>): ProfileCardHeaderViewData =
        (items.value?.get(0) as ProfileItem.ProfileCard).viewData

    /**
     * Being suspend, this must be called from a coroutine; it returns whatever
     * updateMyProfileCoroutine returns.
     */
    suspend fun loadProfile() = updateMyProfileCoroutine(this)
}
