package com.evvetia.phenix.android.modules.fed.dsp2

import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

/**
 * Coordinateur de navigation du module DSP2
 */
class Dsp2Coordinator(
    val router: FragmentRouter,
    val monitor: TechnicalLogger
)
