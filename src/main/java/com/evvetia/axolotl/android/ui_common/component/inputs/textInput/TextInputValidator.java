/*
 * Validation contract whose check returns a nullable Boolean, so callers handle true, false and
 * null.
 */
package com.evvetia.axolotl.android.ui_common.component.inputs.textInput;

import org.jetbrains.annotations.Nullable;

public interface TextInputValidator {
    @Nullable
    Boolean check();
}
