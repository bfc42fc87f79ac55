package com.evvetia.phenix.android.core.api.data.publication.model

import com.squareup.moshi.Json

/**
 *
 * @param availableInMobile  L'action dans le corps du message doit elle etre desactivée ou pas
 * @param buttonDescription  Description du bouton correspondant à l'action qui peut être réalisée
 * @param buttonLabel  Libellé du bouton correspondant à l'action qui peut être réalisée
 * @param buttonTarget  Cible que l'action doit appeler
 */
data class ActionButton(
    @Json(name = "availableInMobile") val availableInMobile: Boolean? = null,
    @Json(name = "buttonDescription") val buttonDescription: String? = null,
    @Json(name = "buttonLabel") val buttonLabel: String? = null,
    @Json(name = "buttonTarget") val buttonTarget: String? = null,
)
