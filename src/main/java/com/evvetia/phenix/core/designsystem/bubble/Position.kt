package com.evvetia.phenix.core.designsystem.bubble

/**
 * Common positions use to position a child inside a parent by using the parent bias.
 */
object Position {

    /**
     * The top or left position.
     */
    const val START = 0.0f

    /**
     * The center position.
     */
    const val HALF = 0.5f

    /**
     * The bottom or right position.
     */
    const val END = 1.0f

    /**
     * Centers of the halves of the parent.
     */
    object CenterOnHalf {
        /**
         * The centre of part k out of n is (2k - 1) / (2n). For example, the second quarter is 3/8
         * = 0.375.
         */
        const val FIRST = (1.0f / 4)
        const val SECOND = (3.0f / 4)
    }

    /**
     * Centers of the thirds of the parent.
     */
    object CenterOnThird {
        const val FIRST = (1.0f / 6)
        /**
         * This is the same value as HALF.
         */
        const val SECOND = (3.0f / 6)
        const val THIRD = (5.0f / 6)
    }

    /**
     * Centers of the quarters of the parent.
     */
    object CenterOnQuarter {
        const val FIRST = (1.0f / 8)
        const val SECOND = (3.0f / 8)
        const val THIRD = (5.0f / 8)
        const val FOURTH = (7.0f / 8)
    }

    /**
     * Centers of the fifths of the parent.
     */
    object CenterOnFifths {
        const val FIRST = (1.0f / 10)
        const val SECOND = (3.0f / 10)
        const val THIRD = (5.0f / 10)
        const val FOURTH = (7.0f / 10)
        const val FIFTH = (9.0f / 10)
    }
}
