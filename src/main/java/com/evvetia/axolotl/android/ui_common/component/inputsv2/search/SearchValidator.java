/*
 * Checks a search string annotated not null; the Boolean result may be null, giving three
 * outcomes.
 */
package com.evvetia.axolotl.android.ui_common.component.inputsv2.search;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchValidator {
    @Nullable
    Boolean validate(@NotNull String text);
}
