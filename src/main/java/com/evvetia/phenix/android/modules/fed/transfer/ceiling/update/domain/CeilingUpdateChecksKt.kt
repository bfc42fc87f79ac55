package com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain

import com.evvetia.axolotl.android.common.utils.extensions.equalsNumerically

/**
 * True only when current already exceeds max and updated differs from it; for example current
 * 5000, max 3000 and updated 5000 gives false.
 */
internal fun CeilingUpdateModel.Ceiling.isOverCeiling(): Boolean =
    this.current > this.max && !this.current.equalsNumerically(this.updated)

/** True when no ceiling of the destination holds an amount above zero. */
internal fun CeilingUpdateModel.CeilingDestination?.isNullOrZero(): Boolean =
    this == null || listOf(daily, weekly, monthly).all { it.updated.signum() == 0 }
