/*
 * Null-safe BigDecimal equality that ignores scale, so 1.0 and 1.00 match, and two nulls also
 * match.
 */
package com.evvetia.axolotl.android.common.utils.extensions

import java.math.BigDecimal

infix fun BigDecimal?.equalsNumerically(other: BigDecimal?): Boolean {
    return this == other || (other != null && this?.compareTo(other) == 0)
}
