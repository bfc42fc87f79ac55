/*
 * Locale preferences paired with the list of supported locales.
 */
package com.evvetia.axolotl.android.common.locale.data;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Configuration des locales
 */
public final class LocaleSettings {

  @NotNull
  public final LocalePreferences config;

  /**
   * Defaults to French only; singletonList cannot grow, so add a locale by assigning a new list.
   */
  @NotNull
  public List<Locale> supportedLocales = Collections.singletonList(Locale.FRENCH);

  public LocaleSettings(@NotNull LocalePreferences config) {
    this.config = config;
  }

}
