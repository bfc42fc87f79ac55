/*
 * Callback that receives navigation to a route string, with an optional item, or a redirect.
 */
package com.evvetia.axolotl.android.common.navigation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NavigationCallback {

  void onNavigate(@NotNull String s, @Nullable NavigationItem navigationItem);

  void onRedirect(@NotNull String s);
}
