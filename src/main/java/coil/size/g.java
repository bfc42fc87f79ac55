/*
 * Single-method interface taking a non-null coil.i request and returning a nullable Object.
 */
package coil.size;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface g {
    @Nullable
    Object a(@NotNull coil.i request);
}
