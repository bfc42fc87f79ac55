/*
 * Immutable value pairing espaceProxy with numContratBAD, compared by both fields.
 */
package com.evvetia.axolotl.android.anrlib.domain

data class AbonnementResponse (val espaceProxy : String,
                               val numContratBAD : String)
