/*
 * Wraps a nullable list of AbonnementResponse entries, so a null list and an empty list are
 * distinct values.
 */
package com.evvetia.axolotl.android.anrlib.domain

data class AccessAbonnementResponse(val listAbonnement: List<AbonnementResponse>?)
