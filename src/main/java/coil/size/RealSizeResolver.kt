/*
 * Returns the wrapped OriginalSize without suspending; equality and hash delegate to that size, so
 * resolvers wrapping equal sizes compare equal.
 */
package coil.size

/** Resolves an [OriginalSize] to a [Size]. */
class RealSizeResolver constructor(private val size: OriginalSize) : SizeResolver {

    override suspend fun size(): Size = size

    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is RealSizeResolver && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()

    override fun toString(): String = "RealSizeResolver(size=$size)"
}
