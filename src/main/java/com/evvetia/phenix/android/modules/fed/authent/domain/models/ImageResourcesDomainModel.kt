package com.evvetia.phenix.android.modules.fed.authent.domain.models

/**
 * This class deals with image resources domaine model.
 *
 * @property imageSrc image source
 * @property imageDescription image description
 */
data class ImageResourcesDomainModel(
    var imageSrc: String?,
    var imageDescription: String?
)
