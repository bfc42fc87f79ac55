/*
 * Process-wide mutable settings held in static fields, each null until some code assigns it.
 */
package com.evvetia.axolotl.android.common.implementations;

import org.jetbrains.annotations.Nullable;

public final class AppConfig {

  @Nullable
  public static String environment;
  @Nullable
  public static String baseUrl;
  @Nullable
  public static String clientId;
  @Nullable
  public static Integer minAppVersion;
  @Nullable
  public static Integer maxAppVersion;
}
