/*
 * Acts as the profile listener's producer by forwarding one call to the repository and returning
 * its Result unchanged. The !! throws NullPointerException only if that call yields null.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.usecase

import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.MyProfileListener
import com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.MyProfileRepository
import com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.model.UserProfileModel

class GetUserProfileUseCaseImpl(private val myProfileRepository: MyProfileRepository) : MyProfileListener {

    override suspend fun produce(): Result<UserProfileModel> {
        return myProfileRepository.getUserProfile()!!
    }
}
