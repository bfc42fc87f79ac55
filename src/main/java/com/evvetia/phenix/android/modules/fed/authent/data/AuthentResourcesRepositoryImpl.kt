/*
 * Fetches the CMS resource keyed "mobile-image-home" and maps its image source and alt text into
 * an ImageResourcesDomainModel wrapped in a Result. Only the first value of the response flow is
 * read. Any exception along the way becomes a Failure carrying the exception's message and cause.
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toResponseFlow
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.cms.model.CmsJson
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.ProfileRepository
import com.evvetia.phenix.android.modules.fed.authent.domain.models.ImageResourcesDomainModel
import kotlinx.coroutines.flow.first

class AuthentResourcesRepositoryImpl(
    private val cmsApi: CmsApi
) : ProfileRepository {
    override suspend fun getImageResources(): Result<ImageResourcesDomainModel> {
        return try {
            QuickMonitorLogging.logD("getEnrolledBackgroundUrl")

            val cmsResources =
                cmsApi.fetchCmsResourceUsingGET("mobile-image-home").toResponseFlow().first()
            // A result other than Success fails this cast, and the exception lands in the catch
            // below as a Failure.
            val response = (cmsResources as ApiCallResult.Success<CmsJson>).body
            when (response) {
                null -> Result.Failure()
                else -> {
                    val imgUrl = response.image
                    // A response without an image still succeeds, with both fields null.
                    val resources = ImageResourcesDomainModel(imgUrl?.src, imgUrl?.alt)
                    Result.Success(resources)
                }
            }
        } catch (e: Exception) {
            Result.Failure(e.message, e)
        }
    }
}
