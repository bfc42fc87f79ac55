/*
 * Single-method interface whose b() coil.a calls on an application context that implements it.
 */
package coil;

import org.jetbrains.annotations.NotNull;

public interface f {
    @NotNull
    g b();
}
