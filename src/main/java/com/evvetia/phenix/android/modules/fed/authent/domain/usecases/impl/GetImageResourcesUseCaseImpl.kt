package com.evvetia.phenix.android.modules.fed.authent.domain.usecases.impl

import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.ProfileRepository
import com.evvetia.phenix.android.modules.fed.authent.domain.models.ImageResourcesDomainModel
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.AuthenticationUseCase

/**
 * This class represents the
 * [GetImageResourcesUseCaseImpl] implementation.
 *
 * @param authenticationRepository Defines the [ProfileRepository].
 *
 * @see ProfileRepository
 */
internal class GetImageResourcesUseCaseImpl(
    private val authenticationRepository: ProfileRepository
) : AuthenticationUseCase {

    /**
     * This method represents the UseCase entry point.
     *
     * @return The image resources result
     */
    override suspend fun produce(): Result<ImageResourcesDomainModel>? =
        authenticationRepository.getImageResources()
}
