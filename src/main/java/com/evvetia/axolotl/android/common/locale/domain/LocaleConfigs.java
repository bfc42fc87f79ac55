/*
 * Builds an Android Configuration whose locale and layout direction follow one given locale.
 */
package com.evvetia.axolotl.android.common.locale.domain;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class LocaleConfigs {

  @NotNull
  @SuppressLint("AppBundleLocaleChanges")
  public static Configuration createConfiguration(@NotNull Locale locale) {
    Configuration config = new Configuration();
    // Sets right-to-left or left-to-right from the locale, for example right-to-left for Arabic.
    config.setLayoutDirection(locale);
    // From API 26 on, the locale is also set as a one-item LocaleList; earlier versions get only
    // setLocale.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      config.setLocale(locale);
      @SuppressLint("AppBundleLocaleChanges") LocaleList lol = new LocaleList(locale);
      // Changes the process-wide default locale list as a side effect, not only this
      // Configuration.
      LocaleList.setDefault(lol);
      config.setLocales(lol);
    } else {
      config.setLocale(locale);
    }
    return config;
  }
}
