/*
 * Holds a feature's id with two nullable flags, compared by value.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models

data class FeatureModel(
    val applied: Boolean?,
    val id: String?,
    val value: Boolean?
)
