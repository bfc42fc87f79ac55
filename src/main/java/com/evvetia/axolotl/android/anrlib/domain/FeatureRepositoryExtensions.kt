package com.evvetia.axolotl.android.anrlib.domain

/**
 * Label of the current session, with no parameter: null when there is none.
 */
fun FeatureRepository.findDefaultLabel(): String? = FeatureRepository.findDefaultLabel(this)

/**
 * Label of the current session, with no parameter.
 */
fun FeatureRepository.getDefaultLabel(): String = FeatureRepository.getDefaultLabel(this)
