/*
 * Receives the Editable holding the search text after a change; the argument is annotated not
 * null.
 */
package com.evvetia.axolotl.android.ui_common.component.inputsv2.search;

import android.text.Editable;

import org.jetbrains.annotations.NotNull;

public interface SearchTextChangeListener {
    void onTextChanged(@NotNull Editable text);
}
