package com.evvetia.phenix.core.designsystem.bubble

/**
 * Side of the bubble its arrow points from. The bubble draws its arrow on the top side.
 */
enum class ArrowDirection {
    TOP
}
