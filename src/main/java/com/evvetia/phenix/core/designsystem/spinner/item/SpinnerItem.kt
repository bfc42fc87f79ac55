/*
 * Holds one spinner entry, which gets a random UUID id unless one is given.
 */
package com.evvetia.phenix.core.designsystem.spinner.item

import java.util.UUID

data class SpinnerItem(val id: String = UUID.randomUUID().toString(), val label:String, var isSelected: Boolean = false, val isValid: Boolean = true)
