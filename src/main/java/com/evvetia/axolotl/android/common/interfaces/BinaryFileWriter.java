/*
 * Writes a byte array under a file name and returns the resulting Uri, or null.
 */
package com.evvetia.axolotl.android.common.interfaces;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BinaryFileWriter {

  @Nullable
  Uri writeBytes(@NotNull String fileName, @NotNull byte[] bytes);
}
