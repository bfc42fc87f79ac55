/*
 * Groups a technical logger, feature and user sources and a feature repository with a preferences
 * store, so one object carries them all.
 */
package com.evvetia.axolotl.android.outgoing.utils

import android.content.Context
import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.anrlib.domain.FeatureSource
import com.evvetia.axolotl.android.anrlib.domain.UserSource
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

class AnrLibHolder(
    val monitor: TechnicalLogger,
    val anrLibFeatureFlippingAction: FeatureSource,
    val anrLibAxolotlUserAction: UserSource,
    val anrLibAxolotlAuthentAction: FeatureRepository,
    context: Context
) {
    /**
     * The store is opened once at construction in private mode; the context itself is not kept.
     */
    val sharedPreferences = context.getSharedPreferences("NOTATION_LAYER_SHAREDPREF", Context.MODE_PRIVATE)
}
