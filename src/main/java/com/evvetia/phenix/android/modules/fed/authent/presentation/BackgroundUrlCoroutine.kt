/*
 * Sets the enrollment message to the image source of a loaded image resource, or to a required
 * string resource when the result carries no data.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.modules.fed.authent.domain.models.ImageResourcesDomainModel
import com.axabanque.fr.R

internal fun AuthenticationEnrolledFragmentViewModel.backgroundUrl(resource: Result<ImageResourcesDomainModel>) {
    enrollmentMessage.value = resource.getDataOrNull()?.imageSrc
        ?: resourcesRepository.fetchRequiredString(
            R.string.authentication_enrolled_home_background_url
        )
}
